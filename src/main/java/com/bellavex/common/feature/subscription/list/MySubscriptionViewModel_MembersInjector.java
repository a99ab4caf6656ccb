/*
 * Fills the configPrefs member of an already constructed MySubscriptionViewModel by delegating to
 * TemplateViewModel_MembersInjector with a value from its provider. It never creates the view
 * model, so it serves instances built elsewhere.
 */
package com.bellavex.common.feature.subscription.list;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySubscriptionViewModel_MembersInjector implements MembersInjector<MySubscriptionViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MySubscriptionViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<MySubscriptionViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MySubscriptionViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(MySubscriptionViewModel instance) {
    // The provider is consulted on every injection rather than once when this injector is built.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
