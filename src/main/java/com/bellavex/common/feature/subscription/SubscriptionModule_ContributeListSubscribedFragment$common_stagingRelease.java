/*
 * Registers how ListSubscribedFragment instances get injected: the module declares a subcomponent
 * for that fragment and puts the subcomponent's factory into the class-keyed map that Dagger's
 * Android injector looks up.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.feature.subscription.list.ListSubscribedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent.class)
public abstract class SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease {
  private SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease() {}

  /**
   * The ClassKey is the map key; Dagger rejects two entries with the same class key in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(ListSubscribedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ListSubscribedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ListSubscribedFragmentSubcomponent extends AndroidInjector<ListSubscribedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListSubscribedFragment> {}
  }
}
