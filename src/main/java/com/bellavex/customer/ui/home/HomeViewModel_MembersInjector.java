/*
 * Sets configPrefs, the one injectable field of an already built HomeViewModel, by delegating to
 * the TemplateViewModel field injector. This is the same step HomeViewModel_Factory.get performs
 * after construction, available here for instances made some other way.
 */
package com.bellavex.customer.ui.home;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public HomeViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new HomeViewModel_MembersInjector(configPrefsProvider);
  }

  /**
   * Reads the provider anew on each call, so injecting twice may store a different object unless
   * the binding is scoped.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
