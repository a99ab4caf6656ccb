/*
 * Dagger builds an injector subcomponent for each of the five shop fragments, so each fragment can
 * get its dependencies through Android injection when it attaches. Each of these injectors is
 * marked FragmentScoped.
 */
package com.bellavex.customer.ui.shop

import com.bellavex.common.di.scope.FragmentScoped
import com.bellavex.customer.ui.shop.home.ShopHomeFragment
import com.bellavex.customer.ui.shop.home.SpecialProductsFragment
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment
import com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShopModule {

    /**
     * Each method is only a declaration. Dagger generates the subcomponent from its return type,
     * and the body is never called.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeShopHomeFragment(): ShopHomeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSpecialProductsFragment(): SpecialProductsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeProductDetailFragment(): ProductDetailFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeShopOrderDetailFragment(): ShopOrderDetailFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeShopPaymentFragment(): ShopPaymentFragment
}
