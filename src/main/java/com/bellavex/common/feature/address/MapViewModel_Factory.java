/*
 * Builds a MapViewModel from a Context and a MapRepository, then sets the configPrefs field
 * declared on TemplateViewModel. get() runs the constructor first and the field injection second.
 * As a result, configPrefs is unset while the MapViewModel constructor body runs.
 */
package com.bellavex.common.feature.address;

import android.content.Context;

import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.MapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<IConfigurationPrefs> configPrefsProvider;

  public MapViewModel_Factory(Provider<Context> contextProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    this.contextProvider = contextProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public MapViewModel get() {
    // Context is resolved before the repository, and configPrefs is resolved last, matching the
    // constructor-then-field order.
    MapViewModel instance = newInstance(contextProvider.get(), mapRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectConfigPrefs(instance, configPrefsProvider.get());
    return instance;
  }

  public static MapViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<IConfigurationPrefs> configPrefsProvider) {
    return new MapViewModel_Factory(contextProvider, mapRepositoryProvider, configPrefsProvider);
  }

  /**
   * Leaves configPrefs unset; pair it with MapViewModel_MembersInjector when building a
   * MapViewModel outside get().
   */
  public static MapViewModel newInstance(Context context, MapRepository mapRepository) {
    return new MapViewModel(context, mapRepository);
  }
}
