/*
 * Sets the inherited configuration prefs field on an existing TutorialViewModel, the same step
 * TutorialViewModel_Factory.get() performs after construction.
 */
package com.bellavex.customer.ui.tutorial;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialViewModel_MembersInjector implements MembersInjector<TutorialViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TutorialViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<TutorialViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TutorialViewModel_MembersInjector(configPrefsProvider);
  }

  /**
   * Draws a value from the provider on every call, so injecting the same instance twice replaces
   * the field with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(TutorialViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
