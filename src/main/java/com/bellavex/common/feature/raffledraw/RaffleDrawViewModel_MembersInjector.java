/*
 * Sets the configuration preferences on a RaffleDrawViewModel that already exists, for when Dagger
 * injects into an object it did not construct.
 */
package com.bellavex.common.feature.raffledraw;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaffleDrawViewModel_MembersInjector implements MembersInjector<RaffleDrawViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public RaffleDrawViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<RaffleDrawViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new RaffleDrawViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(RaffleDrawViewModel instance) {
    // Takes a value from the provider on each call, so repeated injection may hand over different
    // instances unless the binding is scoped.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
