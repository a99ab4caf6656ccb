/*
 * Injects configPrefs into an existing TimeScheduleViewModel by passing a provider value to
 * TemplateViewModel_MembersInjector. It does no construction, so the repository argument is
 * handled only by the factory.
 */
package com.bellavex.common.feature.subscription.time;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeScheduleViewModel_MembersInjector implements MembersInjector<TimeScheduleViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TimeScheduleViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<TimeScheduleViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TimeScheduleViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(TimeScheduleViewModel instance) {
    // The provider is read anew on each call to injectMembers.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
