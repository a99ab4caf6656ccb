/*
 * Produces ProductDetailViewModel objects for Dagger. get() calls the no-argument constructor
 * through newInstance and then sets the configuration preferences through the TemplateViewModel
 * injector, so the provider is read once per created object.
 */
package com.bellavex.customer.ui.shop.product_detail;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ProductDetailViewModel_Factory(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    ProductDetailViewModel instance = newInstance();
    // This runs after construction, so the constructor cannot see configPrefs.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ProductDetailViewModel_Factory create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ProductDetailViewModel_Factory(configPrefsProvider);
  }

  /**
   * No member injection happens here, so configPrefs stays unset.
   */
  public static ProductDetailViewModel newInstance() {
    return new ProductDetailViewModel();
  }
}
