/*
 * Creates ProductRepository objects for Dagger from a stored provider of the APIs service.
 */
package com.bellavex.customer.repository;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<APIs> serviceProvider;

  public ProductRepository_Factory(Provider<APIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProductRepository get() {
    // Each call fetches the service from the provider and passes it to newInstance, so every call
    // returns a distinct repository.
    return newInstance(serviceProvider.get());
  }

  public static ProductRepository_Factory create(Provider<APIs> serviceProvider) {
    return new ProductRepository_Factory(serviceProvider);
  }

  public static ProductRepository newInstance(APIs service) {
    return new ProductRepository(service);
  }
}
