/*
 * Registers a Dagger Android subcomponent for ScheduleOrdersFragment. The abstract binds method
 * places that subcomponent's factory into the class-keyed injector map under
 * ScheduleOrdersFragment.class, which is how injecting that fragment finds its factory. Bindings
 * in the subcomponent use FragmentScoped, so each subcomponent instance keeps its own scoped
 * objects.
 */
package com.bellavex.customer.ui.order.list.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.class
)
public abstract class MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease {
  /**
   * Private constructor, because the class exists only for its annotations and abstract binding.
   */
  private MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ScheduleOrdersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduleOrdersFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ScheduleOrdersFragmentSubcomponent extends AndroidInjector<ScheduleOrdersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleOrdersFragment> {}
  }
}
