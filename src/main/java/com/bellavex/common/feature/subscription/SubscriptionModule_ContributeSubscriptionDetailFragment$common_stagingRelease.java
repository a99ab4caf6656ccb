/*
 * Wires MySubscriptionDetailFragment into dagger.android. A subcomponent for that fragment is
 * declared, and its Factory is bound into the injector map under
 * MySubscriptionDetailFragment.class, the key the injector matches against the fragment's runtime
 * class.
 */
package com.bellavex.common.feature.subscription;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.class
)
public abstract class SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease {
  private SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(MySubscriptionDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MySubscriptionDetailFragmentSubcomponent.Factory builder);

  /**
   * Carries no scope annotation, so no scoped binding can be installed in this subcomponent.
   */
  @Subcomponent
  public interface MySubscriptionDetailFragmentSubcomponent extends
      AndroidInjector<MySubscriptionDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MySubscriptionDetailFragment> {
    }
  }
}
