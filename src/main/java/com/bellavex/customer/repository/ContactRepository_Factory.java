/*
 * Supplies ContactRepository objects to Dagger, taking the APIs service from a provider that the
 * factory holds for its whole lifetime.
 */
package com.bellavex.customer.repository;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactRepository_Factory implements Factory<ContactRepository> {
  private final Provider<APIs> serviceProvider;

  public ContactRepository_Factory(Provider<APIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ContactRepository get() {
    // Builds a new repository on every call. The provider is queried each time, so any reuse of
    // the service depends on that provider.
    return newInstance(serviceProvider.get());
  }

  public static ContactRepository_Factory create(Provider<APIs> serviceProvider) {
    return new ContactRepository_Factory(serviceProvider);
  }

  public static ContactRepository newInstance(APIs service) {
    return new ContactRepository(service);
  }
}
