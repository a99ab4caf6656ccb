/*
 * Makes ScheduleEditFragment injectable through Dagger's Android injector by declaring a
 * subcomponent for it and adding that subcomponent's factory to the map keyed by fragment class.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.feature.subscription.schedule.ScheduleEditFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent.class)
public abstract class SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease {
  /**
   * The private constructor stops instantiation; Dagger only reads the abstract binding
   * declarations of this module.
   */
  private SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ScheduleEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ScheduleEditFragmentSubcomponent extends AndroidInjector<ScheduleEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleEditFragment> {}
  }
}
