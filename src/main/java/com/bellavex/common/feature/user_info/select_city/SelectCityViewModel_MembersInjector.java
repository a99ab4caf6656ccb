/*
 * Fills the configPrefs field of a SelectCityViewModel that was built elsewhere, using the
 * TemplateViewModel field injector.
 */
package com.bellavex.common.feature.user_info.select_city;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityViewModel_MembersInjector implements MembersInjector<SelectCityViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SelectCityViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SelectCityViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SelectCityViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SelectCityViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
