/*
 * Creates RecoveryServiceViewModel objects for Dagger. get() hands the ServiceSettingsRepository
 * from its provider to the constructor through newInstance, then sets configuration prefs on the
 * result with TemplateViewModel's member injector. The repository is a constructor argument while
 * the prefs are a field, so the repository always arrives first.
 */
package com.bellavex.common.feature.recovery.services;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.ServiceSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryServiceViewModel_Factory implements Factory<RecoveryServiceViewModel> {
  private final Provider<ServiceSettingsRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public RecoveryServiceViewModel_Factory(
      Provider<ServiceSettingsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public RecoveryServiceViewModel get() {
    RecoveryServiceViewModel instance = newInstance(repositoryProvider.get());
    // Runs after construction, so the view model's constructor cannot rely on configPrefs being
    // present.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static RecoveryServiceViewModel_Factory create(
      Provider<ServiceSettingsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new RecoveryServiceViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * Builds the view model from the repository only. configPrefs stays unset unless the caller also
   * runs the field injection seen in get().
   */
  public static RecoveryServiceViewModel newInstance(ServiceSettingsRepository repository) {
    return new RecoveryServiceViewModel(repository);
  }
}
