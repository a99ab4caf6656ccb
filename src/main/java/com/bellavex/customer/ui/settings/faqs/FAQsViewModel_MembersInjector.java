/*
 * Injects fields into an FAQsViewModel that already exists; the only field it handles is the base
 * view model's configuration preferences, taken from the provider on each call.
 */
package com.bellavex.customer.ui.settings.faqs;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQsViewModel_MembersInjector implements MembersInjector<FAQsViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public FAQsViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * Wraps the provider without resolving it; resolution waits until injectMembers runs.
   */
  public static MembersInjector<FAQsViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new FAQsViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(FAQsViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
