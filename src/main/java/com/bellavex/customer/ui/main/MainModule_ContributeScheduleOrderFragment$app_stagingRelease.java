/*
 * Registers ScheduleOrdersFragment for dagger.android injection, keyed by its class. The
 * subcomponent is created anew for each fragment instance that asks to be injected.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.class)
public abstract class MainModule_ContributeScheduleOrderFragment$app_stagingRelease {
  private MainModule_ContributeScheduleOrderFragment$app_stagingRelease() {}

  /**
   * The factory is widened to AndroidInjector.Factory<?> so it fits the shared map alongside the
   * other fragment entries.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleOrdersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduleOrdersFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent installs no modules, and FragmentScoped objects live only for one
   * ScheduleOrdersFragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface ScheduleOrdersFragmentSubcomponent extends AndroidInjector<ScheduleOrdersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleOrdersFragment> {
    }
  }
}
