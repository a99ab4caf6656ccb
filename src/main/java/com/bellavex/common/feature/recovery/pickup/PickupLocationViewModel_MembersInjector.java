/*
 * Injects the configuration prefs field into an existing PickupLocationViewModel through
 * TemplateViewModel's member injector, reading the provider once per injectMembers call. It
 * repeats only the field step of PickupLocationViewModel_Factory.get.
 */
package com.bellavex.common.feature.recovery.pickup;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupLocationViewModel_MembersInjector implements MembersInjector<PickupLocationViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public PickupLocationViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<PickupLocationViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new PickupLocationViewModel_MembersInjector(configPrefsProvider);
  }

  /**
   * Only configPrefs is set here; constructing the object is outside this injector's work.
   */
  @Override
  public void injectMembers(PickupLocationViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
