/*
 * Sets only the configPrefs field of a BaseOrderViewModel that already exists, leaving the write
 * to the TemplateViewModel helper; the constructor dependencies are left as they are.
 */
package com.bellavex.common.feature.order;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseOrderViewModel_MembersInjector implements MembersInjector<BaseOrderViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public BaseOrderViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<BaseOrderViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new BaseOrderViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(BaseOrderViewModel instance) {
    // Calls get afresh on every call, so a view model injected twice receives whatever the
    // provider returns the second time.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
