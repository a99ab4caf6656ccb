/*
 * Supplies LoginRepository objects to Dagger from two providers, one for the APIs service and one
 * for an Android Context.
 */
package com.bellavex.customer.repository;

import android.content.Context;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<APIs> serviceProvider;

  private final Provider<Context> contextProvider;

  public LoginRepository_Factory(Provider<APIs> serviceProvider, Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    // Reads both providers on each call, in constructor argument order, and builds a new
    // repository from the pair. The factory keeps no instance between calls.
    return newInstance(serviceProvider.get(), contextProvider.get());
  }

  public static LoginRepository_Factory create(Provider<APIs> serviceProvider,
      Provider<Context> contextProvider) {
    return new LoginRepository_Factory(serviceProvider, contextProvider);
  }

  /**
   * Constructs directly with no provider involved, for callers that already hold both
   * dependencies.
   */
  public static LoginRepository newInstance(APIs service, Context context) {
    return new LoginRepository(service, context);
  }
}
