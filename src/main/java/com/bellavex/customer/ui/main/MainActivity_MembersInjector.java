/*
 * Fills the fields of an existing MainActivity from seven Dagger providers, starting with the
 * fields its ancestor activity classes declare and ending with the three fields MainActivity
 * declares itself. Each provider is kept for the injector's lifetime and asked for a value once
 * per injectMembers call; whether that value is shared or fresh depends on how the component
 * scopes each binding. The static inject methods assign fields directly, so those fields must be
 * visible within this package.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.order.BaseOrderViewModel;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainViewModel> viewModelProvider;

  /**
   * Two separate IConfigurationPrefs providers are held: this one feeds the template activity's
   * configuration field, while prefsProvider feeds MainActivity's own prefs field.
   */
  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<BaseOrderViewModel> orderViewModelProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MainViewModel> viewModelProvider, Provider<IConfigurationPrefs> configurationPrefsProvider, Provider<AppPrefs> appPrefsProvider, Provider<BaseOrderViewModel> orderViewModelProvider, Provider<IConfigurationPrefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.orderViewModelProvider = orderViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The component calls this to obtain the injector; it only stores the providers and fetches
   * nothing until injection runs.
   */
  public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MainViewModel> viewModelProvider, Provider<IConfigurationPrefs> configurationPrefsProvider, Provider<AppPrefs> appPrefsProvider, Provider<BaseOrderViewModel> orderViewModelProvider, Provider<IConfigurationPrefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, viewModelProvider, configurationPrefsProvider, appPrefsProvider, orderViewModelProvider, prefsProvider, analyticsProvider);
  }

  /**
   * Fields are set in a fixed order: the Android injector first, then the template and base
   * activity fields, then MainActivity's own. By the time MainActivity's fields are written, every
   * inherited field already holds its value. If a provider throws, the sequence stops and the
   * later fields stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TemplateActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    BaseActivity_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    injectOrderViewModel(instance, orderViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null leaves the field null; injectPrefs and
   * injectAnalytics behave the same way.
   */
  public static void injectOrderViewModel(MainActivity instance, BaseOrderViewModel orderViewModel) {
    instance.orderViewModel = orderViewModel;
  }

  public static void injectPrefs(MainActivity instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
