/*
 * Registers a Dagger subcomponent that can inject MapFragment. The binding puts the subcomponent's
 * factory into the multibound map of AndroidInjector factories, keyed by MapFragment.class, and
 * dagger.android looks it up there when a MapFragment asks to be injected. Objects bound
 * @FragmentScoped inside it last as long as that one subcomponent.
 */
package com.bellavex.common.feature.map;

import com.bellavex.common.di.scope.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.class)
public abstract class MapModule_ContributeMapFragment$common_stagingRelease {
  /**
   * The private constructor keeps the class a pure module declaration that is never instantiated.
   */
  private MapModule_ContributeMapFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapFragment> {}
  }
}
