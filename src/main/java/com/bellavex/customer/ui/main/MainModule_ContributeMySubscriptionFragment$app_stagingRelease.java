/*
 * Adds MySubscriptionFragment to the fragments that dagger.android can inject. Injection finds the
 * fragment's class in a map of factories, then builds a subcomponent for that single fragment.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.subscription.MySubscriptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.class)
public abstract class MainModule_ContributeMySubscriptionFragment$app_stagingRelease {
  private MainModule_ContributeMySubscriptionFragment$app_stagingRelease() {}

  /**
   * The entry is keyed by MySubscriptionFragment.class; any other class falls through to other
   * entries or fails the lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(MySubscriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MySubscriptionFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, the subcomponent inherits its parent's bindings and adds only its
   * FragmentScoped lifetime.
   */
  @Subcomponent
  @FragmentScoped
  public interface MySubscriptionFragmentSubcomponent extends AndroidInjector<MySubscriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MySubscriptionFragment> {
    }
  }
}
