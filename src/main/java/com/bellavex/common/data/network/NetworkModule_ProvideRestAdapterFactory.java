/*
 * Produces a Retrofit by handing an OkHttpClient, a Gson and a BaseConfig to
 * NetworkModule.provideRestAdapter. Each get() resolves the providers in argument order before the
 * module runs. A failure while building the client therefore surfaces before the Gson or config
 * providers are touched.
 */
package com.bellavex.common.data.network;

import com.google.gson.Gson;
import com.bellavex.common.model.BaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public NetworkModule_ProvideRestAdapterFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider, Provider<BaseConfig> baseConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public Retrofit get() {
    // All three dependencies are fetched on each call, so this factory itself keeps no Retrofit
    // between calls.
    return provideRestAdapter(module, clientProvider.get(), gsonProvider.get(), baseConfigProvider.get());
  }

  public static NetworkModule_ProvideRestAdapterFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider, Provider<BaseConfig> baseConfigProvider) {
    return new NetworkModule_ProvideRestAdapterFactory(module, clientProvider, gsonProvider, baseConfigProvider);
  }

  /**
   * A null Retrofit from the module is turned into a NullPointerException here rather than passed
   * on.
   */
  public static Retrofit provideRestAdapter(NetworkModule instance, OkHttpClient client, Gson gson, BaseConfig baseConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestAdapter(client, gson, baseConfig));
  }
}
