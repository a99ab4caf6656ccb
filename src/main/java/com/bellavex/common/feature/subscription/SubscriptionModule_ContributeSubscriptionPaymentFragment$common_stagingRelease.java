/*
 * Wires SubscriptionPaymentFragment, from the payment package, into dagger.android. Its
 * subcomponent is declared here, and the subcomponent's Factory is bound into the injector map
 * under the fragment class.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.class
)
public abstract class SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease {
  private SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(SubscriptionPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionPaymentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SubscriptionPaymentFragmentSubcomponent extends
      AndroidInjector<SubscriptionPaymentFragment> {
    /**
     * The inherited create method takes the fragment instance, which becomes bound inside the
     * subcomponent so it can be injected; a new subcomponent is built for each injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionPaymentFragment> {
    }
  }
}
