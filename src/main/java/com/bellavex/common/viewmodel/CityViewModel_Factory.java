/*
 * Dagger factory that builds CityViewModel: get() constructs it with a CityRepository from one
 * provider, then sets its IConfigurationPrefs member through the TemplateViewModel members
 * injector. Both providers are read on every get() call, and nothing is cached here, so each call
 * returns a new view model.
 */
package com.bellavex.common.viewmodel;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityViewModel_Factory implements Factory<CityViewModel> {
  private final Provider<CityRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public CityViewModel_Factory(Provider<CityRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public CityViewModel get() {
    CityViewModel instance = newInstance(repositoryProvider.get());
    // Field injection runs only after construction, so the configPrefs member is still unset while
    // the CityViewModel constructor executes.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static CityViewModel_Factory create(Provider<CityRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new CityViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  public static CityViewModel newInstance(CityRepository repository) {
    return new CityViewModel(repository);
  }
}
