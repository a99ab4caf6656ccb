/*
 * Supplies TutorialRepository objects to Dagger from two providers: the APIs service and an
 * Android Context.
 */
package com.bellavex.customer.repository;

import android.content.Context;

import com.bellavex.customer.service.APIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialRepository_Factory implements Factory<TutorialRepository> {
  private final Provider<APIs> serviceProvider;

  private final Provider<Context> contextProvider;

  public TutorialRepository_Factory(Provider<APIs> serviceProvider,
      Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TutorialRepository get() {
    // Pulls both dependencies on every call and builds a new repository from them, so two calls
    // never return the same object from this factory.
    return newInstance(serviceProvider.get(), contextProvider.get());
  }

  public static TutorialRepository_Factory create(Provider<APIs> serviceProvider,
      Provider<Context> contextProvider) {
    return new TutorialRepository_Factory(serviceProvider, contextProvider);
  }

  /**
   * Static path for building a repository directly when both dependencies are already at hand.
   */
  public static TutorialRepository newInstance(APIs service, Context context) {
    return new TutorialRepository(service, context);
  }
}
