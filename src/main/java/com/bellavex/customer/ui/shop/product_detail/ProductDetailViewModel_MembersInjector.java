/*
 * Injects members into a ProductDetailViewModel created outside this class. Only the configuration
 * preferences are set, by delegating to the TemplateViewModel injector, the same step the matching
 * factory runs after construction.
 */
package com.bellavex.customer.ui.shop.product_detail;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailViewModel_MembersInjector implements MembersInjector<ProductDetailViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ProductDetailViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ProductDetailViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ProductDetailViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ProductDetailViewModel instance) {
    // The provider is queried afresh each time this runs.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
