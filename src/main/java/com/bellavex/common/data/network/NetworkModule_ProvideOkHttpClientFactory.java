/*
 * Builds an OkHttpClient through NetworkModule on demand. The constructor stores the module and
 * four providers. Each get() resolves the Context, the configuration prefs, the BaseConfig and the
 * SocketManager from those providers in that order. It then passes them to the static
 * provideOkHttpClient, which delegates to the module and rejects a null result.
 */
package com.bellavex.common.data.network;

import android.content.Context;

import com.bellavex.common.data.notify.SocketManager;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<SocketManager> socketManagerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider, Provider<SocketManager> socketManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.socketManagerProvider = socketManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call pulls values from the four providers again, so whether the dependencies are
    // shared is decided by how those providers were bound, not by this class.
    return provideOkHttpClient(module, contextProvider.get(), prefsProvider.get(), baseConfigProvider.get(), socketManagerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider, Provider<SocketManager> socketManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, prefsProvider, baseConfigProvider, socketManagerProvider);
  }

  /**
   * This static entry point works without a factory instance; it throws NullPointerException if
   * the module method returns null.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context, IConfigurationPrefs prefs, BaseConfig baseConfig, SocketManager socketManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, prefs, baseConfig, socketManager));
  }
}
