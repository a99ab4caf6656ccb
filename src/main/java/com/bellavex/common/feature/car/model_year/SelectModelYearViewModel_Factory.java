/*
 * Produces SelectModelYearViewModel instances. get() takes a CarRepository and a Context from
 * their providers and passes them to the constructor in that order. It then sets the configuration
 * prefs on the new instance through the base view model's injector. create only stores the three
 * providers, and nothing is fetched until get() runs.
 */
package com.bellavex.common.feature.car.model_year;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectModelYearViewModel_Factory implements Factory<SelectModelYearViewModel> {
  private final Provider<CarRepository> repositoryProvider;

  /**
   * The Context is obtained fresh on each get(), so which context the view model receives depends
   * on that provider's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SelectModelYearViewModel_Factory(Provider<CarRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public SelectModelYearViewModel get() {
    // The repository must come before the context, to match newInstance's parameter order.
    SelectModelYearViewModel instance = newInstance(repositoryProvider.get(), contextProvider.get());
    // The prefs are injected after construction because they live in an inherited field set
    // through the base injector.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SelectModelYearViewModel_Factory create(
      Provider<CarRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SelectModelYearViewModel_Factory(repositoryProvider, contextProvider, configPrefsProvider);
  }

  /**
   * This path skips the prefs injection that get() performs.
   */
  public static SelectModelYearViewModel newInstance(CarRepository repository, Context context) {
    return new SelectModelYearViewModel(repository, context);
  }
}
