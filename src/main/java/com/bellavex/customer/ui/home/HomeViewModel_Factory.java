/*
 * Builds a new HomeViewModel on every get, in two steps. newInstance passes a Context, three
 * repositories, a MapViewModel and AppPrefs to the constructor. After that, the configPrefs field
 * is set through the TemplateViewModel field injector. Each of the seven providers is read once
 * per get, and only inside get. create is a static shortcut for the constructor.
 */
package com.bellavex.customer.ui.home;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.customer.repository.ProductRepository;
import com.bellavex.customer.repository.PromotionRepository;
import com.bellavex.customer.repository.ServiceRepository;
import com.bellavex.customer.utils.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<MapViewModel> mapViewModelProvider;

  private final Provider<AppPrefs> prefsProvider;

  /**
   * Not a HomeViewModel constructor argument: this provider feeds only the field-injection step
   * that follows construction.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MapViewModel> mapViewModelProvider, Provider<AppPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.mapViewModelProvider = mapViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * Construction comes before field injection, so configPrefs is still unset while the
   * HomeViewModel constructor runs and cannot be used there.
   */
  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newInstance(contextProvider.get(), serviceRepositoryProvider.get(), promotionRepositoryProvider.get(), productRepositoryProvider.get(), mapViewModelProvider.get(), prefsProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MapViewModel> mapViewModelProvider, Provider<AppPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new HomeViewModel_Factory(contextProvider, serviceRepositoryProvider, promotionRepositoryProvider, productRepositoryProvider, mapViewModelProvider, prefsProvider, configPrefsProvider);
  }

  /**
   * Skips configPrefs, so an object made only through this method has that field unset until
   * TemplateViewModel_MembersInjector.injectConfigPrefs or HomeViewModel_MembersInjector runs on
   * it. The parameter named perfs goes in as the last constructor argument.
   */
  public static HomeViewModel newInstance(Context context, ServiceRepository serviceRepository,
      PromotionRepository promotionRepository, ProductRepository productRepository,
      MapViewModel mapViewModel, AppPrefs perfs) {
    return new HomeViewModel(context, serviceRepository, promotionRepository, productRepository, mapViewModel, perfs);
  }
}
