/*
 * Lets Dagger create MapRepository objects from one CommonAPIs provider. The service is resolved
 * only when get is called, and the repository is built through the static newInstance.
 */
package com.bellavex.common.repository;

import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapRepository_Factory implements Factory<MapRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  public MapRepository_Factory(Provider<CommonAPIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MapRepository get() {
    // Each call yields a new MapRepository, built from whatever the provider returns at that
    // moment.
    return newInstance(serviceProvider.get());
  }

  public static MapRepository_Factory create(Provider<CommonAPIs> serviceProvider) {
    return new MapRepository_Factory(serviceProvider);
  }

  public static MapRepository newInstance(CommonAPIs service) {
    return new MapRepository(service);
  }
}
