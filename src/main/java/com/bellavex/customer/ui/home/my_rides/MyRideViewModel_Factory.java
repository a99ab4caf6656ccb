/*
 * Makes a new MyRideViewModel on every get by passing a CarRepository to its constructor. It then
 * sets configPrefs through the TemplateViewModel field injector, reading each provider once per
 * get.
 */
package com.bellavex.customer.ui.home.my_rides;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRideViewModel_Factory implements Factory<MyRideViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MyRideViewModel_Factory(Provider<CarRepository> carRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * The constructor runs before configPrefs is set, so MyRideViewModel cannot use that field
   * during construction.
   */
  @Override
  public MyRideViewModel get() {
    MyRideViewModel instance = newInstance(carRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static MyRideViewModel_Factory create(Provider<CarRepository> carRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MyRideViewModel_Factory(carRepositoryProvider, configPrefsProvider);
  }

  /**
   * Objects made only here have no configPrefs until a field injector sets it.
   */
  public static MyRideViewModel newInstance(CarRepository carRepository) {
    return new MyRideViewModel(carRepository);
  }
}
