/*
 * Sets the injectable members on an already built ShopPaymentViewModel; the configuration
 * preferences are the only one, filled through the TemplateViewModel injector. The card repository
 * stays a constructor argument and is not handled here.
 */
package com.bellavex.customer.ui.shop.payment;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopPaymentViewModel_MembersInjector implements MembersInjector<ShopPaymentViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ShopPaymentViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ShopPaymentViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ShopPaymentViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ShopPaymentViewModel instance) {
    // Each call takes the current value from the provider.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
