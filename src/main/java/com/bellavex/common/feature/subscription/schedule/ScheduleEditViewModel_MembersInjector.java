/*
 * Sets configPrefs on a ScheduleEditViewModel that already exists, delegating to
 * TemplateViewModel_MembersInjector. The two repositories are not touched here; they arrive only
 * through the constructor, which the matching factory calls.
 */
package com.bellavex.common.feature.subscription.schedule;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleEditViewModel_MembersInjector implements MembersInjector<ScheduleEditViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ScheduleEditViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ScheduleEditViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ScheduleEditViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ScheduleEditViewModel instance) {
    // A fresh value is requested from the provider on each call.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
