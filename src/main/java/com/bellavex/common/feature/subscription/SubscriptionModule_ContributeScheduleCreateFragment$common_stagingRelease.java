/*
 * Lets ScheduleCreateFragment be injected through Dagger's Android injector: a subcomponent is
 * declared for the fragment and its factory is entered into the map keyed by fragment class.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.feature.subscription.schedule.ScheduleCreateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent.class)
public abstract class SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease {
  private SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ScheduleCreateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleCreateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ScheduleCreateFragmentSubcomponent extends AndroidInjector<ScheduleCreateFragment> {
    /**
     * The factory receives the fragment instance when it creates the subcomponent, which binds
     * that instance inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleCreateFragment> {}
  }
}
