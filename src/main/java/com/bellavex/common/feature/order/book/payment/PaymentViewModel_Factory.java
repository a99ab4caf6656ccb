/*
 * Produces PaymentViewModel instances from the car, service-settings and card repositories plus
 * preferences. It then sets the inherited configuration preferences through
 * TemplateViewModel_MembersInjector. Inside get() construction always comes before that injection,
 * and every dependency is fetched from its provider on each call, so each call yields a new view
 * model. create() and the constructor only store the five providers.
 */
package com.bellavex.common.feature.order.book.payment;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CardRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  /**
   * Feeds the constructor's prefs parameter. It is distinct from configPrefsProvider, which feeds
   * the inherited member, even though both supply IConfigurationPrefs.
   */
  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public PaymentViewModel_Factory(Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.serviceSettingsRepositoryProvider = serviceSettingsRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public PaymentViewModel get() {
    // The four providers are read in constructor order: car, service settings, card, then prefs.
    // The fifth provider is kept for the member-injection step below.
    PaymentViewModel instance = newInstance(carRepositoryProvider.get(), serviceSettingsRepositoryProvider.get(), cardRepositoryProvider.get(), prefsProvider.get());
    // Runs after the constructor returns, so code in PaymentViewModel's constructor executes
    // before this value is assigned.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static PaymentViewModel_Factory create(
      Provider<CarRepository> carRepositoryProvider,
      Provider<ServiceSettingsRepository> serviceSettingsRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new PaymentViewModel_Factory(carRepositoryProvider, serviceSettingsRepositoryProvider, cardRepositoryProvider, prefsProvider, configPrefsProvider);
  }

  /**
   * Builds from plain values without member injection. To match the result of get(), a caller also
   * has to apply PaymentViewModel_MembersInjector.
   */
  public static PaymentViewModel newInstance(CarRepository carRepository,
      ServiceSettingsRepository serviceSettingsRepository, CardRepository cardRepository,
      IConfigurationPrefs prefs) {
    return new PaymentViewModel(carRepository, serviceSettingsRepository, cardRepository, prefs);
  }
}
