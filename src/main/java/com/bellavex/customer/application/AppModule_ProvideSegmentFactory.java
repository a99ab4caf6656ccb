/*
 * Dagger factory supplying the Segment Analytics client: get() passes a Context from its provider
 * to AppModule.provideSegment and returns the module's result.
 */
package com.bellavex.customer.application;

import android.content.Context;

import com.segment.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSegmentFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSegmentFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideSegment(module, contextProvider.get());
  }

  public static AppModule_ProvideSegmentFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSegmentFactory(module, contextProvider);
  }

  public static Analytics provideSegment(AppModule instance, Context context) {
    // A null Analytics from the module raises a NullPointerException here rather than being
    // injected; any reuse of one client depends on the module or component, not on this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSegment(context));
  }
}
