/*
 * Sets the configuration preferences on an already-built DonateViewModel by passing a value from
 * its single provider to the TemplateViewModel members injector.
 */
package com.bellavex.common.feature.order.book.service.donate;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DonateViewModel_MembersInjector implements MembersInjector<DonateViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public DonateViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * Wraps the provider without reading it; the value is fetched only when injectMembers runs, once
   * per call.
   */
  public static MembersInjector<DonateViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new DonateViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(DonateViewModel instance) {
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
