/*
 * Hooks RaffleDrawFragment into Dagger's Android injection by declaring a subcomponent for it and
 * contributing that subcomponent's factory to the map keyed by class.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.feature.raffledraw.RaffleDrawFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.class)
public abstract class SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease {
  private SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(RaffleDrawFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RaffleDrawFragmentSubcomponent.Factory builder);

  /**
   * The Subcomponent annotation lists no modules, so this subcomponent injects only with bindings
   * it inherits from its parent.
   */
  @Subcomponent
  public interface RaffleDrawFragmentSubcomponent extends AndroidInjector<RaffleDrawFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RaffleDrawFragment> {}
  }
}
