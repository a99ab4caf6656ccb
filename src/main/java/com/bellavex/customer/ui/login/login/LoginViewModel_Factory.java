/*
 * Creates a LoginViewModel on request. get() builds it through its constructor with a login
 * repository and a Context, then sets its configuration prefs field through the shared template
 * view-model injector.
 */
package com.bellavex.customer.ui.login.login;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.customer.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<IConfigurationPrefs> configPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(repositoryProvider.get(), contextProvider.get());
    // The prefs field is injected after construction, so it is still unset while the
    // LoginViewModel constructor runs and must not be read there.
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<IConfigurationPrefs> configPrefsProvider) {
    return new LoginViewModel_Factory(repositoryProvider, contextProvider, configPrefsProvider);
  }

  /**
   * Builds the view model from plain instances without the prefs injection, so callers of this
   * path must set that field themselves.
   */
  public static LoginViewModel newInstance(LoginRepository repository, Context context) {
    return new LoginViewModel(repository, context);
  }
}
