/*
 * Builds UpdateInfoRepository objects for Dagger from one CommonAPIs provider, resolving the
 * service only when get runs and passing it to newInstance.
 */
package com.bellavex.common.repository;

import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInfoRepository_Factory implements Factory<UpdateInfoRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  public UpdateInfoRepository_Factory(Provider<CommonAPIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UpdateInfoRepository get() {
    // Nothing is cached here, and each call returns a new repository.
    return newInstance(serviceProvider.get());
  }

  public static UpdateInfoRepository_Factory create(Provider<CommonAPIs> serviceProvider) {
    return new UpdateInfoRepository_Factory(serviceProvider);
  }

  public static UpdateInfoRepository newInstance(CommonAPIs service) {
    return new UpdateInfoRepository(service);
  }
}
