/*
 * Reuses the shop home screen as a best deals list: after the parent setup it sets the toolbar
 * title and hides search and the category tabs. It also supplies its own navigation action ids for
 * payment and product details.
 */
package com.bellavex.customer.ui.shop.home

import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.bellavex.common.customize.ToolbarView
import com.bellavex.common.extension.gone
import com.bellavex.customer.R

class SpecialProductsFragment : ShopHomeFragment() {

    override fun initView() {
        super.initView()
        requireView().findViewById<ToolbarView>(R.id.toolbar)?.setTitle(getString(R.string.today_best_deals))
        requireView().findViewById<ImageView>(R.id.ivSearch)?.gone()
        requireView().findViewById<TabLayout>(R.id.tlCategories)?.gone()
        requireView().findViewById<LinearLayout>(R.id.llSearch)?.gone()
    }

    override fun reloadData() {
        // Uses the default refresh argument, so every reload starts again at page 0.
        viewModel.getProductsByCategoryId()
    }

    override val paymentDirectActionID: Int get() {
        return R.id.action_specialProductsFragment_to_shopPaymentFragment
    }

    override val productDetailsDirectActionID: Int get() = R.id.action_specialProductsFragment_to_productDetailFragment

}
