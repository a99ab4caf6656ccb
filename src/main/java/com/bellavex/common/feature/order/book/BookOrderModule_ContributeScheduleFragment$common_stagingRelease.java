/*
 * Makes ScheduleForLaterFragment injectable through the dispatching Android injector by mapping
 * its class to the factory of the FragmentScoped subcomponent declared here.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.schedule.ScheduleForLaterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeScheduleFragment$common_stagingRelease {
  private BookOrderModule_ContributeScheduleFragment$common_stagingRelease() {}

  /**
   * The key is the fragment class itself, so lookup matches the exact runtime class; a subclass
   * without its own entry is not found through this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleForLaterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleForLaterFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ScheduleForLaterFragmentSubcomponent extends AndroidInjector<ScheduleForLaterFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ScheduleForLaterFragment> {}
  }
}
