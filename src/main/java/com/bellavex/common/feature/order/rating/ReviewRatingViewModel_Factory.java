/*
 * Builds ReviewRatingViewModel instances for Dagger. get takes a repository and an Analytics
 * instance from their providers and passes them to the constructor through newInstance. It then
 * sets the configuration preferences through TemplateViewModel_MembersInjector. Each get call asks
 * every provider again, so whether instances are shared depends on how those bindings are scoped.
 */
package com.bellavex.common.feature.order.rating;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.NinjaRepository;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewRatingViewModel_Factory implements Factory<ReviewRatingViewModel> {
  private final Provider<NinjaRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public ReviewRatingViewModel_Factory(Provider<NinjaRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ReviewRatingViewModel get() {
    ReviewRatingViewModel instance = newInstance(repositoryProvider.get(), analyticsProvider.get());
    // The preferences are applied only after the constructor returns, so constructor code cannot
    // rely on them.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static ReviewRatingViewModel_Factory create(Provider<NinjaRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<IConfigurationPrefs> configPrefsProvider) {
    return new ReviewRatingViewModel_Factory(repositoryProvider, analyticsProvider, configPrefsProvider);
  }

  /**
   * Calls only the constructor and leaves the configuration preferences unapplied; get adds them
   * afterwards.
   */
  public static ReviewRatingViewModel newInstance(NinjaRepository repository, Analytics analytics) {
    return new ReviewRatingViewModel(repository, analytics);
  }
}
