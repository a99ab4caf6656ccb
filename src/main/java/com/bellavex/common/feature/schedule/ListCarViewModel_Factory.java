/*
 * Builds a new ListCarViewModel each time get is called. The repository and one prefs value go
 * into the constructor, then a second prefs provider fills the config prefs field through
 * TemplateViewModel's injector helper. Because two separate IConfigurationPrefs providers are
 * held, the constructor argument and the injected field may be one object or two, depending on
 * what the graph binds.
 */
package com.bellavex.common.feature.schedule;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListCarViewModel_Factory implements Factory<ListCarViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ListCarViewModel_Factory(Provider<CarRepository> carRepositoryProvider,
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ListCarViewModel get() {
    // Construction has to come first, since the field setter on the next line needs an existing
    // instance.
    ListCarViewModel instance = newInstance(carRepositoryProvider.get(), prefsProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ListCarViewModel_Factory create(Provider<CarRepository> carRepositoryProvider,
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ListCarViewModel_Factory(carRepositoryProvider, prefsProvider, configPrefsProvider);
  }

  /**
   * This leaves the config prefs field unset; only get fills it after calling here.
   */
  public static ListCarViewModel newInstance(CarRepository carRepository,
      IConfigurationPrefs prefs) {
    return new ListCarViewModel(carRepository, prefs);
  }
}
