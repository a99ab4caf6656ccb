package com.bellavex.customer.ui.shop;

import com.bellavex.common.di.scope.FragmentScoped;
import com.bellavex.customer.ui.shop.home.SpecialProductsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implicitly generated based on the fields and methods in this module. This
 * module is a subcomponent of {@link
 * dagger.android.AndroidInjector.Factory<com.bellavex.customer.ui.shop.home.SpecialProductsFragment>}
 * .
 */
@Module(
    subcomponents = ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.class
)
public abstract class ShopModule_ContributeSpecialProductsFragment$app_stagingRelease {
  /**
   * Never instantiated; only the annotations and the abstract binding are read.
   */
  private ShopModule_ContributeSpecialProductsFragment$app_stagingRelease() {}

  /**
   * The SubcomponentFactory is used to construct the subcomponent SpecialProductsFragmentSubcomponent.Factory with Dagger and store it
   * in the multibinding map. The multibinding map is used to map the Class used as a key to the
   * AndroidInjector's SubcomponentFactory.
   */
  @Binds
  @IntoMap
  @ClassKey(SpecialProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SpecialProductsFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SpecialProductsFragmentSubcomponent extends AndroidInjector<SpecialProductsFragment> {
    /**
     * create binds the passed fragment, so dependencies can ask for SpecialProductsFragment
     * directly.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpecialProductsFragment> {}
  }
}
