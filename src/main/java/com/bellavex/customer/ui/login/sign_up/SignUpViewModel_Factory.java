/*
 * Produces SignUpViewModel instances for injection. get() takes a Context, a login repository and
 * a city repository from their providers, passes them to the constructor, and then sets the
 * configuration prefs field through the template view-model injector before returning the object.
 */
package com.bellavex.customer.ui.login.sign_up;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CityRepository;
import com.bellavex.customer.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  /**
   * Stores all four providers without calling any of them, so a failing binding shows up only when
   * get() runs.
   */
  public SignUpViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> repositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Providers are read in constructor order: context, login repository, then city repository. If
    // any of them throws, the view model is never created.
    SignUpViewModel instance = newInstance(contextProvider.get(), repositoryProvider.get(), cityRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SignUpViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> repositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SignUpViewModel_Factory(contextProvider, repositoryProvider, cityRepositoryProvider, configPrefsProvider);
  }

  /**
   * Constructor-only path: the configuration prefs field stays unset unless the caller injects it
   * separately.
   */
  public static SignUpViewModel newInstance(Context context, LoginRepository repository,
      CityRepository cityRepository) {
    return new SignUpViewModel(context, repository, cityRepository);
  }
}
