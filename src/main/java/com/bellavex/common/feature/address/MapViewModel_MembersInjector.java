/*
 * Sets the TemplateViewModel configPrefs field on an existing MapViewModel from the stored
 * provider. This is the same step MapViewModel_Factory.get performs right after construction. It
 * resolves the provider on each injectMembers call and touches no other field.
 */
package com.bellavex.common.feature.address;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MapViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<MapViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MapViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(MapViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
