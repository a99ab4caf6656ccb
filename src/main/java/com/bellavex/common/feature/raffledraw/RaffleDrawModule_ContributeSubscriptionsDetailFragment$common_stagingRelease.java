/*
 * Registers SubscriptionInfoFragment with Dagger's Android injection, so the dispatching injector
 * can find that fragment's subcomponent factory by its class.
 */
package com.bellavex.common.feature.raffledraw;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease.SubscriptionInfoFragmentSubcomponent.class)
public abstract class RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease {
  private RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease() {
  }

  /**
   * The key and the factory type must name the same fragment class; the dispatching injector looks
   * up the factory by the runtime class of the fragment being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SubscriptionInfoFragmentSubcomponent extends AndroidInjector<SubscriptionInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionInfoFragment> {
    }
  }
}
