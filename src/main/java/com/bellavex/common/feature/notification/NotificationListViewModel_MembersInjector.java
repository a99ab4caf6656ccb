/*
 * Writes IConfigurationPrefs into a NotificationListViewModel that already exists. It stores a
 * single provider and hands the field write to TemplateViewModel_MembersInjector, the same call
 * NotificationListViewModel_Factory makes after construction.
 */
package com.bellavex.common.feature.notification;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListViewModel_MembersInjector implements MembersInjector<NotificationListViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public NotificationListViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<NotificationListViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new NotificationListViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(NotificationListViewModel instance) {
    // Takes a new value from the provider on each call, then sets it on the given instance.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
