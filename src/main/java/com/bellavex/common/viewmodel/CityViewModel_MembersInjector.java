/*
 * Dagger members injector for an already-built CityViewModel: injectMembers sets only the
 * IConfigurationPrefs member, delegating to the TemplateViewModel injector, and reads a fresh
 * value from the provider on each call.
 */
package com.bellavex.common.viewmodel;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityViewModel_MembersInjector implements MembersInjector<CityViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public CityViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<CityViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new CityViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(CityViewModel instance) {
    // The repository is not touched here; it reaches the view model only through its constructor.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
