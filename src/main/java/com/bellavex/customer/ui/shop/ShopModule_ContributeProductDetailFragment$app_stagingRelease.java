package com.bellavex.customer.ui.shop;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implicitly generated based on the fields and methods in this module. This
 * module is a subcomponent of {@link
 * dagger.android.AndroidInjector.Factory<com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment>}
 * .
 */
@Module(
    subcomponents = ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.class
)
public abstract class ShopModule_ContributeProductDetailFragment$app_stagingRelease {
  /**
   * Never instantiated; only the annotations and the abstract binding are read.
   */
  private ShopModule_ContributeProductDetailFragment$app_stagingRelease() {}

  /**
   * The SubcomponentFactory is used to construct the subcomponent ProductDetailFragmentSubcomponent.Factory with Dagger and store it
   * in the multibinding map. The multibinding map is used to map the Class used as a key to the
   * AndroidInjector's SubcomponentFactory.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductDetailFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ProductDetailFragmentSubcomponent extends AndroidInjector<ProductDetailFragment> {
    /**
     * create takes the fragment itself as a bound instance, so its dependencies may ask for
     * ProductDetailFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailFragment> {}
  }
}
