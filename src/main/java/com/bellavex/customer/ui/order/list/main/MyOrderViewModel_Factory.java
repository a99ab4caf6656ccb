/*
 * Creates MyOrderViewModel for Dagger. The constructor takes no arguments, so get builds the
 * object through newInstance and then sets the configuration preferences from the held provider
 * through the shared TemplateViewModel injector.
 */
package com.bellavex.customer.ui.order.list.main;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderViewModel_Factory implements Factory<MyOrderViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MyOrderViewModel_Factory(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public MyOrderViewModel get() {
    MyOrderViewModel instance = newInstance();
    // This step must come after construction, because newInstance alone leaves the preferences
    // unset.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static MyOrderViewModel_Factory create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MyOrderViewModel_Factory(configPrefsProvider);
  }

  /**
   * Returns a view model without configuration preferences; only get adds them.
   */
  public static MyOrderViewModel newInstance() {
    return new MyOrderViewModel();
  }
}
