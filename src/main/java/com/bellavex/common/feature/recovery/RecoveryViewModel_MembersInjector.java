/*
 * Sets the configuration prefs field of an already-built RecoveryViewModel. It delegates to
 * TemplateViewModel's member injector, using a value pulled from the provider at each
 * injectMembers call.
 */
package com.bellavex.common.feature.recovery;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoveryViewModel_MembersInjector implements MembersInjector<RecoveryViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public RecoveryViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<RecoveryViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new RecoveryViewModel_MembersInjector(configPrefsProvider);
  }

  /**
   * Performs the same field step that RecoveryViewModel_Factory.get runs after construction, for
   * instances built some other way.
   */
  @Override
  public void injectMembers(RecoveryViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
