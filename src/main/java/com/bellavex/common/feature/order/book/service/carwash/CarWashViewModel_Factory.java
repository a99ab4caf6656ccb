/*
 * Builds CarWashViewModel instances for Dagger. get() takes a car repository and a service
 * settings repository from their providers and constructs the view model through newInstance. It
 * then sets the view model's configuration preferences through the TemplateViewModel members
 * injector before returning it. Constructor arguments and the injected field therefore come from
 * separate providers, and the field is set only after construction.
 */
package com.bellavex.common.feature.order.book.service.carwash;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarWashViewModel_Factory implements Factory<CarWashViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider;

  /**
   * This provider is read only after construction, because the preferences are set as a member
   * rather than passed to the constructor.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public CarWashViewModel_Factory(Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.serviceSettingsRepositoryProvider = serviceSettingsRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public CarWashViewModel get() {
    // Each call asks the providers again, so whether repositories are shared between view models
    // depends on how their bindings are scoped.
    CarWashViewModel instance = newInstance(carRepositoryProvider.get(), serviceSettingsRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static CarWashViewModel_Factory create(
      Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new CarWashViewModel_Factory(carRepositoryProvider, serviceSettingsRepositoryProvider, configPrefsProvider);
  }

  public static CarWashViewModel newInstance(CarRepository carRepository,
      ServiceSettingsRepository serviceSettingsRepository) {
    return new CarWashViewModel(carRepository, serviceSettingsRepository);
  }
}
