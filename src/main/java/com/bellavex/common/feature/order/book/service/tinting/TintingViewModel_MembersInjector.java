/*
 * Fills in configuration preferences on an existing TintingViewModel using its one provider and
 * the shared TemplateViewModel members injector, the same step TintingViewModel_Factory performs
 * after construction.
 */
package com.bellavex.common.feature.order.book.service.tinting;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TintingViewModel_MembersInjector implements MembersInjector<TintingViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TintingViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<TintingViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TintingViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(TintingViewModel instance) {
    // The provider is consulted on each injection, so an unscoped binding yields a new preferences
    // object every time.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
