/*
 * Injects the configPrefs member into a SubscriptionViewModel that already exists by delegating to
 * the base view model's injector. It reads the provider on every injectMembers call and sets no
 * constructor dependencies.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionViewModel_MembersInjector implements MembersInjector<SubscriptionViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SubscriptionViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SubscriptionViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SubscriptionViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SubscriptionViewModel instance) {
    // This is the same member step that the factory's get() performs after construction.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
