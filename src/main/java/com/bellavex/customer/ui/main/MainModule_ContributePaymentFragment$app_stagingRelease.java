/*
 * Lets PaymentFragment be injected through dagger.android by mapping its class to a factory for a
 * fragment-scoped subcomponent.
 */
package com.bellavex.customer.ui.main;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.payment.PaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent.class)
public abstract class MainModule_ContributePaymentFragment$app_stagingRelease {
  private MainModule_ContributePaymentFragment$app_stagingRelease() {}

  /**
   * The dispatcher looks up PaymentFragment.class in this map, calls the factory's create with the
   * fragment, and injects it.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentFragmentSubcomponent.Factory builder);

  /**
   * No extra modules are listed, so the bindings come from the enclosing component.
   */
  @Subcomponent
  @FragmentScoped
  public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentFragment> {
    }
  }
}
