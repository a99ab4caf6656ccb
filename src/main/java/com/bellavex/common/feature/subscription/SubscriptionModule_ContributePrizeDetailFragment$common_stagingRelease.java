/*
 * Makes PrizeDetailFragment injectable through Dagger's Android injector by declaring a
 * subcomponent for it and adding that subcomponent's factory to the map keyed by fragment class.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.feature.raffledraw.PrizeDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.class)
public abstract class SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease {
  private SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease() {}

  /**
   * Binds makes the map value the subcomponent's Factory itself; the dispatching injector calls it
   * to create the subcomponent that injects the fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PrizeDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrizeDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PrizeDetailFragmentSubcomponent extends AndroidInjector<PrizeDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrizeDetailFragment> {}
  }
}
