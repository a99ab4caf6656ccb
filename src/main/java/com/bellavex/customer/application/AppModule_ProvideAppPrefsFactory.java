/*
 * Dagger factory that obtains AppPrefs by calling AppModule.provideAppPrefs with a Context taken
 * from its provider. The static provideAppPrefs wraps the module call in checkNotNullFromProvides,
 * so a null return throws at once instead of reaching injected code. Each get() fetches the
 * Context again and calls the module anew.
 */
package com.bellavex.customer.application;

import android.content.Context;

import com.bellavex.customer.utils.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(module, contextProvider.get());
  }

  public static AppModule_ProvideAppPrefsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppPrefsFactory(module, contextProvider);
  }

  public static AppPrefs provideAppPrefs(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefs(context));
  }
}
