/*
 * Sets configuration prefs on an existing RecoveryServiceViewModel by passing the provider's
 * current value to TemplateViewModel's member injector. The repository is not touched here, since
 * it is supplied only through the constructor in RecoveryServiceViewModel_Factory.
 */
package com.bellavex.common.feature.recovery.services;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoveryServiceViewModel_MembersInjector implements MembersInjector<RecoveryServiceViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public RecoveryServiceViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<RecoveryServiceViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new RecoveryServiceViewModel_MembersInjector(configPrefsProvider);
  }

  /**
   * Calls get() once per injection, so the provider's scoping decides whether instances share one
   * prefs object.
   */
  @Override
  public void injectMembers(RecoveryServiceViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
