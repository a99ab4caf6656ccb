/*
 * Fills the injectable members of an existing ShopHomeViewModel by delegating to the
 * TemplateViewModel injector. Only the configuration preferences come in this way, since the
 * context and repository arrive through the constructor.
 */
package com.bellavex.customer.ui.shop.home;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopHomeViewModel_MembersInjector implements MembersInjector<ShopHomeViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ShopHomeViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ShopHomeViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ShopHomeViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ShopHomeViewModel instance) {
    // A fresh value is fetched from the provider on each injectMembers call.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
