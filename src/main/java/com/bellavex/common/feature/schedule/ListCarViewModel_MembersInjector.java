/*
 * Sets the config prefs field on an already built ListCarViewModel, taking a new value from its
 * provider on each injectMembers call and handing the write to TemplateViewModel's injector
 * helper, the same step the factory performs right after construction.
 */
package com.bellavex.common.feature.schedule;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListCarViewModel_MembersInjector implements MembersInjector<ListCarViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ListCarViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ListCarViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ListCarViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ListCarViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
