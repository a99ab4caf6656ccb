/*
 * Yields the IConfigurationPrefs interface type by calling ConfigModule.provideManagerPrefs with a
 * resolved Context and BaseConfig. The network, socket and address classes in this document take
 * that interface as a dependency. The module decides which implementation is returned; this class
 * only resolves inputs and checks the result.
 */
package com.bellavex.common.di;

import android.content.Context;

import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideManagerPrefsFactory implements Factory<IConfigurationPrefs> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public ConfigModule_ProvideManagerPrefsFactory(ConfigModule module,
      Provider<Context> contextProvider, Provider<BaseConfig> baseConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public IConfigurationPrefs get() {
    // Context is resolved before BaseConfig, and both are fetched anew on each call.
    return provideManagerPrefs(module, contextProvider.get(), baseConfigProvider.get());
  }

  public static ConfigModule_ProvideManagerPrefsFactory create(ConfigModule module,
      Provider<Context> contextProvider, Provider<BaseConfig> baseConfigProvider) {
    return new ConfigModule_ProvideManagerPrefsFactory(module, contextProvider, baseConfigProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, so consumers of this binding never
   * see null.
   */
  public static IConfigurationPrefs provideManagerPrefs(ConfigModule instance, Context context,
      BaseConfig baseConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideManagerPrefs(context, baseConfig));
  }
}
