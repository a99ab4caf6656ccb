/*
 * Lets an OrderCompleteFragment be injected through the class-keyed Android injector map. The
 * abstract bind method maps the OrderCompleteFragment class to the factory of the nested
 * subcomponent. The module annotation makes that subcomponent a child of whichever component
 * installs this module.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.complete.OrderCompleteFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributeCompleteFragment$common_stagingRelease {
  private BookOrderModule_ContributeCompleteFragment$common_stagingRelease() {}

  /**
   * A second map entry with the same OrderCompleteFragment key in one component would clash as a
   * duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderCompleteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderCompleteFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface OrderCompleteFragmentSubcomponent extends AndroidInjector<OrderCompleteFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderCompleteFragment> {}
  }
}
