/*
 * Sets the configuration prefs on an already built PlateCodeViewModel by delegating to the base
 * view model's injector. The four constructor dependencies are left untouched.
 */
package com.bellavex.common.feature.car.plate_code;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlateCodeViewModel_MembersInjector implements MembersInjector<PlateCodeViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public PlateCodeViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<PlateCodeViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new PlateCodeViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(PlateCodeViewModel instance) {
    // Each call fetches from the provider again, so an unscoped binding may hand a fresh prefs
    // object to every injection.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
