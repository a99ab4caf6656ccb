/*
 * Builds RaffleDrawViewModel instances for Dagger. The constructor takes no arguments, so get
 * calls it through newInstance and then sets the configuration preferences through
 * TemplateViewModel_MembersInjector, the same step the members injector uses.
 */
package com.bellavex.common.feature.raffledraw;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RaffleDrawViewModel_Factory implements Factory<RaffleDrawViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public RaffleDrawViewModel_Factory(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public RaffleDrawViewModel get() {
    RaffleDrawViewModel instance = newInstance();
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static RaffleDrawViewModel_Factory create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new RaffleDrawViewModel_Factory(configPrefsProvider);
  }

  /**
   * Calls only the no-argument constructor; the configuration preferences are not set until get
   * applies them.
   */
  public static RaffleDrawViewModel newInstance() {
    return new RaffleDrawViewModel();
  }
}
