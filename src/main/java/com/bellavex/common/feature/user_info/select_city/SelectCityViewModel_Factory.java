/*
 * Builds SelectCityViewModel objects. A CarRepository is passed to the constructor, and then the
 * inherited configPrefs field is set through the shared TemplateViewModel injector.
 */
package com.bellavex.common.feature.user_info.select_city;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCityViewModel_Factory implements Factory<SelectCityViewModel> {
  private final Provider<CarRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SelectCityViewModel_Factory(Provider<CarRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * Constructor first, then the field, so configPrefs is still unset while the constructor runs.
   * Every call creates a new instance and fetches a new value from each provider.
   */
  @Override
  public SelectCityViewModel get() {
    SelectCityViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SelectCityViewModel_Factory create(Provider<CarRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SelectCityViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * Creates the view model without filling configPrefs.
   */
  public static SelectCityViewModel newInstance(CarRepository repository) {
    return new SelectCityViewModel(repository);
  }
}
