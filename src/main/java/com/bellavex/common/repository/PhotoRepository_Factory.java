/*
 * Builds PhotoRepository objects for Dagger from a CommonAPIs provider and a BaseConfig provider,
 * the same pairing the address and book-order factories use. create stores the providers, and get
 * fetches one value from each per call. newInstance then calls the constructor with them.
 */
package com.bellavex.common.repository;

import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoRepository_Factory implements Factory<PhotoRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public PhotoRepository_Factory(Provider<CommonAPIs> serviceProvider,
      Provider<BaseConfig> baseConfigProvider) {
    this.serviceProvider = serviceProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public PhotoRepository get() {
    return newInstance(serviceProvider.get(), baseConfigProvider.get());
  }

  public static PhotoRepository_Factory create(Provider<CommonAPIs> serviceProvider,
      Provider<BaseConfig> baseConfigProvider) {
    return new PhotoRepository_Factory(serviceProvider, baseConfigProvider);
  }

  public static PhotoRepository newInstance(CommonAPIs service, BaseConfig baseConfig) {
    // Each call builds a new repository, and nothing is cached.
    return new PhotoRepository(service, baseConfig);
  }
}
