/*
 * Sets the dependency fields of a SplashActivity from six providers, and offers static setters for
 * the two fields that SplashActivity declares itself. injectMembers fills the fields in order from
 * the most basic class down: first the Android injector from the Dagger support activity, then the
 * view model and configuration prefs from the template activity, then the app prefs from the base
 * activity, and last the splash activity's own prefs and analytics. Each provider is asked for a
 * value once per injectMembers call.
 */
package com.bellavex.customer.ui.splash;

import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SplashViewModel> viewModelProvider;

  /**
   * Feeds the template activity's configuration prefs field; it is a separate provider from
   * prefsProvider even though both have the same type.
   */
  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * Feeds SplashActivity's own prefs field through injectPrefs, which is a different field from
   * the one configurationPrefsProvider fills.
   */
  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, viewModelProvider, configurationPrefsProvider, appPrefsProvider, prefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Inherited fields are set before subclass fields, so by the time prefs and analytics are
    // assigned every base-class dependency is already in place.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TemplateActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    BaseActivity_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so SplashActivity.prefs must stay visible to this package; a
   * private field would not compile here.
   */
  public static void injectPrefs(SplashActivity instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Same direct assignment as injectPrefs, so the analytics field has the same visibility
   * requirement.
   */
  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
