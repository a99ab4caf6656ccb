/*
 * Supplies NinjaRepository objects to Dagger from a single CommonAPIs provider. The provider is
 * stored at construction and queried on each get call, and its result goes to newInstance for the
 * constructor call.
 */
package com.bellavex.common.repository;

import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NinjaRepository_Factory implements Factory<NinjaRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  public NinjaRepository_Factory(Provider<CommonAPIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NinjaRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static NinjaRepository_Factory create(Provider<CommonAPIs> serviceProvider) {
    return new NinjaRepository_Factory(serviceProvider);
  }

  /**
   * Can be called directly when the service is already at hand.
   */
  public static NinjaRepository newInstance(CommonAPIs service) {
    return new NinjaRepository(service);
  }
}
