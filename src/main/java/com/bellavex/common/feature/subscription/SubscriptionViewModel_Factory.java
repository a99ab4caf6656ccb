/*
 * Builds SubscriptionViewModel objects for the dependency graph. get() pulls a preferences object,
 * the subscriptions repository and the Analytics client from their providers and passes them to
 * the constructor through newInstance. It then sets the base view model's configPrefs member
 * through TemplateViewModel_MembersInjector. Nothing is cached, so each get() returns a new view
 * model and queries every provider again.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<SubscriptionsRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This provider is kept separate from prefsProvider: it feeds the member injection, while
   * prefsProvider feeds the constructor, and both are asked on each get().
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SubscriptionViewModel_Factory(Provider<IConfigurationPrefs> prefsProvider,
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    SubscriptionViewModel instance = newInstance(prefsProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    // Member injection needs the built instance, so it can only follow the constructor call.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SubscriptionViewModel_Factory create(Provider<IConfigurationPrefs> prefsProvider,
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SubscriptionViewModel_Factory(prefsProvider, repositoryProvider, analyticsProvider, configPrefsProvider);
  }

  /**
   * Performs only constructor injection, so callers that use it directly skip the configPrefs step
   * that get() adds.
   */
  public static SubscriptionViewModel newInstance(IConfigurationPrefs prefs,
      SubscriptionsRepository repository, Analytics analytics) {
    return new SubscriptionViewModel(prefs, repository, analytics);
  }
}
