/*
 * Sets the config prefs field of an existing SubscriptionListViewModel, taking a new value from
 * the provider on every injectMembers call and writing it through TemplateViewModel's injector
 * helper, the same step the factory performs after construction; running both on one instance
 * writes the field twice and keeps the later value.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionListViewModel_MembersInjector implements MembersInjector<SubscriptionListViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SubscriptionListViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SubscriptionListViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SubscriptionListViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SubscriptionListViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
