/*
 * Writes configuration preferences into a FAQsViewModel that already exists and was built outside
 * the factory. It holds a single provider and hands the field write to
 * TemplateViewModel_MembersInjector, which is the same step the factory runs after construction.
 */
package com.bellavex.common.feature.faq;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQsViewModel_MembersInjector implements MembersInjector<FAQsViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public FAQsViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<FAQsViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new FAQsViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(FAQsViewModel instance) {
    // Asks the provider for a value on every call, so each injected instance gets whatever the
    // provider returns at that moment.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
