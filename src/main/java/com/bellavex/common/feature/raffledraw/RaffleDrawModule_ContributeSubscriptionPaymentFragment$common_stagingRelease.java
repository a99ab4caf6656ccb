/*
 * Registers SubscriptionPaymentFragment with Dagger's Android injection. It declares a
 * subcomponent for the fragment and binds the subcomponent's factory into the injector map under
 * the fragment's class.
 */
package com.bellavex.common.feature.raffledraw;

import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.class)
public abstract class RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease {
  private RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(SubscriptionPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionPaymentFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent an inject method for the fragment; the nested
   * Factory takes the fragment instance and creates the subcomponent for it.
   */
  @Subcomponent
  public interface SubscriptionPaymentFragmentSubcomponent extends AndroidInjector<SubscriptionPaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionPaymentFragment> {
    }
  }
}
