/*
 * Hosts an order list opened from a tracked order. The order passed in the intent picks the
 * category, which sets the toolbar title and restarts the navigation graph with arguments that
 * show that category's Past orders. Without a recognised order, the graph keeps its default start
 * arguments.
 */
package com.bellavex.customer.ui.order.list.main

import android.os.Bundle
import android.view.Gravity

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.customize.order.MultiOrderType
import com.bellavex.common.extension.isTrue
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity
import com.bellavex.customer.model.enum_.TypeOrder

class MyOrderActivity : BaseActivity<EmptyViewModel>() {

    private val toolbar
        get() = findViewById<MainToolbar>(R.id.toolbar)

    private lateinit var navController: NavController

    override fun getLayoutRes() = R.layout.activity_my_order

    override fun initView() {
        super.initView()
        // The toolbar's special button acts as back.
        toolbar?.onSpecialClicked { onBackPressed() }

        intent?.getParcelableExtra<BaseOrderData>("tracking order")?.let {
            val category = if (it is ShoppingCart) {
                toolbar?.setTitle(getString(R.string.text_shop), Gravity.CENTER)
                MultiOrderType.Type.SHOP
            } else if (it is OrderData) {
                // A subscription view needs both a non-empty subId and the scheduled flag;
                // otherwise the category comes from the order's otType.
                val type = if (!it.subId.isNullOrEmpty() && it.isSubsScheduled.isTrue()) {
                    MultiOrderType.Type.SUBS
                } else {
                    MultiOrderType.Type.getByValue(
                        it.categoryData?.otType?.toString()
                    )
                }
                toolbar?.setTitle(getString(type.idName), Gravity.CENTER)
                type
            } else {
                null
            }

            category?.let {
                navController = Navigation.findNavController(this, R.id.navHostFragment)
                val graph = navController.graph
                val bundle = Bundle()
                // BaseMyOrdersFragment.initView reads EXTRA_STATUS to set the view model's
                // typeOrder, so the start fragment lists past orders.
                bundle.putString(BaseMyOrdersFragment.EXTRA_STATUS, TypeOrder.Past.type)
                bundle.putString(BaseMyOrdersFragment.EXTRA_TYPE, category.type)
                navController.setGraph(graph, bundle)
            }
        }
    }
}
