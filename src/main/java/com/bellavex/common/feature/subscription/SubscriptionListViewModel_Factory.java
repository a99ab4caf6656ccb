/*
 * Creates a new SubscriptionListViewModel on every get call. The repository goes into the
 * constructor, then the config prefs field declared by TemplateViewModel is set through that
 * class's injector helper. The two steps must run in this order because the field can only be set
 * on an instance that already exists.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionListViewModel_Factory implements Factory<SubscriptionListViewModel> {
  private final Provider<SubscriptionsRepository> subsRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SubscriptionListViewModel_Factory(Provider<SubscriptionsRepository> subsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.subsRepositoryProvider = subsRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public SubscriptionListViewModel get() {
    SubscriptionListViewModel instance = newInstance(subsRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SubscriptionListViewModel_Factory create(
      Provider<SubscriptionsRepository> subsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SubscriptionListViewModel_Factory(subsRepositoryProvider, configPrefsProvider);
  }

  /**
   * Returns a view model whose config prefs field is still unset; only get fills it after calling
   * here.
   */
  public static SubscriptionListViewModel newInstance(SubscriptionsRepository subsRepository) {
    return new SubscriptionListViewModel(subsRepository);
  }
}
