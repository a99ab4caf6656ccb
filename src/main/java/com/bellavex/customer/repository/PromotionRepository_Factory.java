/*
 * Produces PromotionRepository objects for Dagger, each built around the APIs service that the
 * provider supplies.
 */
package com.bellavex.customer.repository;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionRepository_Factory implements Factory<PromotionRepository> {
  private final Provider<APIs> serviceProvider;

  public PromotionRepository_Factory(Provider<APIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PromotionRepository get() {
    // Fetches the service at call time rather than at construction, so the provider is consulted
    // once per repository created.
    return newInstance(serviceProvider.get());
  }

  public static PromotionRepository_Factory create(Provider<APIs> serviceProvider) {
    return new PromotionRepository_Factory(serviceProvider);
  }

  public static PromotionRepository newInstance(APIs service) {
    return new PromotionRepository(service);
  }
}
