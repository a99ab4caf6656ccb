/*
 * Builds SelectCountryViewModel objects. The view model takes only a Context in its constructor,
 * and the inherited configPrefs field is set right after construction.
 */
package com.bellavex.common.feature.user_info.select_country;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCountryViewModel_Factory implements Factory<SelectCountryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public SelectCountryViewModel_Factory(Provider<Context> contextProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * The field is filled after the constructor, so constructor code sees it unset. A new view model
   * is made on each call.
   */
  @Override
  public SelectCountryViewModel get() {
    SelectCountryViewModel instance = newInstance(contextProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static SelectCountryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new SelectCountryViewModel_Factory(contextProvider, configPrefsProvider);
  }

  /**
   * Builds the view model directly; configPrefs stays unset unless it is injected afterwards.
   */
  public static SelectCountryViewModel newInstance(Context context) {
    return new SelectCountryViewModel(context);
  }
}
