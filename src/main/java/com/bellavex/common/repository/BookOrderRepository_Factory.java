/*
 * Supplies BookOrderRepository objects to Dagger from two providers, one for CommonAPIs and one
 * for BaseConfig. The static create method wraps the providers, and get pulls one value from each.
 * newInstance lets callers build the repository from values they already hold, without going
 * through providers.
 */
package com.bellavex.common.repository;

import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookOrderRepository_Factory implements Factory<BookOrderRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public BookOrderRepository_Factory(Provider<CommonAPIs> serviceProvider,
      Provider<BaseConfig> baseConfigProvider) {
    this.serviceProvider = serviceProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public BookOrderRepository get() {
    return newInstance(serviceProvider.get(), baseConfigProvider.get());
  }

  public static BookOrderRepository_Factory create(Provider<CommonAPIs> serviceProvider,
      Provider<BaseConfig> baseConfigProvider) {
    return new BookOrderRepository_Factory(serviceProvider, baseConfigProvider);
  }

  /**
   * The values go straight to the constructor, with no checks made here.
   */
  public static BookOrderRepository newInstance(CommonAPIs service, BaseConfig baseConfig) {
    return new BookOrderRepository(service, baseConfig);
  }
}
