/*
 * Sets the configuration prefs field of a TemplateViewModel that was built without it.
 * injectMembers pulls a value from the provider on each call and passes it to the static
 * injectConfigPrefs, which EmptyViewModel_Factory also calls directly after newInstance.
 */
package com.bellavex.common.base.viewmodel;

import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateViewModel_MembersInjector implements MembersInjector<TemplateViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TemplateViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<TemplateViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TemplateViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(TemplateViewModel instance) {
    injectConfigPrefs(instance, configPrefsProvider.get());
  }

  public static void injectConfigPrefs(TemplateViewModel instance,
      IConfigurationPrefs configPrefs) {
    // Each call overwrites whatever value the field held before.
    instance.configPrefs = configPrefs;
  }
}
