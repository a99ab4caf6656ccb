/*
 * Registers RaffleDrawFragment with Dagger's Android injection. It adds the fragment's
 * subcomponent factory to the class-keyed injector map, which the dispatching injector reads when
 * the fragment asks to be injected.
 */
package com.bellavex.common.feature.raffledraw;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.class)
public abstract class RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease {
  private RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(RaffleDrawFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RaffleDrawFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RaffleDrawFragmentSubcomponent extends AndroidInjector<RaffleDrawFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RaffleDrawFragment> {
    }
  }
}
