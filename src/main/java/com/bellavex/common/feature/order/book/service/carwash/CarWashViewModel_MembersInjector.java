/*
 * Injects configuration preferences into an existing CarWashViewModel by delegating to the
 * TemplateViewModel members injector, the same step the factory performs after construction.
 */
package com.bellavex.common.feature.order.book.service.carwash;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarWashViewModel_MembersInjector implements MembersInjector<CarWashViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public CarWashViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<CarWashViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new CarWashViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(CarWashViewModel instance) {
    // The provider is read on every call, so each injection gets whatever instance the provider
    // yields at that moment.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
