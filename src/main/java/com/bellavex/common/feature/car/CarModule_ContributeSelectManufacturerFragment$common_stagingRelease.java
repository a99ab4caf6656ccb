/*
 * Links SelectManufacturerFragment to its own subcomponent. The abstract bind method places the
 * subcomponent factory in dagger.android's map under the fragment's class. An injection request
 * from the fragment then creates one fragment-scoped subcomponent, which injects that fragment's
 * members.
 */
package com.bellavex.common.feature.car;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.class
)
public abstract class CarModule_ContributeSelectManufacturerFragment$common_stagingRelease {
  private CarModule_ContributeSelectManufacturerFragment$common_stagingRelease() {}

  /**
   * Binding the Factory here also lets the parent component create the subcomponent listed in the
   * module annotation.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectManufacturerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectManufacturerFragmentSubcomponent.Factory builder);

  /**
   * Each injected fragment gets a fresh subcomponent, so fragment-scoped objects are not shared
   * across fragment instances.
   */
  @Subcomponent
  @FragmentScoped
  public interface SelectManufacturerFragmentSubcomponent extends AndroidInjector<SelectManufacturerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectManufacturerFragment> {}
  }
}
