/*
 * Creates a SocketManager from a BaseConfig and the configuration prefs. The factory holds one
 * provider per constructor argument. get() resolves BaseConfig first, then the prefs, and builds
 * the object through newInstance with no module method in between.
 */
package com.bellavex.common.data.notify;

import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketManager_Factory implements Factory<SocketManager> {
  private final Provider<BaseConfig> baseConfigProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  public SocketManager_Factory(Provider<BaseConfig> baseConfigProvider, Provider<IConfigurationPrefs> prefsProvider) {
    this.baseConfigProvider = baseConfigProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SocketManager get() {
    // A new SocketManager is built on every call; this class keeps no instance between calls.
    return newInstance(baseConfigProvider.get(), prefsProvider.get());
  }

  public static SocketManager_Factory create(Provider<BaseConfig> baseConfigProvider,
      Provider<IConfigurationPrefs> prefsProvider) {
    return new SocketManager_Factory(baseConfigProvider, prefsProvider);
  }

  /**
   * Argument order matches the SocketManager constructor: config first, prefs second.
   */
  public static SocketManager newInstance(BaseConfig baseConfig, IConfigurationPrefs prefs) {
    return new SocketManager(baseConfig, prefs);
  }
}
