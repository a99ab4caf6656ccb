/*
 * Builds ShopHomeViewModel objects for Dagger in two steps. First, get() takes a Context and a
 * ProductRepository from their providers and passes them to the constructor through newInstance.
 * Then it sets the configuration preferences on the finished object through the shared
 * TemplateViewModel member injector. Each call to get() asks every provider again, so whether the
 * pieces are shared depends on how those providers are scoped.
 */
package com.bellavex.customer.ui.shop.home;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopHomeViewModel_Factory implements Factory<ShopHomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ShopHomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ShopHomeViewModel get() {
    // The constructor arguments come first, because the object must exist before its inherited
    // field can be filled.
    ShopHomeViewModel instance = newInstance(contextProvider.get(), productRepositoryProvider.get());
    // configPrefs is injected after construction, so the ViewModel constructor cannot rely on it
    // being set yet.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ShopHomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ShopHomeViewModel_Factory(contextProvider, productRepositoryProvider, configPrefsProvider);
  }

  /**
   * Plain construction with no member injection; a caller using this directly must set configPrefs
   * itself.
   */
  public static ShopHomeViewModel newInstance(Context context,
      ProductRepository productRepository) {
    return new ShopHomeViewModel(context, productRepository);
  }
}
