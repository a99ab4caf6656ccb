/*
 * Builds VerifyCodeViewModel objects on demand. get() collects a login repository, a Context, app
 * prefs, a map view model and an analytics client, passes all five to the constructor, and only
 * then injects the configuration prefs field through the template view-model injector. The
 * resulting view model holds two preference objects: AppPrefs given by constructor and
 * IConfigurationPrefs set as a field.
 */
package com.bellavex.customer.ui.login.verify;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.customer.repository.LoginRepository;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodeViewModel_Factory implements Factory<VerifyCodeViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppPrefs> prefsProvider;

  /**
   * The map view model arrives as an ordinary dependency. Its provider's binding decides whether
   * each get() returns a new object or one shared with other users.
   */
  private final Provider<MapViewModel> mapViewModelProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public VerifyCodeViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider,
      Provider<MapViewModel> mapViewModelProvider, Provider<Analytics> analyticsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.mapViewModelProvider = mapViewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public VerifyCodeViewModel get() {
    // Providers are queried left to right. If any of them throws, no view model is built and the
    // providers after it are not called.
    VerifyCodeViewModel instance = newInstance(repositoryProvider.get(), contextProvider.get(), prefsProvider.get(), mapViewModelProvider.get(), analyticsProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static VerifyCodeViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider,
      Provider<MapViewModel> mapViewModelProvider, Provider<Analytics> analyticsProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new VerifyCodeViewModel_Factory(repositoryProvider, contextProvider, prefsProvider, mapViewModelProvider, analyticsProvider, configPrefsProvider);
  }

  /**
   * Constructor-only path: because the configuration prefs field is not a constructor parameter,
   * callers must inject it themselves.
   */
  public static VerifyCodeViewModel newInstance(LoginRepository repository,
      Context context, AppPrefs prefs, MapViewModel mapViewModel, Analytics analytics) {
    return new VerifyCodeViewModel(repository, context, prefs, mapViewModel, analytics);
  }
}
