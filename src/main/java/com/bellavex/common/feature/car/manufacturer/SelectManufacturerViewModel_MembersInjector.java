/*
 * Sets only the configuration prefs on a SelectManufacturerViewModel that already exists. The work
 * is delegated to the base view model's injector, and the repository passed at construction is
 * left untouched.
 */
package com.bellavex.common.feature.car.manufacturer;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectManufacturerViewModel_MembersInjector implements MembersInjector<SelectManufacturerViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SelectManufacturerViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SelectManufacturerViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SelectManufacturerViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SelectManufacturerViewModel instance) {
    // The provider is read on each call, so injecting again can assign a different prefs object if
    // the binding is unscoped.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
