/*
 * Assembles CardRepository objects for Dagger from a CommonAPIs provider, a
 * configuration-preferences provider and a BaseConfig provider. The factory holds only the
 * providers, which puts off resolving the dependencies until get runs. get then fetches all three
 * and passes them to newInstance.
 */
package com.bellavex.common.repository;

import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.service.CommonAPIs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<CommonAPIs> apiProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<BaseConfig> baseConfigProvider;

  public CardRepository_Factory(Provider<CommonAPIs> apiProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public CardRepository get() {
    // Each call resolves all three providers again and returns a separate CardRepository.
    return newInstance(apiProvider.get(), prefsProvider.get(), baseConfigProvider.get());
  }

  public static CardRepository_Factory create(Provider<CommonAPIs> apiProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<BaseConfig> baseConfigProvider) {
    return new CardRepository_Factory(apiProvider, prefsProvider, baseConfigProvider);
  }

  /**
   * Lets code that already holds the resolved dependencies build the repository without any
   * providers.
   */
  public static CardRepository newInstance(CommonAPIs api, IConfigurationPrefs prefs,
      BaseConfig baseConfig) {
    return new CardRepository(api, prefs, baseConfig);
  }
}
