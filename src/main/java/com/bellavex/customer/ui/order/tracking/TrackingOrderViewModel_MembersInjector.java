/*
 * Completes field injection for a TrackingOrderViewModel that has already been built.
 * injectMembers takes the current IConfigurationPrefs from its provider and passes it, with the
 * instance, to the TemplateViewModel members injector; constructor dependencies are not touched
 * here.
 */
package com.bellavex.customer.ui.order.tracking;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingOrderViewModel_MembersInjector implements MembersInjector<TrackingOrderViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TrackingOrderViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<TrackingOrderViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TrackingOrderViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(TrackingOrderViewModel instance) {
    // Fetches from the provider on each call, so injecting again can assign a new prefs object
    // unless the provider returns the same one.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
