/*
 * Fills all seven injectable fields of a LoginActivity from stored providers, base classes first.
 * The order runs from the Android injector held by the dagger.android activity base, to the view
 * model and configuration prefs held by TemplateActivity, to AppPrefs held by the customer
 * BaseActivity. Last come prefs, analytics and the socket manager that LoginActivity declares.
 * Providers are read only inside injectMembers, and the static inject methods each set one
 * LoginActivity field directly.
 */
package com.bellavex.customer.ui.login;

import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.data.notify.SocketManager;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The activity's view model binding is EmptyViewModel, which is handed to the TemplateActivity
   * view model field.
   */
  private final Provider<EmptyViewModel> viewModelProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * A second IConfigurationPrefs provider, kept apart from configurationPrefsProvider. That one
   * fills the TemplateActivity field and this one fills LoginActivity's own prefs field, so
   * whether they share one object depends on the binding's scope.
   */
  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SocketManager> socketManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EmptyViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<SocketManager> socketManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.socketManagerProvider = socketManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EmptyViewModel> viewModelProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<SocketManager> socketManagerProvider) {
    return new LoginActivity_MembersInjector(androidInjectorProvider, viewModelProvider, configurationPrefsProvider, appPrefsProvider, prefsProvider, analyticsProvider, socketManagerProvider);
  }

  /**
   * Superclass fields are set before LoginActivity's own, and each get happens here once per call.
   * A provider that throws leaves the earlier fields set and the later ones, such as
   * socketManager, unset.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    TemplateActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, configurationPrefsProvider.get());
    BaseActivity_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSocketManager(instance, socketManagerProvider.get());
  }

  /**
   * Writes the field directly, so prefs must be visible from this package; no null check is made.
   */
  public static void injectPrefs(LoginActivity instance, IConfigurationPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(LoginActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the socket manager as given, without connecting it or checking it for null.
   */
  public static void injectSocketManager(LoginActivity instance, SocketManager socketManager) {
    instance.socketManager = socketManager;
  }
}
