/*
 * Sets the configuration preferences on an existing ScheduleOrdersViewModel. It hands a value from
 * the provider it holds to the shared TemplateViewModel injector.
 */
package com.bellavex.customer.ui.order.list.schedule;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleOrdersViewModel_MembersInjector implements MembersInjector<ScheduleOrdersViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ScheduleOrdersViewModel_MembersInjector(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<ScheduleOrdersViewModel> create(
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ScheduleOrdersViewModel_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(ScheduleOrdersViewModel instance) {
    // Each call reads the provider again, so injecting the same instance twice may replace its
    // preferences when the binding is unscoped.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
  }
}
