/*
 * Creates NotificationRepository objects for Dagger from a BaseConfig provider and a CommonAPIs
 * provider. Unlike the address, book-order and photo factories, this one takes the config first,
 * matching this repository's constructor order. get resolves both on each call and passes them
 * through newInstance.
 */
package com.bellavex.common.repository;

import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<BaseConfig> configProvider;

  private final Provider<CommonAPIs> serviceProvider;

  public NotificationRepository_Factory(Provider<BaseConfig> configProvider,
      Provider<CommonAPIs> serviceProvider) {
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationRepository get() {
    // The config is resolved before the service on every call.
    return newInstance(configProvider.get(), serviceProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<BaseConfig> configProvider,
      Provider<CommonAPIs> serviceProvider) {
    return new NotificationRepository_Factory(configProvider, serviceProvider);
  }

  public static NotificationRepository newInstance(BaseConfig config, CommonAPIs service) {
    return new NotificationRepository(config, service);
  }
}
