/*
 * Builds ScheduleEditViewModel objects. get() fetches a SubscriptionsRepository and a
 * FAQsRepository from their providers, passes them to the constructor in that order, and only then
 * injects configPrefs via TemplateViewModel_MembersInjector. create() bundles the three providers
 * into a factory. newInstance() performs construction only, leaving configPrefs unset until
 * someone injects it.
 */
package com.bellavex.common.feature.subscription.schedule;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.FAQsRepository;
import com.bellavex.common.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleEditViewModel_Factory implements Factory<ScheduleEditViewModel> {
  private final Provider<SubscriptionsRepository> repositoryProvider;

  /**
   * Supplies the FAQ repository, which is the second constructor argument.
   */
  private final Provider<FAQsRepository> faQsRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ScheduleEditViewModel_Factory(Provider<SubscriptionsRepository> repositoryProvider,
      Provider<FAQsRepository> faQsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.faQsRepositoryProvider = faQsRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ScheduleEditViewModel get() {
    // A new constructor parameter would need a matching provider field, constructor argument and
    // create() parameter here. Otherwise this call no longer matches the view model's constructor.
    ScheduleEditViewModel instance = newInstance(repositoryProvider.get(), faQsRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ScheduleEditViewModel_Factory create(
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<FAQsRepository> faQsRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ScheduleEditViewModel_Factory(repositoryProvider, faQsRepositoryProvider, configPrefsProvider);
  }

  public static ScheduleEditViewModel newInstance(SubscriptionsRepository repository,
      FAQsRepository faQsRepository) {
    return new ScheduleEditViewModel(repository, faQsRepository);
  }
}
