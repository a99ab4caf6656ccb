/*
 * Creates a ConfigurationPrefs from an Android Context and a BaseConfig. get() resolves both
 * providers, context first, and delegates to newInstance. newInstance calls the constructor
 * directly, with no module method or null check in between.
 */
package com.bellavex.common.data.preference;

import android.content.Context;

import com.bellavex.common.model.BaseConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationPrefs_Factory implements Factory<ConfigurationPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public ConfigurationPrefs_Factory(Provider<Context> contextProvider,
      Provider<BaseConfig> baseConfigProvider) {
    this.contextProvider = contextProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public ConfigurationPrefs get() {
    return newInstance(contextProvider.get(), baseConfigProvider.get());
  }

  public static ConfigurationPrefs_Factory create(Provider<Context> contextProvider,
      Provider<BaseConfig> baseConfigProvider) {
    return new ConfigurationPrefs_Factory(contextProvider, baseConfigProvider);
  }

  /**
   * This static form lets a caller that already holds the Context and config build the prefs
   * without going through providers.
   */
  public static ConfigurationPrefs newInstance(Context context, BaseConfig baseConfig) {
    return new ConfigurationPrefs(context, baseConfig);
  }
}
