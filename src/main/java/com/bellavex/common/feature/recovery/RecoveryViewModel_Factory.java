/*
 * Builds RecoveryViewModel instances for Dagger. get() pulls a Context and three repositories from
 * their providers and passes them to the constructor through newInstance. It then sets the
 * configuration prefs on the new object through TemplateViewModel's member injector before
 * returning it. Construction comes first and field injection second, so the constructor always
 * runs before configPrefs is assigned.
 */
package com.bellavex.common.feature.recovery;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.AddressRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressRepository> repositoryProvider;

  private final Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  /**
   * Not a constructor argument; get() applies it as a field after construction.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public RecoveryViewModel_Factory(Provider<Context> contextProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceSettingsRepositoryProvider = serviceSettingsRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public RecoveryViewModel get() {
    RecoveryViewModel instance = newInstance(contextProvider.get(), repositoryProvider.get(), serviceSettingsRepositoryProvider.get(), carRepositoryProvider.get());
    // Must follow newInstance, because the field can only be set on an existing object. Code in
    // the view model's constructor therefore runs before configPrefs is assigned.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static RecoveryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new RecoveryViewModel_Factory(contextProvider, repositoryProvider, serviceSettingsRepositoryProvider, carRepositoryProvider, configPrefsProvider);
  }

  /**
   * Calls the constructor directly with no field injection. A caller using this method alone gets
   * an instance whose configPrefs this factory has not set.
   */
  public static RecoveryViewModel newInstance(Context context, AddressRepository repository,
      ServiceSettingsRepository serviceSettingsRepository, CarRepository carRepository) {
    return new RecoveryViewModel(context, repository, serviceSettingsRepository, carRepository);
  }
}
