/*
 * Sets the five injected fields of a BaseApp from providers held in final fields. injectMembers
 * asks each provider once, in a fixed order: the Android injector first, through the library's
 * DaggerApplication helper, then analytics, the socket manager, the base config and the
 * configuration prefs. Each static inject method writes one field directly, so code that already
 * holds a value can set that field without a provider.
 */
package com.bellavex.common.application;

import com.bellavex.common.data.notify.SocketManager;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SocketManager> mSocketManagerProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<IConfigurationPrefs> configurationPrefsProvider;

  public BaseApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Analytics> analyticsProvider, Provider<SocketManager> mSocketManagerProvider, Provider<BaseConfig> baseConfigProvider, Provider<IConfigurationPrefs> configurationPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mSocketManagerProvider = mSocketManagerProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.configurationPrefsProvider = configurationPrefsProvider;
  }

  /**
   * Static factory matching the constructor. It only wraps the providers and calls none of them,
   * so no value is fetched until injectMembers runs.
   */
  public static MembersInjector<BaseApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Analytics> analyticsProvider, Provider<SocketManager> mSocketManagerProvider,
      Provider<BaseConfig> baseConfigProvider,
      Provider<IConfigurationPrefs> configurationPrefsProvider) {
    return new BaseApp_MembersInjector(androidInjectorProvider, analyticsProvider, mSocketManagerProvider, baseConfigProvider, configurationPrefsProvider);
  }

  @Override
  public void injectMembers(BaseApp instance) {
    // The Android injector field is declared in the DaggerApplication base class, so it is set
    // through that library's own injector rather than a local helper.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMSocketManager(instance, mSocketManagerProvider.get());
    injectBaseConfig(instance, baseConfigProvider.get());
    injectConfigurationPrefs(instance, configurationPrefsProvider.get());
  }

  /**
   * Assigns straight to the field, so analytics, mSocketManager, baseConfig and configurationPrefs
   * in BaseApp must stay non-private for these helpers to compile.
   */
  public static void injectAnalytics(BaseApp instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMSocketManager(BaseApp instance, SocketManager mSocketManager) {
    instance.mSocketManager = mSocketManager;
  }

  public static void injectBaseConfig(BaseApp instance, BaseConfig baseConfig) {
    instance.baseConfig = baseConfig;
  }

  public static void injectConfigurationPrefs(BaseApp instance,
      IConfigurationPrefs configurationPrefs) {
    instance.configurationPrefs = configurationPrefs;
  }
}
