/*
 * Sets the configuration preferences on an OrderDetailsViewModel that already exists. It hands the
 * shared TemplateViewModel injector a value taken from the provider it holds.
 */
package com.bellavex.customer.ui.order.details;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsViewModel_MembersInjector implements MembersInjector<OrderDetailsViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public OrderDetailsViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<OrderDetailsViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new OrderDetailsViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(OrderDetailsViewModel instance) {
    // The provider is read on every call, so injecting the same instance twice can swap in a
    // different preferences object if the binding is unscoped.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
