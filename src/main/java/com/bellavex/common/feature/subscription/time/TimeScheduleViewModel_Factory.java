/*
 * Builds TimeScheduleViewModel objects. get() constructs the view model with a
 * SubscriptionsRepository from its provider and then sets configPrefs through
 * TemplateViewModel_MembersInjector. Construction must come first since the member is set on the
 * new object. The static create() and newInstance() split the factory's creation from the bare
 * construction step.
 */
package com.bellavex.common.feature.subscription.time;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeScheduleViewModel_Factory implements Factory<TimeScheduleViewModel> {
  private final Provider<SubscriptionsRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public TimeScheduleViewModel_Factory(Provider<SubscriptionsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public TimeScheduleViewModel get() {
    // Providers are re-queried on every get(), so sharing of the repository depends on provider
    // scope.
    TimeScheduleViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static TimeScheduleViewModel_Factory create(
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new TimeScheduleViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  public static TimeScheduleViewModel newInstance(SubscriptionsRepository repository) {
    // This step alone leaves configPrefs unset.
    return new TimeScheduleViewModel(repository);
  }
}
