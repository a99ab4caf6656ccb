/*
 * Gives Dagger SubscriptionsRepository objects built from a single CommonAPIs provider: create
 * wraps the provider, get asks it for the service, and newInstance runs the constructor.
 */
package com.bellavex.common.repository;

import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<CommonAPIs> serviceProvider;

  public SubscriptionsRepository_Factory(Provider<CommonAPIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // Every call creates a separate repository, so any state a repository keeps is not shared
    // across calls.
    return newInstance(serviceProvider.get());
  }

  public static SubscriptionsRepository_Factory create(Provider<CommonAPIs> serviceProvider) {
    return new SubscriptionsRepository_Factory(serviceProvider);
  }

  public static SubscriptionsRepository newInstance(CommonAPIs service) {
    return new SubscriptionsRepository(service);
  }
}
