/*
 * Lets dagger.android inject SelectDateTimeScheduleFragment. The module declares a subcomponent
 * for that fragment and places the subcomponent's Factory in a map keyed by the fragment class.
 * The injector looks up a fragment's class in that map and builds a fresh subcomponent from the
 * factory to inject it.
 */
package com.bellavex.common.feature.subscription;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.subscription.schedule.SelectDateTimeScheduleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent.class
)
public abstract class SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease {
  private SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(SelectDateTimeScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectDateTimeScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SelectDateTimeScheduleFragmentSubcomponent extends
      AndroidInjector<SelectDateTimeScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectDateTimeScheduleFragment> {
    }
  }
}
