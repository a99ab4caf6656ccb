package com.bellavex.customer.ui.shop;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implicitly generated based on the fields and methods in this module. This
 * module is a subcomponent of {@link
 * dagger.android.AndroidInjector.Factory<com.bellavex.customer.ui.shop.payment.ShopPaymentFragment>}
 * .
 */
@Module(
    subcomponents = ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.class
)
public abstract class ShopModule_ContributeShopPaymentFragment$app_stagingRelease {
  /**
   * Never instantiated; only the annotations and the abstract binding are read.
   */
  private ShopModule_ContributeShopPaymentFragment$app_stagingRelease() {}

  /**
   * The SubcomponentFactory is used to construct the subcomponent ShopPaymentFragmentSubcomponent.Factory with Dagger and store it
   * in the multibinding map. The multibinding map is used to map the Class used as a key to the
   * AndroidInjector's SubcomponentFactory.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShopPaymentFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ShopPaymentFragmentSubcomponent extends AndroidInjector<ShopPaymentFragment> {
    /**
     * The fragment handed to create is bound as an instance, so dependencies can receive
     * ShopPaymentFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopPaymentFragment> {}
  }
}
