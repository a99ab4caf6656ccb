/*
 * Hosts the tracking-orders screen, which other screens open with an optional order id and
 * category in the intent extras. initView wires the view model, finds the nav controller and then
 * routes the launch intent through onCheckNewIntent. A category extra reloads the tracking list.
 * An order id either goes to the list fragment, if that order is already loaded, or is fetched,
 * and a cancelled or rated completed order then opens the details screen. The activity finishes
 * itself whenever the observed order list turns null or empty.
 */
package com.bellavex.customer.ui.order.tracking

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.feature.order.BaseOrderActivity
import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.OrderStatus
import com.bellavex.customer.R
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import timber.log.Timber

class TrackingOrderActivity : BaseOrderActivity<TrackingOrderViewModel>() {

    companion object {

        /**
         * Each extra is put only when non-null, so a caller can pass either key, both, or neither;
         * a null context makes this a no-op.
         */
        fun startTrackingOrders(context: Context?, bucketId: String? = null, categoryId: String? = null) {
            context?.apply {
                val intent = Intent(this, TrackingOrderActivity::class.java)
                if (bucketId != null) {
                    intent.putExtra("order_id", bucketId)
                }
                if (categoryId != null) {
                    intent.putExtra("category", categoryId)
                }
                startActivity(intent)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_tracking_order
    }

    /**
     * The order matters: the view model must be set up and navController assigned before
     * onCheckNewIntent, whose in-list branch may call popBackStack.
     */
    override fun initView() {
        initViewModel()
        navController = Navigation.findNavController(this, R.id.navHostFragment)
        onCheckNewIntent(intent)
    }

    override fun isTrackingOrder(): Boolean {
        return true
    }

    override fun onOrderChangeData(order: OrderData) {
        super.onOrderChangeData(order)
        viewModel.onTrackingOrderChanged(order)
    }

    override fun onCheckNewIntent(intent: Intent?) {
        // A category extra takes precedence: when it is present, any order_id in the same intent
        // is ignored.
        if (intent?.extras?.getString("category") != null) {
            Timber.e("Constants.KEY_PUT_CATEGORY ${intent.extras?.getString("category")}")
            viewModel.getTrackingOrder()
            return
        }
        val scrollToOrderId = intent?.extras?.getString("order_id")
        if (scrollToOrderId != null) {
            // A null or empty loaded list skips this block and falls through to the
            // fetch-and-finish path below.
            viewModel.orders.value?.apply {
                if (!isNullOrEmpty()) {
                    Timber.e("Constants.KEY_PUT_ORDER_ID value.isNullOrEmpty()")
                    val orderByIdExisting = firstOrNull { (it.bucketId == scrollToOrderId) }
                    if (orderByIdExisting == null) {
                        viewModel.getOrderDetailsById(scrollToOrderId) {
                            // Because && binds tighter than ||, this reads as cancelled, or
                            // completed and rated; a completed but unrated order opens nothing.
                            if (OrderStatus.isCancelledOrder(it.bucketStatus)
                                    || OrderStatus.isCompletedOrder(it.bucketStatus) && isTrue(it.isRating)) {
                                startOrderDetails(it)
                            }
                        }
                    } else {
                        val currentFragment = getCurrentFragment(R.id.navHostFragment)
                        if (currentFragment != null) {
                            if (currentFragment is TrackingOrderFragment) {
                                currentFragment.onNewOrderIntent(scrollToOrderId)
                            } else {
                                // Pops back to the tracking fragment without removing it; the
                                // order id is not forwarded in this case.
                                navController.popBackStack(R.id.tracking_fragment, false)
                            }
                        }
                    }
                    return
                }
            }
            Timber.e("Constants.KEY_PUT_ORDER_ID $scrollToOrderId")
            viewModel.getOrderDetailsById(scrollToOrderId) {
                if (OrderStatus.isCancelledOrder(it.bucketStatus) || OrderStatus.isCompletedOrder(it.bucketStatus) && isTrue(it.isRating)) {
                    startOrderDetails(it)
                    // Unlike the in-list branch, this path also closes the tracking screen after
                    // opening the details.
                    finish()
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // An empty or null order list closes the screen, so removing the last tracked order ends
        // the activity.
        viewModel.orders.observe(this, Observer { onOrders ->
            if (onOrders == null || onOrders.isEmpty()) {
                finish()
            }
        })
    }

    fun startOrderDetails(orderData: OrderData) {
        OrderDetailsActivity.startOrderDetails(this, orderData.bucketId.getDefault())
    }

    override fun onRatingSuccess(order: OrderData) {
        viewModel.onRemoveTrackingOrder(order)
    }

    fun deleteSchedule(id: String) {
        viewModel.deleteSchedule(id)
    }
}
