/*
 * Produces ScheduleOrdersViewModel instances for Dagger. get pulls a ServiceRepository and a
 * SubscriptionsRepository from their providers, passes both to the constructor through
 * newInstance, and then sets the configuration preferences with the shared TemplateViewModel
 * injector. Construction always happens before the preferences are set, so the constructor runs
 * without them.
 */
package com.bellavex.customer.ui.order.list.schedule;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.customer.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleOrdersViewModel_Factory implements Factory<ScheduleOrdersViewModel> {
  private final Provider<ServiceRepository> repositoryProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ScheduleOrdersViewModel_Factory(Provider<ServiceRepository> repositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ScheduleOrdersViewModel get() {
    // The arguments are passed in the order the constructor declares: the service repository
    // first, then the subscriptions repository. Both providers are asked afresh on each get call,
    // so how instances are shared depends on each binding's scope.
    ScheduleOrdersViewModel instance = newInstance(repositoryProvider.get(), subscriptionsRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ScheduleOrdersViewModel_Factory create(
      Provider<ServiceRepository> repositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ScheduleOrdersViewModel_Factory(repositoryProvider, subscriptionsRepositoryProvider, configPrefsProvider);
  }

  /**
   * Returns a view model holding both repositories but no configuration preferences; get or the
   * members injector supplies those afterward.
   */
  public static ScheduleOrdersViewModel newInstance(ServiceRepository repository,
      SubscriptionsRepository subscriptionsRepository) {
    return new ScheduleOrdersViewModel(repository, subscriptionsRepository);
  }
}
