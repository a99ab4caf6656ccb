/*
 * Builds UpdateInfoViewModel objects in two steps. The update-info repository, prefs, city
 * repository and Context are passed to the constructor, and then the configPrefs field that
 * TemplateViewModel declares is set. The same class also offers newInstance for building the
 * object by hand, which skips the field step.
 */
package com.bellavex.common.feature.user_info;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.CityRepository;
import com.bellavex.common.repository.UpdateInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInfoViewModel_Factory implements Factory<UpdateInfoViewModel> {
  private final Provider<UpdateInfoRepository> updateInfoRepositoryProvider;

  private final Provider<IConfigurationPrefs> prefsProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Same type as prefsProvider, but this one feeds the inherited field rather than the
   * constructor; both may give the same object.
   */
  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public UpdateInfoViewModel_Factory(
      Provider<UpdateInfoRepository> updateInfoRepositoryProvider, Provider<IConfigurationPrefs> prefsProvider,
      Provider<CityRepository> cityRepositoryProvider, Provider<Context> contextProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.updateInfoRepositoryProvider = updateInfoRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.contextProvider = contextProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * The field is set only after the constructor returns, so code run inside the
   * UpdateInfoViewModel constructor cannot rely on configPrefs yet. Each call makes a new view
   * model.
   */
  @Override
  public UpdateInfoViewModel get() {
    UpdateInfoViewModel instance = newInstance(updateInfoRepositoryProvider.get(), prefsProvider.get(), cityRepositoryProvider.get(), contextProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static UpdateInfoViewModel_Factory create(
      Provider<UpdateInfoRepository> updateInfoRepositoryProvider,
      Provider<IConfigurationPrefs> prefsProvider, Provider<CityRepository> cityRepositoryProvider,
      Provider<Context> contextProvider, Provider<IConfigurationPrefs> configPrefsProvider) {
    return new UpdateInfoViewModel_Factory(updateInfoRepositoryProvider, prefsProvider, cityRepositoryProvider, contextProvider, configPrefsProvider);
  }

  /**
   * Only calls the constructor, so a view model made here has configPrefs unset until a members
   * injector or get fills it.
   */
  public static UpdateInfoViewModel newInstance(UpdateInfoRepository updateInfoRepository,
      IConfigurationPrefs prefs, CityRepository cityRepository, Context context) {
    return new UpdateInfoViewModel(updateInfoRepository, prefs, cityRepository, context);
  }
}
