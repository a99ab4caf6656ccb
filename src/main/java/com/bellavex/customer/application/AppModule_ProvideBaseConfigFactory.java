/*
 * Dagger factory for BaseConfig: get() takes a Context from its provider and passes it to
 * AppModule.provideBaseConfig through the static helper. Nothing is cached here, so each get()
 * asks the module again.
 */
package com.bellavex.customer.application;

import android.content.Context;

import com.bellavex.common.model.BaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBaseConfigFactory implements Factory<BaseConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBaseConfigFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseConfig get() {
    return provideBaseConfig(module, contextProvider.get());
  }

  public static AppModule_ProvideBaseConfigFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBaseConfigFactory(module, contextProvider);
  }

  public static BaseConfig provideBaseConfig(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because a
    // provides method may not yield null unless marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseConfig(context));
  }
}
