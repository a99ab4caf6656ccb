/*
 * Registers a fragment-scoped subcomponent that injects an OrderPaymentFragment, exposing its
 * factory in the Android injector map under the OrderPaymentFragment class key so dispatching
 * injection can find it.
 */
package com.bellavex.common.feature.order.book;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent.class
)
public abstract class BookOrderModule_ContributePaymentFragment$common_stagingRelease {
  private BookOrderModule_ContributePaymentFragment$common_stagingRelease() {}

  @Binds
  @IntoMap
  @ClassKey(OrderPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderPaymentFragmentSubcomponent.Factory builder);

  /**
   * Each injection creates one of these through Factory, so FragmentScoped bindings are shared
   * only within a single OrderPaymentFragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface OrderPaymentFragmentSubcomponent extends AndroidInjector<OrderPaymentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderPaymentFragment> {}
  }
}
