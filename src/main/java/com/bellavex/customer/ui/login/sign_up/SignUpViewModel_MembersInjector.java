/*
 * Sets only the configuration prefs field on an existing SignUpViewModel by delegating to the
 * template view-model injector. It is meant for instances that were not produced by the factory.
 */
package com.bellavex.customer.ui.login.sign_up;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SignUpViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SignUpViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SignUpViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // Fetches from the provider on every call instead of caching, so each injection receives the
    // provider's current value.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
