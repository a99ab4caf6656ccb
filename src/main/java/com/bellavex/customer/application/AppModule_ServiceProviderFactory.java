/*
 * Dagger factory for ServiceProvider: instead of a Context, it reads IConfigurationPrefs from its
 * provider and hands it to AppModule.serviceProvider, returning the module's result after a
 * non-null check.
 */
package com.bellavex.customer.application;

import com.bellavex.common.data.network.ServiceProvider;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ServiceProviderFactory implements Factory<ServiceProvider> {
  private final AppModule module;

  private final Provider<IConfigurationPrefs> prefsProvider;

  public AppModule_ServiceProviderFactory(AppModule module,
      Provider<IConfigurationPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ServiceProvider get() {
    // The prefs are fetched on every get(), so the ServiceProvider is built from whatever
    // IConfigurationPrefs the provider returns at that moment.
    return serviceProvider(module, prefsProvider.get());
  }

  public static AppModule_ServiceProviderFactory create(AppModule module,
      Provider<IConfigurationPrefs> prefsProvider) {
    return new AppModule_ServiceProviderFactory(module, prefsProvider);
  }

  public static ServiceProvider serviceProvider(AppModule instance, IConfigurationPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.serviceProvider(prefs));
  }
}
