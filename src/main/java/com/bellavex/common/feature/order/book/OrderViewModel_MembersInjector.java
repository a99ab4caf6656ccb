/*
 * Sets the configuration-preferences member of an OrderViewModel that already exists. Each
 * injectMembers call takes a value from the stored provider and passes it to the shared
 * TemplateViewModel injector, which does the assignment.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderViewModel_MembersInjector implements MembersInjector<OrderViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public OrderViewModel_MembersInjector(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<OrderViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new OrderViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(OrderViewModel instance) {
    // get() is called on every injection, so whether instances share one preferences object
    // depends on how the provider is scoped.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
