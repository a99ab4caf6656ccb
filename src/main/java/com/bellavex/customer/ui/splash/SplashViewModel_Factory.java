/*
 * Builds SplashViewModel instances in two steps. get() passes seven provider values to the
 * constructor, then sets the configuration prefs field inherited from the template view model. The
 * factory keeps no instance, so whether repeated get() calls share objects depends only on what
 * the providers return. newInstance does just the constructor step and leaves any field injection
 * to the caller.
 */
package com.bellavex.customer.ui.splash;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.customer.repository.LanguageRepository;
import com.bellavex.customer.repository.LoginRepository;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<MapViewModel> mapViewModelProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Used only after construction, for the inherited config prefs field; prefsProvider, which has
   * the same type, goes to the constructor instead.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SplashViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<MapViewModel> mapViewModelProvider, Provider<Analytics> analyticsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.mapViewModelProvider = mapViewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public SplashViewModel get() {
    // Construction has to come first because field injection needs an existing object, so the
    // config prefs field is still unset while the constructor runs.
    SplashViewModel instance = newInstance(contextProvider.get(), loginRepositoryProvider.get(), languageRepositoryProvider.get(), prefsProvider.get(), appPrefsProvider.get(), mapViewModelProvider.get(), analyticsProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<MapViewModel> mapViewModelProvider, Provider<Analytics> analyticsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SplashViewModel_Factory(contextProvider, loginRepositoryProvider, languageRepositoryProvider, prefsProvider, appPrefsProvider, mapViewModelProvider, analyticsProvider, configPrefsProvider);
  }

  /**
   * Performs no field injection, so an instance built here has no config prefs until
   * injectConfigPrefs or a members injector is applied to it.
   */
  public static SplashViewModel newInstance(Context context, LoginRepository loginRepository,
      LanguageRepository languageRepository, IConfigurationPrefs prefs, AppPrefs appPrefs,
      MapViewModel mapViewModel, Analytics analytics) {
    return new SplashViewModel(context, loginRepository, languageRepository, prefs, appPrefs, mapViewModel, analytics);
  }
}
