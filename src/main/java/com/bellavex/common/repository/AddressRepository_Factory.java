/*
 * Builds AddressRepository objects for Dagger by pairing a CommonAPIs provider with a BaseConfig
 * provider. Callers get the factory through create, and each get call asks both providers for a
 * value and passes the results to newInstance, which calls the constructor.
 */
package com.bellavex.common.repository;

import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public AddressRepository_Factory(Provider<CommonAPIs> serviceProvider,
      Provider<BaseConfig> baseConfigProvider) {
    this.serviceProvider = serviceProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public AddressRepository get() {
    // Java evaluates arguments left to right, so the service is fetched before the config, and
    // every call builds a new repository.
    return newInstance(serviceProvider.get(), baseConfigProvider.get());
  }

  public static AddressRepository_Factory create(Provider<CommonAPIs> serviceProvider,
      Provider<BaseConfig> baseConfigProvider) {
    return new AddressRepository_Factory(serviceProvider, baseConfigProvider);
  }

  public static AddressRepository newInstance(CommonAPIs service, BaseConfig baseConfig) {
    return new AddressRepository(service, baseConfig);
  }
}
