/*
 * Shared base for order-list fragments. On setup it copies the list status passed under
 * EXTRA_STATUS into the view model's typeOrder. It forwards order status changes to the view
 * model, and it shows loading as the pull-to-refresh spinner instead of a dialog.
 */
package com.bellavex.customer.ui.order.list.main

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bellavex.common.base.BaseFragment
import com.bellavex.common.model.BaseOrderData
import com.bellavex.customer.R
import com.bellavex.customer.model.enum_.TypeOrder

abstract class BaseMyOrdersFragment<T : BaseMyOrdersViewModel> : BaseFragment<T>() {

    override fun initView() {
        super.initView()
        arguments?.getString(EXTRA_STATUS, "")?.let {
            (viewModel as BaseMyOrdersViewModel).typeOrder = TypeOrder.getByValue(it)
        }
    }

    fun onOrderChangeStatus(order : BaseOrderData) {
        // Forwarding is skipped until the view model exists and while it reports no data; the base
        // isEmptyData always returns false.
        if (isViewModelInitialized() && !(viewModel as BaseMyOrdersViewModel).isEmptyData())
        (viewModel as BaseMyOrdersViewModel).onOrderChangeStatus(order)
    }

    override fun showLoadingDialog() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = true
    }

    override fun dismissLoadingDialog() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
    }

    companion object {
        const val EXTRA_STATUS = "EXTRA_STATUS"
        const val EXTRA_TYPE = "EXTRA_TYPE"
    }
}
