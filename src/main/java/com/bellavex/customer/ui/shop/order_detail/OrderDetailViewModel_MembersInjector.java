/*
 * Injects fields into an OrderDetailViewModel built elsewhere; the configuration preferences are
 * the only such member. The work goes to the TemplateViewModel injector, which the factory in this
 * package also uses, so both paths set the same field.
 */
package com.bellavex.customer.ui.shop.order_detail;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailViewModel_MembersInjector implements MembersInjector<OrderDetailViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public OrderDetailViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<OrderDetailViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new OrderDetailViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(OrderDetailViewModel instance) {
    // Reads the provider on each call rather than caching the value.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
