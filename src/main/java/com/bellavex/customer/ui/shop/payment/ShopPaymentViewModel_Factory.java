/*
 * Supplies ShopPaymentViewModel objects to Dagger. Each one is constructed with a CardRepository
 * from its provider, and then the TemplateViewModel injector sets the configuration preferences in
 * the inherited field. The two providers are read in that order on every get() call.
 */
package com.bellavex.customer.ui.shop.payment;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopPaymentViewModel_Factory implements Factory<ShopPaymentViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ShopPaymentViewModel_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ShopPaymentViewModel get() {
    // The card repository is the only constructor dependency.
    ShopPaymentViewModel instance = newInstance(cardRepositoryProvider.get());
    // Done after construction, so configPrefs is not available inside the constructor.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ShopPaymentViewModel_Factory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ShopPaymentViewModel_Factory(cardRepositoryProvider, configPrefsProvider);
  }

  /**
   * Builds the object without setting configPrefs.
   */
  public static ShopPaymentViewModel newInstance(CardRepository cardRepository) {
    return new ShopPaymentViewModel(cardRepository);
  }
}
