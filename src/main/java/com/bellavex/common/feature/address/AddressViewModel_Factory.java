/*
 * Builds an AddressViewModel in two steps. Constructor injection supplies the prefs and the
 * AddressRepository. Field injection then sets the configPrefs member declared on
 * TemplateViewModel. get() does both in that order, so its result is fully populated, while
 * newInstance alone skips the second step.
 */
package com.bellavex.common.feature.address;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<AddressRepository> repositoryProvider;

  /**
   * Feeds TemplateViewModel's configPrefs field and is separate from the constructor's
   * prefsProvider, even though both yield IConfigurationPrefs.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public AddressViewModel_Factory(Provider<IConfigurationPrefs> prefsProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public AddressViewModel get() {
    // The field is injected only after the constructor returns, so configPrefs is still unset
    // while the constructor body runs.
    AddressViewModel instance = newInstance(prefsProvider.get(), repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static AddressViewModel_Factory create(Provider<IConfigurationPrefs> prefsProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new AddressViewModel_Factory(prefsProvider, repositoryProvider, configPrefsProvider);
  }

  public static AddressViewModel newInstance(IConfigurationPrefs prefs,
      AddressRepository repository) {
    // Callers of this static method must set configPrefs themselves, for example with
    // AddressViewModel_MembersInjector.
    return new AddressViewModel(prefs, repository);
  }
}
