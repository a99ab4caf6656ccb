/*
 * Provides ServiceSettingsRepository objects to Dagger from a CommonAPIs provider and an Android
 * Context provider. The factory puts off both lookups until get, which resolves the service first
 * and the context second. It then hands them to newInstance to run the constructor.
 */
package com.bellavex.common.repository;

import android.content.Context;

import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSettingsRepository_Factory implements Factory<ServiceSettingsRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  private final Provider<Context> contextProvider;

  public ServiceSettingsRepository_Factory(Provider<CommonAPIs> serviceProvider,
      Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceSettingsRepository get() {
    return newInstance(serviceProvider.get(), contextProvider.get());
  }

  public static ServiceSettingsRepository_Factory create(Provider<CommonAPIs> serviceProvider,
      Provider<Context> contextProvider) {
    return new ServiceSettingsRepository_Factory(serviceProvider, contextProvider);
  }

  /**
   * Other code can call this with resolved values and skip the providers entirely.
   */
  public static ServiceSettingsRepository newInstance(CommonAPIs service, Context context) {
    return new ServiceSettingsRepository(service, context);
  }
}
