/*
 * Builds OrderDetailsViewModel instances for Dagger. get asks the providers for a
 * BookOrderRepository, an Analytics and a NotificationListViewModel, passes them to the
 * constructor through newInstance, and then sets the configuration preferences through the shared
 * TemplateViewModel injector. The constructor always runs first and the preferences are set
 * second, so they are not yet set while the constructor runs.
 */
package com.bellavex.customer.ui.order.details;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.notification.NotificationListViewModel;
import com.bellavex.common.repository.BookOrderRepository;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  private final Provider<BookOrderRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationListViewModel> notificationListViewModelProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public OrderDetailsViewModel_Factory(Provider<BookOrderRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationListViewModel> notificationListViewModelProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationListViewModelProvider = notificationListViewModelProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    // Every provider is asked again on each get call. Whether two view models share a repository
    // or analytics object therefore depends on how each binding is scoped, not on this factory.
    OrderDetailsViewModel instance = newInstance(repositoryProvider.get(), analyticsProvider.get(), notificationListViewModelProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; nothing is resolved until get is called.
   */
  public static OrderDetailsViewModel_Factory create(
      Provider<BookOrderRepository> repositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<NotificationListViewModel> notificationListViewModelProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new OrderDetailsViewModel_Factory(repositoryProvider, analyticsProvider, notificationListViewModelProvider, configPrefsProvider);
  }

  /**
   * Returns an object whose configuration preferences are not set yet. Only get adds them, by
   * calling the members injector step afterward.
   */
  public static OrderDetailsViewModel newInstance(BookOrderRepository repository,
      Analytics analytics, NotificationListViewModel notificationListViewModel) {
    return new OrderDetailsViewModel(repository, analytics, notificationListViewModel);
  }
}
