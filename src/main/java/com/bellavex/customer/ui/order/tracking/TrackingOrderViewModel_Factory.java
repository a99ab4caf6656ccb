/*
 * Supplies TrackingOrderViewModel instances to Dagger from five providers. get() passes the
 * service, subscriptions, analytics and book-order repository values to the constructor through
 * newInstance, then sets the configuration preferences through the TemplateViewModel members
 * injector. create and the constructor only store the providers, and nothing is fetched until
 * get() runs.
 */
package com.bellavex.customer.ui.order.tracking;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.customer.repository.ServiceRepository;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingOrderViewModel_Factory implements Factory<TrackingOrderViewModel> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  // Supplies the book-order repository, passed as the constructor's fourth argument; it is
  // separate from serviceRepositoryProvider, which supplies a different repository type.
  private final Provider<BookOrderRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TrackingOrderViewModel_Factory(Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<BookOrderRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public TrackingOrderViewModel get() {
    // Argument order follows newInstance: service, subscriptions, analytics, then book-order
    // repository. Each provider is asked again on every call, and the typed parameters stop the
    // two repositories from being swapped at compile time.
    TrackingOrderViewModel instance = newInstance(serviceRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), analyticsProvider.get(), repositoryProvider.get());
    // Runs after construction, so the view model's constructor cannot see the prefs through this
    // path.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static TrackingOrderViewModel_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<BookOrderRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TrackingOrderViewModel_Factory(serviceRepositoryProvider, subscriptionsRepositoryProvider, analyticsProvider, repositoryProvider, configPrefsProvider);
  }

  // Builds the view model with no field injection; config prefs stay unset unless they are
  // injected afterwards.
  public static TrackingOrderViewModel newInstance(ServiceRepository serviceRepository,
      SubscriptionsRepository subscriptionsRepository, Analytics analytics,
      BookOrderRepository repository) {
    return new TrackingOrderViewModel(serviceRepository, subscriptionsRepository, analytics, repository);
  }
}
