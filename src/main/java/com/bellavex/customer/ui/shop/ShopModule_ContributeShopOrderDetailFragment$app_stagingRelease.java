package com.bellavex.customer.ui.shop;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implicitly generated based on the fields and methods in this module. This
 * module is a subcomponent of {@link
 * dagger.android.AndroidInjector.Factory<com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment>}.
 */
@Module(
    subcomponents = ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.class
)
public abstract class ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease {
  /**
   * Never instantiated; only the annotations and the abstract binding are read.
   */
  private ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease() {}

  /**
   * The SubcomponentFactory is used to construct the subcomponent ShopOrderDetailFragmentSubcomponent.Factory with Dagger and store it
   * in the multibinding map. The multibinding map is used to map the Class used as a key to the
   * AndroidInjector's SubcomponentFactory.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopOrderDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShopOrderDetailFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ShopOrderDetailFragmentSubcomponent extends AndroidInjector<ShopOrderDetailFragment> {
    /**
     * create binds the given fragment, so dependencies may take ShopOrderDetailFragment as a
     * parameter.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopOrderDetailFragment> {}
  }
}
