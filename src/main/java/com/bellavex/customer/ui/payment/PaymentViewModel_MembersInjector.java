/*
 * Fills injectable fields on a PaymentViewModel that already exists; the only field it sets is the
 * base view model's configuration preferences, fetched from the provider on each call.
 */
package com.bellavex.customer.ui.payment;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentViewModel_MembersInjector implements MembersInjector<PaymentViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public PaymentViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<PaymentViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new PaymentViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(PaymentViewModel instance) {
    // Delegates to the shared template view-model injector, passing the instance and the provided
    // preferences object.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
