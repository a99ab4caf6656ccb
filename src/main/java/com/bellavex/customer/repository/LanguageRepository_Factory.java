/*
 * Hands LanguageRepository instances to Dagger, built from whatever APIs service the stored
 * provider returns.
 */
package com.bellavex.customer.repository;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageRepository_Factory implements Factory<LanguageRepository> {
  private final Provider<APIs> serviceProvider;

  public LanguageRepository_Factory(Provider<APIs> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LanguageRepository get() {
    // Nothing is cached here: each call asks the provider again and constructs a fresh repository
    // through newInstance.
    return newInstance(serviceProvider.get());
  }

  public static LanguageRepository_Factory create(Provider<APIs> serviceProvider) {
    return new LanguageRepository_Factory(serviceProvider);
  }

  public static LanguageRepository newInstance(APIs service) {
    return new LanguageRepository(service);
  }
}
