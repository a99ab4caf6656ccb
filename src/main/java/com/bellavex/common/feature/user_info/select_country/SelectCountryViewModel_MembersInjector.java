/*
 * Sets configPrefs on an existing SelectCountryViewModel, which is the only member this injector
 * fills, through the TemplateViewModel helper.
 */
package com.bellavex.common.feature.user_info.select_country;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCountryViewModel_MembersInjector implements MembersInjector<SelectCountryViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SelectCountryViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SelectCountryViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SelectCountryViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SelectCountryViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
