/*
 * Registers MySubscriptionDetailFragment, a class from the subscription package, with Dagger's
 * Android injection from this raffle draw package. It binds that fragment's subcomponent factory
 * into the class-keyed injector map.
 */
package com.bellavex.common.feature.raffledraw;

import com.bellavex.common.feature.subscription.MySubscriptionDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.class)
public abstract class RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease {
  private RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease() {
  }

  /**
   * The map key is the fragment class itself; Dagger reports a duplicate-key error if two
   * installed modules bind the same class into this map.
   */
  @Binds
  @IntoMap
  @ClassKey(MySubscriptionDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MySubscriptionDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MySubscriptionDetailFragmentSubcomponent extends AndroidInjector<MySubscriptionDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MySubscriptionDetailFragment> {
    }
  }
}
