/*
 * Builds SelectManufacturerViewModel in two steps. It first constructs the view model with a
 * CarRepository, then sets the configuration prefs on it through the base view model's member
 * injector. Every get() call asks both providers for values again. Whether instances share a
 * repository or prefs object therefore depends on how those providers are bound.
 */
package com.bellavex.common.feature.car.manufacturer;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectManufacturerViewModel_Factory implements Factory<SelectManufacturerViewModel> {
  private final Provider<CarRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SelectManufacturerViewModel_Factory(Provider<CarRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public SelectManufacturerViewModel get() {
    // Construction comes first because the prefs go into an inherited field, not into the
    // constructor.
    SelectManufacturerViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SelectManufacturerViewModel_Factory create(
      Provider<CarRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SelectManufacturerViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * This is construction only, so an instance made here directly has not had its prefs injected.
   */
  public static SelectManufacturerViewModel newInstance(CarRepository repository) {
    return new SelectManufacturerViewModel(repository);
  }
}
