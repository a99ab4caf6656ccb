/*
 * Lets Dagger obtain ShopRepository objects, each constructed around an APIs service from the
 * stored provider.
 */
package com.bellavex.customer.repository;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<APIs> serviceProvider;

  public ShopRepository_Factory(Provider<APIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShopRepository get() {
    // A new repository per call; the provider is read each time instead of once in the
    // constructor.
    return newInstance(serviceProvider.get());
  }

  public static ShopRepository_Factory create(Provider<APIs> serviceProvider) {
    return new ShopRepository_Factory(serviceProvider);
  }

  public static ShopRepository newInstance(APIs service) {
    return new ShopRepository(service);
  }
}
