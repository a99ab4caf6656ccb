/*
 * Dagger module that makes PickupLocationFragment injectable through dagger.android. It declares a
 * subcomponent for the fragment and binds that subcomponent's factory into the class-keyed map of
 * AndroidInjector factories.
 */
package com.bellavex.common.feature.recovery;

import com.bellavex.common.feature.recovery.pickup.PickupLocationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent.class
)
public abstract class RecoveryModule_ContributePickupLocationFragment$common_stagingRelease {
  private RecoveryModule_ContributePickupLocationFragment$common_stagingRelease() {}

  /**
   * The ClassKey entry is how a dispatching injector finds this factory when asked to inject a
   * PickupLocationFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PickupLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickupLocationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PickupLocationFragmentSubcomponent extends AndroidInjector<PickupLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickupLocationFragment> {}
  }
}
