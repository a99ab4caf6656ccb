/*
 * Builds NotificationListViewModel objects for Dagger. get() constructs one with a
 * NotificationRepository from the first provider, then writes IConfigurationPrefs into it through
 * TemplateViewModel_MembersInjector. The order matters, because the field write needs the finished
 * instance. create only wraps the two providers, and newInstance performs the constructor step
 * alone.
 */
package com.bellavex.common.feature.notification;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<NotificationRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public NotificationListViewModel_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // Both providers are queried again on every get(), so sharing across instances depends on how
    // those providers are scoped.
    NotificationListViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static NotificationListViewModel_Factory create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new NotificationListViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  /**
   * Passes only the repository; an instance made this way has no config prefs until a members
   * injector runs on it.
   */
  public static NotificationListViewModel newInstance(NotificationRepository repository) {
    return new NotificationListViewModel(repository);
  }
}
