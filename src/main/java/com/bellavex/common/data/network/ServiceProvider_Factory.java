/*
 * Constructs a ServiceProvider straight from its constructor, which takes only the configuration
 * prefs. get() resolves the prefs provider once per call and returns a new ServiceProvider each
 * time.
 */
package com.bellavex.common.data.network;

import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProvider_Factory implements Factory<ServiceProvider> {
  private final Provider<IConfigurationPrefs> prefsProvider;

  public ServiceProvider_Factory(Provider<IConfigurationPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ServiceProvider get() {
    return newInstance(prefsProvider.get());
  }

  public static ServiceProvider_Factory create(Provider<IConfigurationPrefs> prefsProvider) {
    return new ServiceProvider_Factory(prefsProvider);
  }

  /**
   * This static form lets a caller build a ServiceProvider from an already-resolved prefs object
   * without a Provider.
   */
  public static ServiceProvider newInstance(IConfigurationPrefs prefs) {
    return new ServiceProvider(prefs);
  }
}
