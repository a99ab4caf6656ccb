/*
 * Builds a BaseOrderViewModel in two steps. The repository, analytics and notification list view
 * model go to its constructor through newInstance, then the configuration prefs are set as a field
 * through the TemplateViewModel helper. Each get call produces a new object.
 */
package com.bellavex.common.feature.order;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.notification.NotificationListViewModel;
import com.bellavex.common.repository.BookOrderRepository;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseOrderViewModel_Factory implements Factory<BaseOrderViewModel> {
  private final Provider<BookOrderRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationListViewModel> notificationListViewModelProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public BaseOrderViewModel_Factory(Provider<BookOrderRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationListViewModel> notificationListViewModelProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationListViewModelProvider = notificationListViewModelProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public BaseOrderViewModel get() {
    // Constructor first, field second: the configPrefs field is still unset while the constructor
    // runs, so constructor code cannot rely on it.
    BaseOrderViewModel instance = newInstance(repositoryProvider.get(), analyticsProvider.get(), notificationListViewModelProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  // Only stores the providers; nothing is resolved until get is called.
  public static BaseOrderViewModel_Factory create(
      Provider<BookOrderRepository> repositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<NotificationListViewModel> notificationListViewModelProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new BaseOrderViewModel_Factory(repositoryProvider, analyticsProvider, notificationListViewModelProvider, configPrefsProvider);
  }

  // Passes constructor dependencies only, so a caller using this directly gets an object without
  // configPrefs unless it sets that field itself.
  public static BaseOrderViewModel newInstance(BookOrderRepository repository, Analytics analytics,
      NotificationListViewModel notificationListViewModel) {
    return new BaseOrderViewModel(repository, analytics, notificationListViewModel);
  }
}
