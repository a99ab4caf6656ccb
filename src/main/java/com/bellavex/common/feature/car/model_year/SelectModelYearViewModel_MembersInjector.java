/*
 * Injects the configuration prefs into an existing SelectModelYearViewModel through the base view
 * model's injector. The constructor-supplied repository and context are left alone.
 */
package com.bellavex.common.feature.car.model_year;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectModelYearViewModel_MembersInjector implements MembersInjector<SelectModelYearViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SelectModelYearViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SelectModelYearViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SelectModelYearViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SelectModelYearViewModel instance) {
    // The provider is called again on every injection, so repeated calls may supply different
    // prefs objects when the binding is unscoped.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
