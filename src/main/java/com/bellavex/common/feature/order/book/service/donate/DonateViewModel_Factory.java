/*
 * Creates DonateViewModel objects on request. get() takes a car repository and a service settings
 * repository from its providers and passes them to newInstance for the constructor. It then hands
 * the result to the TemplateViewModel members injector, which fills in the configuration
 * preferences. The view model is complete only once both steps have run.
 */
package com.bellavex.common.feature.order.book.service.donate;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DonateViewModel_Factory implements Factory<DonateViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public DonateViewModel_Factory(Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.serviceSettingsRepositoryProvider = serviceSettingsRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public DonateViewModel get() {
    DonateViewModel instance = newInstance(carRepositoryProvider.get(), serviceSettingsRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  /**
   * This static entry point only wraps the three providers; none of them is read until get() is
   * called.
   */
  public static DonateViewModel_Factory create(Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new DonateViewModel_Factory(carRepositoryProvider, serviceSettingsRepositoryProvider, configPrefsProvider);
  }

  /**
   * This method calls the constructor alone; the preferences step that get() adds is not applied
   * here.
   */
  public static DonateViewModel newInstance(CarRepository carRepository,
      ServiceSettingsRepository serviceSettingsRepository) {
    return new DonateViewModel(carRepository, serviceSettingsRepository);
  }
}
