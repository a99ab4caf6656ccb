/*
 * Creates ShopViewModel instances for Dagger. get passes the shop repository from its provider to
 * the constructor, then sets the configuration prefs inherited from the template view model from
 * the second provider. Each get call asks both providers once, so whether repeated calls share one
 * repository depends on how that provider is bound.
 */
package com.bellavex.customer.ui.shop;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<ShopRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ShopViewModel_Factory(Provider<ShopRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ShopViewModel get() {
    // Constructor injection happens first, so the config prefs are not yet set while the
    // constructor runs.
    ShopViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ShopViewModel_Factory create(Provider<ShopRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ShopViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * Skips field injection; a caller using this directly must set the config prefs itself.
   */
  public static ShopViewModel newInstance(ShopRepository repository) {
    return new ShopViewModel(repository);
  }
}
