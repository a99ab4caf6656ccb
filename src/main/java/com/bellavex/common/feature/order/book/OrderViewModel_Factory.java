/*
 * Creates an OrderViewModel on each get call. Five dependencies are pulled from their providers
 * and passed to the constructor through newInstance, and only then is configPrefs set as a field
 * by the TemplateViewModel helper. The factory holds nothing but its six providers, so it can be
 * reused and resolves nothing until get runs.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<BookOrderRepository> repositoryProvider;

  private final Provider<MapViewModel> mapViewModelProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public OrderViewModel_Factory(Provider<BookOrderRepository> repositoryProvider,
      Provider<MapViewModel> mapViewModelProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapViewModelProvider = mapViewModelProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public OrderViewModel get() {
    // Providers are asked in constructor-argument order; an exception from any of them stops
    // creation before the object exists.
    OrderViewModel instance = newInstance(repositoryProvider.get(), mapViewModelProvider.get(), baseConfigProvider.get(), analyticsProvider.get(), subscriptionsRepositoryProvider.get());
    // Set after construction, so configPrefs is unset inside the OrderViewModel constructor, and
    // any code the constructor runs must not read it.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  // Static counterpart of the constructor; it only stores the six providers.
  public static OrderViewModel_Factory create(Provider<BookOrderRepository> repositoryProvider,
      Provider<MapViewModel> mapViewModelProvider, Provider<BaseConfig> baseConfigProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new OrderViewModel_Factory(repositoryProvider, mapViewModelProvider, baseConfigProvider, analyticsProvider, subscriptionsRepositoryProvider, configPrefsProvider);
  }

  // Builds without field injection, so an OrderViewModel obtained here has no configPrefs until
  // something calls the TemplateViewModel setter.
  public static OrderViewModel newInstance(BookOrderRepository repository,
      MapViewModel mapViewModel, BaseConfig baseConfig, Analytics analytics,
      SubscriptionsRepository subscriptionsRepository) {
    return new OrderViewModel(repository, mapViewModel, baseConfig, analytics, subscriptionsRepository);
  }
}
