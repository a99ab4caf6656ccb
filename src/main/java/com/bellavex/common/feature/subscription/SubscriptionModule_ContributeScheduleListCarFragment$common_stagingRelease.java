/*
 * Makes ScheduleListFragment injectable through Dagger's Android injector by declaring a
 * subcomponent for it and putting that subcomponent's factory into the map keyed by fragment
 * class.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.subscription.schedule.ScheduleListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent.class)
public abstract class SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease {
  private SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ScheduleListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleListFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped on the subcomponent lets bindings marked with the same scope be kept once per
   * subcomponent instance, and each injected fragment gets its own subcomponent from the factory.
   */
  @FragmentScoped
  @Subcomponent
  public interface ScheduleListFragmentSubcomponent extends AndroidInjector<ScheduleListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleListFragment> {}
  }
}
