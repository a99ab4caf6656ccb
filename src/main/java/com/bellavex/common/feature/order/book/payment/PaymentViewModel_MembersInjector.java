/*
 * Assigns the inherited configuration preferences of an existing PaymentViewModel. On each
 * injectMembers call it takes a value from the stored provider and forwards it to the shared
 * TemplateViewModel injector.
 */
package com.bellavex.common.feature.order.book.payment;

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
    // Matches the step PaymentViewModel_Factory.get runs after construction; applying both to one
    // instance assigns the member twice.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
