/*
 * Registers injection for SetupScheduleListFragment. The nested subcomponent's factory is bound
 * into the class-keyed Android injector map. The module annotation attaches that subcomponent to
 * the component that installs this module.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.schedule.SetupScheduleListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease {
  private BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease() {}

  /**
   * Binding the factory to the wildcard type lets entries for different fragment types share one
   * map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(SetupScheduleListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SetupScheduleListFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SetupScheduleListFragmentSubcomponent extends AndroidInjector<SetupScheduleListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SetupScheduleListFragment> {}
  }
}
