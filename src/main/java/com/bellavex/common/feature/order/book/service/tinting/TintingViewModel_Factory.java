/*
 * Produces TintingViewModel objects. get() reads an Android Context, a Segment Analytics client,
 * and the car and service settings repositories from their providers, then builds the view model
 * through newInstance with those four. It then sets the configuration preferences through the
 * TemplateViewModel members injector. This view model needs more inputs than the car wash and
 * donate view models, which take only the two repositories.
 */
package com.bellavex.common.feature.order.book.service.tinting;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TintingViewModel_Factory implements Factory<TintingViewModel> {
  /**
   * Context and analytics are constructor inputs here, so their providers are read before the view
   * model exists.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TintingViewModel_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.serviceSettingsRepositoryProvider = serviceSettingsRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public TintingViewModel get() {
    // Arguments follow the constructor's order of context, analytics, car repository and service
    // settings repository; the preferences are applied only after construction.
    TintingViewModel instance = newInstance(contextProvider.get(), analyticsProvider.get(), carRepositoryProvider.get(), serviceSettingsRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  /**
   * Keeps the constructor's parameter order, so callers must pass the five providers in that
   * sequence.
   */
  public static TintingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TintingViewModel_Factory(contextProvider, analyticsProvider, carRepositoryProvider, serviceSettingsRepositoryProvider, configPrefsProvider);
  }

  public static TintingViewModel newInstance(Context context, Analytics analytics,
      CarRepository carRepository, ServiceSettingsRepository serviceSettingsRepository) {
    return new TintingViewModel(context, analytics, carRepository, serviceSettingsRepository);
  }
}
