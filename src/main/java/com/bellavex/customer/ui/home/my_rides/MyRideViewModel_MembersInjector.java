/*
 * Sets the configPrefs field of an existing MyRideViewModel through the TemplateViewModel field
 * injector, the same step MyRideViewModel_Factory.get performs right after construction.
 */
package com.bellavex.customer.ui.home.my_rides;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRideViewModel_MembersInjector implements MembersInjector<MyRideViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MyRideViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<MyRideViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MyRideViewModel_MembersInjector(configPrefsProvider);
  }

  /**
   * Fetches from the provider on each call; the instance must already exist, and a null from the
   * provider is stored as it is.
   */
  @Override
  public void injectMembers(MyRideViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
