/*
 * Injects configuration preferences into an existing NinjaDetailsViewModel. It reads the provider
 * at injection time and passes the value to TemplateViewModel_MembersInjector.injectConfigPrefs.
 */
package com.bellavex.common.feature.order.book.details.ninja;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NinjaDetailsViewModel_MembersInjector implements MembersInjector<NinjaDetailsViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public NinjaDetailsViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<NinjaDetailsViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new NinjaDetailsViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(NinjaDetailsViewModel instance) {
    // Mirrors the second step of NinjaDetailsViewModel_Factory.get for instances that were
    // constructed elsewhere.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
