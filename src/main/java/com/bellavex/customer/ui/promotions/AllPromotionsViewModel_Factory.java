/*
 * Creates AllPromotionsViewModel objects. get() obtains a promotion repository from its provider,
 * constructs the view model with it, then injects configuration preferences through the base
 * view-model injector and returns the result. Each get() call builds a new instance.
 */
package com.bellavex.customer.ui.promotions;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllPromotionsViewModel_Factory implements Factory<AllPromotionsViewModel> {
  private final Provider<PromotionRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public AllPromotionsViewModel_Factory(Provider<PromotionRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public AllPromotionsViewModel get() {
    AllPromotionsViewModel instance = newInstance(repositoryProvider.get());
    // Runs only after construction, since it needs the built instance.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static AllPromotionsViewModel_Factory create(
      Provider<PromotionRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new AllPromotionsViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * Takes only the repository; a caller using it directly must apply the configuration preferences
   * itself, as get() does.
   */
  public static AllPromotionsViewModel newInstance(PromotionRepository repository) {
    return new AllPromotionsViewModel(repository);
  }
}
