/*
 * Wires SubscriptionListFragment into dagger.android by declaring its subcomponent and binding the
 * subcomponent's Factory into the class-keyed map of injector factories.
 */
package com.bellavex.common.feature.subscription;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent.class
)
public abstract class SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease {
  private SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease() {
  }

  /**
   * The binding is keyed by the exact class, so a subclass of SubscriptionListFragment would not
   * find this factory and would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SubscriptionListFragmentSubcomponent extends
      AndroidInjector<SubscriptionListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionListFragment> {
    }
  }
}
