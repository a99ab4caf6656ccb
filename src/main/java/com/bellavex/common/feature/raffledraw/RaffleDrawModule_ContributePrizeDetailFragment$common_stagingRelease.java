/*
 * Registers PrizeDetailFragment with Dagger's Android injection. It declares a subcomponent for
 * that fragment and binds the subcomponent's factory into a map keyed by the fragment class. When
 * the fragment is injected, the dispatching injector finds its class in that map, creates the
 * subcomponent and injects the fragment's fields.
 */
package com.bellavex.common.feature.raffledraw;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.class)
public abstract class RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease {
  /**
   * The module is abstract and only declares bindings, so nothing needs to create it.
   */
  private RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(PrizeDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrizeDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PrizeDetailFragmentSubcomponent extends AndroidInjector<PrizeDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrizeDetailFragment> {
    }
  }
}
