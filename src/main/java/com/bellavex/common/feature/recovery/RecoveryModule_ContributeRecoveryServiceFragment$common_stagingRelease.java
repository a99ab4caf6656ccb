/*
 * Dagger module that makes RecoveryServicesFragment injectable through dagger.android. It declares
 * a subcomponent for the fragment and binds that subcomponent's factory into the class-keyed map
 * of AndroidInjector factories.
 */
package com.bellavex.common.feature.recovery;

import com.bellavex.common.feature.recovery.services.RecoveryServicesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent.class
)
public abstract class RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease {
  private RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease() {}

  /**
   * A dispatching injector looks up this factory by the RecoveryServicesFragment class key when it
   * injects that fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(RecoveryServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecoveryServicesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RecoveryServicesFragmentSubcomponent extends AndroidInjector<RecoveryServicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecoveryServicesFragment> {}
  }
}
