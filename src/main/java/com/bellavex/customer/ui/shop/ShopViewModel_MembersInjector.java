/*
 * Sets the configuration prefs that ShopViewModel inherits from the template view model,
 * delegating the assignment to that base class's injector. It injects nothing declared by
 * ShopViewModel itself and asks its provider once per injectMembers call.
 */
package com.bellavex.customer.ui.shop;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopViewModel_MembersInjector implements MembersInjector<ShopViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ShopViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * Returns the injector typed as the Dagger interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<ShopViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ShopViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ShopViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
