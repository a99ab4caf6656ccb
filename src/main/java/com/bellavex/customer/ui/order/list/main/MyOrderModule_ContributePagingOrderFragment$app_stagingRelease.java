/*
 * Registers a Dagger Android subcomponent that injects SingleOrderTypeFragment. The binds method
 * puts the subcomponent's factory into a map keyed by the fragment class, so an injector lookup
 * for that class finds this factory. Scoped bindings inside are FragmentScoped and live as long as
 * one subcomponent instance.
 */
package com.bellavex.customer.ui.order.list.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.class
)
public abstract class MyOrderModule_ContributePagingOrderFragment$app_stagingRelease {
  /**
   * Never instantiated; Dagger reads only the annotations and the abstract binding.
   */
  private MyOrderModule_ContributePagingOrderFragment$app_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SingleOrderTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleOrderTypeFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SingleOrderTypeFragmentSubcomponent extends AndroidInjector<SingleOrderTypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SingleOrderTypeFragment> {}
  }
}
