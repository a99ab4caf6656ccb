/*
 * Connects ScheduleFutureFragment to Dagger's Android injection: a subcomponent is declared for
 * that fragment and its factory is added to the map keyed by fragment class.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.feature.subscription.schedule.ScheduleFutureFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent.class)
public abstract class SubscriptionModule_ContributeScheduleFragment$common_stagingRelease {
  private SubscriptionModule_ContributeScheduleFragment$common_stagingRelease() {}

  /**
   * The class key, not the module's name, decides which fragment this entry serves, here
   * ScheduleFutureFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleFutureFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleFutureFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ScheduleFutureFragmentSubcomponent extends AndroidInjector<ScheduleFutureFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleFutureFragment> {}
  }
}
