/*
 * Creates OrderDetailViewModel objects for Dagger. The constructor takes nothing, so get() only
 * constructs the object and then hands it the configuration preferences through the
 * TemplateViewModel injector. The create method and the public constructor both just wrap the one
 * provider.
 */
package com.bellavex.customer.ui.shop.order_detail;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public OrderDetailViewModel_Factory(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    OrderDetailViewModel instance = newInstance();
    // This runs after construction, so configPrefs is unset while the constructor runs.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static OrderDetailViewModel_Factory create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new OrderDetailViewModel_Factory(configPrefsProvider);
  }

  /**
   * Skips member injection, so callers must supply configPrefs separately.
   */
  public static OrderDetailViewModel newInstance() {
    return new OrderDetailViewModel();
  }
}
