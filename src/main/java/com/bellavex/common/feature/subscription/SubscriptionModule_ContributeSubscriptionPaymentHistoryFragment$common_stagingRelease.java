/*
 * Wires SubscriptionPaymentHistoryFragment into dagger.android. A fragment-scoped subcomponent is
 * declared, and its Factory is bound into the injector map keyed by the fragment class, where the
 * injector finds it from the fragment's runtime class.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentHistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent.class
)
public abstract class SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease {
  private SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(SubscriptionPaymentHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionPaymentHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SubscriptionPaymentHistoryFragmentSubcomponent extends
      AndroidInjector<SubscriptionPaymentHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionPaymentHistoryFragment> {
    }
  }
}
