/*
 * Sets the configuration preferences on an existing MyOrderViewModel. It hands the shared
 * TemplateViewModel injector a value taken from the provider it holds.
 */
package com.bellavex.customer.ui.order.list.main;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderViewModel_MembersInjector implements MembersInjector<MyOrderViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MyOrderViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<MyOrderViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MyOrderViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(MyOrderViewModel instance) {
    // A new value is fetched from the provider on each call, so repeated injection can replace the
    // preferences if the binding is unscoped.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
