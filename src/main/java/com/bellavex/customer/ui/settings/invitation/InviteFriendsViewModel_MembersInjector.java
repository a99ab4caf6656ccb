/*
 * Fills the configuration prefs field that InviteFriendsViewModel inherits from the template view
 * model, delegating the assignment to that base class's injector. It injects nothing declared by
 * InviteFriendsViewModel itself and asks its provider for a fresh value on each injectMembers
 * call.
 */
package com.bellavex.customer.ui.settings.invitation;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsViewModel_MembersInjector implements MembersInjector<InviteFriendsViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public InviteFriendsViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<InviteFriendsViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new InviteFriendsViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(InviteFriendsViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
