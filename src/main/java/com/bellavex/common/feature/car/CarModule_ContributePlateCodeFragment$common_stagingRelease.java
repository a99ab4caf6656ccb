/*
 * Makes PlateCodeFragment injectable through dagger.android. The subcomponent factory is bound
 * into the class-keyed injector map. When the fragment requests injection, the dispatcher looks
 * the factory up by PlateCodeFragment.class and builds a new fragment-scoped subcomponent for that
 * instance.
 */
package com.bellavex.common.feature.car;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.class
)
public abstract class CarModule_ContributePlateCodeFragment$common_stagingRelease {
  private CarModule_ContributePlateCodeFragment$common_stagingRelease() {}

  /**
   * The class key must be the concrete fragment class, since lookup uses the instance's class.
   */
  @Binds
  @IntoMap
  @ClassKey(PlateCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlateCodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PlateCodeFragmentSubcomponent extends AndroidInjector<PlateCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlateCodeFragment> {}
  }
}
