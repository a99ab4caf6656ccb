/*
 * Supplies InviteFriendsViewModel instances to Dagger. get builds one through the constructor with
 * prefs from the first provider, then sets the configuration prefs inherited from the template
 * view model using the second provider. Both providers hand out IConfigurationPrefs, and each get
 * call asks each provider once, so whether the two values are the same object depends on how they
 * are bound.
 */
package com.bellavex.customer.ui.settings.invitation;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendsViewModel_Factory implements Factory<InviteFriendsViewModel> {
  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public InviteFriendsViewModel_Factory(Provider<IConfigurationPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public InviteFriendsViewModel get() {
    // The constructor runs before field injection, so the injected config prefs are still unset
    // while the constructor executes.
    InviteFriendsViewModel instance = newInstance(prefsProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static InviteFriendsViewModel_Factory create(
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new InviteFriendsViewModel_Factory(prefsProvider, configPrefsProvider);
  }

  /**
   * Builds the view model without field injection; a caller using this directly must set the
   * config prefs itself.
   */
  public static InviteFriendsViewModel newInstance(IConfigurationPrefs prefs) {
    return new InviteFriendsViewModel(prefs);
  }
}
