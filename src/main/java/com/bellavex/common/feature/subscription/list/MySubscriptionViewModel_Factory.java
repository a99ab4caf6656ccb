/*
 * Builds MySubscriptionViewModel objects in two steps. get() pulls a SubscriptionsRepository for
 * the constructor, then sets the configPrefs member through TemplateViewModel_MembersInjector.
 * That order is required because a member can only be set on an object that already exists.
 * create() wraps the two providers, and newInstance() does the construction step alone.
 */
package com.bellavex.common.feature.subscription.list;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySubscriptionViewModel_Factory implements Factory<MySubscriptionViewModel> {
  private final Provider<SubscriptionsRepository> repositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MySubscriptionViewModel_Factory(Provider<SubscriptionsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public MySubscriptionViewModel get() {
    // Each get() asks both providers again, so whether the repository or preferences object is
    // shared between view models depends on the providers' scoping.
    MySubscriptionViewModel instance = newInstance(repositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static MySubscriptionViewModel_Factory create(
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MySubscriptionViewModel_Factory(repositoryProvider, configPrefsProvider);
  }

  public static MySubscriptionViewModel newInstance(SubscriptionsRepository repository) {
    // A caller using newInstance() directly must inject configPrefs itself afterwards.
    return new MySubscriptionViewModel(repository);
  }
}
