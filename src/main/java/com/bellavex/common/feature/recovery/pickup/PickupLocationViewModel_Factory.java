/*
 * Creates PickupLocationViewModel objects for Dagger. The no-argument constructor runs first in
 * newInstance, then get() sets the configuration prefs from the provider through
 * TemplateViewModel's member injector.
 */
package com.bellavex.common.feature.recovery.pickup;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupLocationViewModel_Factory implements Factory<PickupLocationViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public PickupLocationViewModel_Factory(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public PickupLocationViewModel get() {
    PickupLocationViewModel instance = newInstance();
    // configPrefsProvider is this factory's only dependency and is applied as a field, so each
    // get() reads a fresh provider value.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static PickupLocationViewModel_Factory create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new PickupLocationViewModel_Factory(configPrefsProvider);
  }

  public static PickupLocationViewModel newInstance() {
    return new PickupLocationViewModel();
  }
}
