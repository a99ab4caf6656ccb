/*
 * Builds PaymentViewModel objects for the dependency graph. get() takes a card repository and a
 * preferences object from their providers and passes them to the constructor. It then sets a
 * second preferences object through the shared base view-model injector before returning. The two
 * preference providers are separate, so they may hand back different objects or the same one.
 */
package com.bellavex.customer.ui.payment;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public PaymentViewModel_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<IConfigurationPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Construction must come first, because the field injection on the next line needs an existing
    // instance.
    PaymentViewModel instance = newInstance(cardRepositoryProvider.get(), prefsProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static PaymentViewModel_Factory create(
      Provider<CardRepository> cardRepositoryProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new PaymentViewModel_Factory(cardRepositoryProvider, prefsProvider, configPrefsProvider);
  }

  /**
   * Calling this directly builds the view model from ready dependencies, but it skips the
   * configPrefs injection that get() adds.
   */
  public static PaymentViewModel newInstance(CardRepository cardRepository,
      IConfigurationPrefs prefs) {
    return new PaymentViewModel(cardRepository, prefs);
  }
}
