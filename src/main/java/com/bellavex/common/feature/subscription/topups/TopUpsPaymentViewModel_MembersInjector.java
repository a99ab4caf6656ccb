/*
 * Fills configPrefs on a TopUpsPaymentViewModel that already exists, using a value from the
 * provider handed to TemplateViewModel_MembersInjector. It never constructs the view model and
 * never supplies its repository.
 */
package com.bellavex.common.feature.subscription.topups;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpsPaymentViewModel_MembersInjector implements MembersInjector<TopUpsPaymentViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TopUpsPaymentViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<TopUpsPaymentViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TopUpsPaymentViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(TopUpsPaymentViewModel instance) {
    // The provider is consulted on every injection call.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
