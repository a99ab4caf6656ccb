/*
 * Supplies the APIs service to the injection graph. Each get asks the Retrofit provider for an
 * instance and hands it to AppModule.provideApiService. The static provideApiService throws
 * NullPointerException if the module returns null.
 */
package com.bellavex.customer.application;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiServiceFactory implements Factory<APIs> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIs get() {
    // The Retrofit provider is asked again on every get, because this factory keeps no instance of
    // its own.
    return provideApiService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static APIs provideApiService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
