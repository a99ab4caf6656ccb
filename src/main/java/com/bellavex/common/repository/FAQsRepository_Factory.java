/*
 * Gives Dagger a way to build FAQsRepository from a single CommonAPIs provider: create wraps the
 * provider, and get fetches the service and builds a new repository through newInstance.
 */
package com.bellavex.common.repository;

import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQsRepository_Factory implements Factory<FAQsRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  public FAQsRepository_Factory(Provider<CommonAPIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FAQsRepository get() {
    // A new repository comes from every call, even if the provider hands back the same service.
    return newInstance(serviceProvider.get());
  }

  public static FAQsRepository_Factory create(Provider<CommonAPIs> serviceProvider) {
    return new FAQsRepository_Factory(serviceProvider);
  }

  public static FAQsRepository newInstance(CommonAPIs service) {
    return new FAQsRepository(service);
  }
}
