/*
 * Performs field injection on a SingleOrderTypeViewModel that has already been built.
 * injectMembers fetches IConfigurationPrefs from its provider and hands it, with the instance, to
 * the TemplateViewModel members injector, which does the assignment.
 */
package com.bellavex.customer.ui.order.list.single;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleOrderTypeViewModel_MembersInjector implements MembersInjector<SingleOrderTypeViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SingleOrderTypeViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<SingleOrderTypeViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SingleOrderTypeViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(SingleOrderTypeViewModel instance) {
    // Calls get() on every injection, so two instances receive the same prefs object only if the
    // provider returns the same one.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
