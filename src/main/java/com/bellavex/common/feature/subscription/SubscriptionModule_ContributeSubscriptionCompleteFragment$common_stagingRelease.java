/*
 * Wires SubscriptionCompleteFragment into dagger.android by declaring a subcomponent and binding
 * its Factory into the class-keyed injector map. The injector looks up the fragment's class there
 * and creates a new subcomponent for each injection.
 */
package com.bellavex.common.feature.subscription;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.class
)
public abstract class SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease {
  private SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(SubscriptionCompleteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionCompleteFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent carries no scope annotation, so Dagger rejects any scoped binding installed
   * in it.
   */
  @Subcomponent
  public interface SubscriptionCompleteFragmentSubcomponent extends
      AndroidInjector<SubscriptionCompleteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionCompleteFragment> {
    }
  }
}
