/*
 * Injects only the configuration prefs field into an existing LoginViewModel by delegating to the
 * template view-model injector. It serves instances that were built without going through the
 * factory.
 */
package com.bellavex.customer.ui.login.login;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public LoginViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new LoginViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Calls get() again on every injection, so each instance receives whatever the provider
    // returns at that moment.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
