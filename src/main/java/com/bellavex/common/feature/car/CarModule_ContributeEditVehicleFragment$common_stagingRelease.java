/*
 * Registers EditVehicleFragment with dagger.android. The bound method puts this subcomponent's
 * factory into a map keyed by the fragment class. When the fragment asks to be injected, the
 * dispatching injector finds that factory by class, creates a fragment-scoped subcomponent and
 * fills the fragment's fields.
 */
package com.bellavex.common.feature.car;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.car.edit.EditVehicleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.class
)
public abstract class CarModule_ContributeEditVehicleFragment$common_stagingRelease {
  /**
   * The private constructor stops instantiation, because the module only declares abstract
   * bindings.
   */
  private CarModule_ContributeEditVehicleFragment$common_stagingRelease() {}

  /**
   * Without this map entry, injecting an EditVehicleFragment finds no factory for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(EditVehicleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditVehicleFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface EditVehicleFragmentSubcomponent extends AndroidInjector<EditVehicleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditVehicleFragment> {}
  }
}
