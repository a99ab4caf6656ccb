/*
 * Builds MakeCallRepository objects for Dagger from a Context provider and a Gson provider. Unlike
 * the other factories here, it needs no CommonAPIs service. get resolves both providers on each
 * call and passes them to newInstance, which calls the constructor.
 */
package com.bellavex.common.repository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeCallRepository_Factory implements Factory<MakeCallRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MakeCallRepository_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MakeCallRepository get() {
    // The context is fetched before the Gson instance because Java evaluates arguments left to
    // right.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MakeCallRepository_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MakeCallRepository_Factory(contextProvider, gsonProvider);
  }

  public static MakeCallRepository newInstance(Context context, Gson gson) {
    return new MakeCallRepository(context, gson);
  }
}
