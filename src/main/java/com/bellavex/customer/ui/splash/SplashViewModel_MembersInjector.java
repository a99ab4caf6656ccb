/*
 * Sets the one inherited configuration prefs field on a SplashViewModel that already exists,
 * drawing a fresh value from its provider on each injectMembers call, which performs the same step
 * that SplashViewModel_Factory.get() runs after construction.
 */
package com.bellavex.customer.ui.splash;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SplashViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SplashViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
