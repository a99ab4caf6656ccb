package com.bellavex.common.feature.subscription.topups;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TopUpsPaymentViewModel objects. get() creates the view model from a
 * SubscriptionsRepository supplied by its provider, then sets configPrefs through
 * TemplateViewModel_MembersInjector. The member can only be set after construction. create() wraps
 * the providers, and newInstance() offers construction without injection.
 */
public final class TopUpsPaymentViewModel_Factory implements Factory<TopUpsPaymentViewModel> {
  private final Provider<SubscriptionsRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TopUpsPaymentViewModel_Factory(Provider<SubscriptionsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public TopUpsPaymentViewModel get() {
    // Both providers are asked again for each new view model, so reuse of their objects follows
    // provider scope.
    TopUpsPaymentViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static TopUpsPaymentViewModel_Factory create(
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TopUpsPaymentViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  public static TopUpsPaymentViewModel newInstance(SubscriptionsRepository repository) {
    // Objects made here still lack configPrefs until injected.
    return new TopUpsPaymentViewModel(repository);
  }
}
