/*
 * Supplies a BookOrderServiceViewModel by calling ConfigModule.provideCarSelectViewModel with a
 * CarRepository and a ServiceSettingsRepository. The factory stores the module and one provider
 * per repository. Each get() resolves the car repository, then the service settings repository.
 * Both pass through the static provideCarSelectViewModel, which rejects a null result.
 */
package com.bellavex.common.di;

import com.bellavex.common.customize.order.car.BookOrderServiceViewModel;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideCarSelectViewModelFactory implements Factory<BookOrderServiceViewModel> {
  private final ConfigModule module;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider;

  public ConfigModule_ProvideCarSelectViewModelFactory(ConfigModule module,
      Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider) {
    this.module = module;
    this.carRepositoryProvider = carRepositoryProvider;
    this.serviceSettingsRepositoryProvider = serviceSettingsRepositoryProvider;
  }

  @Override
  public BookOrderServiceViewModel get() {
    // The repositories are fetched again on every call, so each view model gets whatever instances
    // the two providers hand out at that moment.
    return provideCarSelectViewModel(module, carRepositoryProvider.get(), serviceSettingsRepositoryProvider.get());
  }

  public static ConfigModule_ProvideCarSelectViewModelFactory create(ConfigModule module,
      Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider) {
    return new ConfigModule_ProvideCarSelectViewModelFactory(module, carRepositoryProvider, serviceSettingsRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; otherwise the view model from the
   * module is returned unchanged.
   */
  public static BookOrderServiceViewModel provideCarSelectViewModel(ConfigModule instance,
      CarRepository carRepository, ServiceSettingsRepository serviceSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCarSelectViewModel(carRepository, serviceSettingsRepository));
  }
}
