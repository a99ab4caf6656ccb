/*
 * Sets the configuration preferences on an existing MultiOrderTypeViewModel. It passes a value
 * from the held provider to the shared TemplateViewModel injector.
 */
package com.bellavex.customer.ui.order.list.multi;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiOrderTypeViewModel_MembersInjector implements MembersInjector<MultiOrderTypeViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MultiOrderTypeViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<MultiOrderTypeViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MultiOrderTypeViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(MultiOrderTypeViewModel instance) {
    // The provider is read each time, so a second call can set a different preferences instance
    // when the binding is unscoped.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
