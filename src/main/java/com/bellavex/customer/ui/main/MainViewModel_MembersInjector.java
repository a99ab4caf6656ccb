/*
 * Injects the configPrefs field, inherited from the template view model base, into a MainViewModel
 * that already exists. It delegates to the base class's static injector, so the field is written
 * the same way as in MainViewModel_Factory, and it fetches a value from the provider on every
 * injectMembers call.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MainViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MainViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
