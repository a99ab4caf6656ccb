/*
 * Gives Dagger ServiceRepository objects built from the APIs service, which comes from a provider
 * kept in a final field.
 */
package com.bellavex.customer.repository;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceRepository_Factory implements Factory<ServiceRepository> {
  private final Provider<APIs> serviceProvider;

  public ServiceRepository_Factory(Provider<APIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ServiceRepository get() {
    // Calls the provider every time and constructs a new repository; no result is remembered
    // between calls.
    return newInstance(serviceProvider.get());
  }

  public static ServiceRepository_Factory create(Provider<APIs> serviceProvider) {
    return new ServiceRepository_Factory(serviceProvider);
  }

  public static ServiceRepository newInstance(APIs service) {
    return new ServiceRepository(service);
  }
}
