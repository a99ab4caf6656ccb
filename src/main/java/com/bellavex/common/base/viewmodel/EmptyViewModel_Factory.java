package com.bellavex.common.base.viewmodel;

import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyViewModel_Factory implements Factory<EmptyViewModel> {
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public EmptyViewModel_Factory(Provider<IConfigurationPrefs> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * There are no constructor dependencies; the configuration prefs arrive by field injection.
   */
  @Override
  public EmptyViewModel get() {
    EmptyViewModel instance = newInstance();
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static EmptyViewModel_Factory create(Provider<IConfigurationPrefs> configPrefsProvider) {
    return new EmptyViewModel_Factory(configPrefsProvider);
  }

  /**
   * The returned instance lacks configuration prefs until something injects them.
   */
  public static EmptyViewModel newInstance() {
    return new EmptyViewModel();
  }
}
