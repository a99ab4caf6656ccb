/*
 * Injects only the configuration prefs field into a VerifyCodeViewModel that already exists,
 * delegating to the template view-model injector. The other dependencies come through the
 * constructor and are not touched here.
 */
package com.bellavex.customer.ui.login.verify;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeViewModel_MembersInjector implements MembersInjector<VerifyCodeViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public VerifyCodeViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<VerifyCodeViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new VerifyCodeViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(VerifyCodeViewModel instance) {
    // Calls the provider on every injection and keeps no copy, so each instance gets the value the
    // provider returns at that time.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
