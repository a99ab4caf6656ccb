/*
 * Sets configPrefs on an existing TopupViewModel by delegating to
 * TemplateViewModel_MembersInjector. Since the view model's constructor takes nothing, this member
 * is its only injected dependency.
 */
package com.bellavex.common.feature.subscription.topups;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopupViewModel_MembersInjector implements MembersInjector<TopupViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TopupViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<TopupViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TopupViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(TopupViewModel instance) {
    // A new value is drawn from the provider every time this runs.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
