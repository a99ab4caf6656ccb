/*
 * Populates an OutAppNotificationActivity after it has been created. injectMembers fills the
 * fields in a fixed order: first the Android injector of the Dagger activity base class, then the
 * configuration preferences of the out-of-app base activity, then the activity's own order view
 * model and preferences. Each value is taken from its provider at call time. The two preference
 * providers are independent, so the base field and the activity field can hold distinct objects.
 */
package com.bellavex.customer.ui.push;

import com.bellavex.common.base.BaseOutAppActivity_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.order.BaseOrderViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OutAppNotificationActivity_MembersInjector implements MembersInjector<OutAppNotificationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  private final Provider<BaseOrderViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  public OutAppNotificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<BaseOrderViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<OutAppNotificationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<BaseOrderViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> prefsProvider) {
    return new OutAppNotificationActivity_MembersInjector(androidInjectorProvider, configurationPrefsProvider, viewModelProvider, prefsProvider);
  }

  @Override
  public void injectMembers(OutAppNotificationActivity instance) {
    // Superclass fields are filled before subclass fields, walking the class hierarchy from the
    // top down.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseOutAppActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Public and static so other code can set this one field alone. It writes the instance's
   * viewModel field directly, so that field cannot be private.
   */
  public static void injectViewModel(OutAppNotificationActivity instance,
      BaseOrderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPrefs(OutAppNotificationActivity instance,
      IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }
}
