/*
 * Base activity for order screens. It watches the view model's order and review LiveData, runs the
 * rating flow and opens the cancel-with-reason dialog. A rating flows in a fixed order: refocus
 * the order, mark it rated, publish it back through the view model, show the feedback screen, then
 * close the screen unless it is tracking an order.
 */
package com.bellavex.common.feature.order

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog
import com.bellavex.common.extension.default
import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.OrderUtils

abstract class BaseOrderActivity<T : BaseOrderViewModel> : TemplateActivity<T>() {
    /**
     * Only subclasses can assign this; reading it before they do throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
        protected set

    override fun initViewModel() {
        super.initViewModel()
        // Null emissions are dropped, so onOrderChangeData only ever receives a real order.
        viewModel.orderData.observe(this, Observer {
            it?.let {
                onOrderChangeData(it)
            }
        })

        viewModel.isShowReview.observe(this, Observer {
            showReviewDialog(it)
        })
    }

    open fun onOrderChangeData(order: OrderData) { }

    fun onChangeOrderFocus(order: OrderData) {
        viewModel.onChangeOrderFocus(order)
    }

    /**
     * With no argument it uses the order the view model holds now; a null order shows nothing.
     */
    fun showReviewDialog(order: OrderData? = viewModel.orderData.value) {
        order?.let { o ->
            // Donate orders skip the dialog and are rated with the top score
            if (o.isDonateOrder.default) {
                onHandleRating(o, 5)
            }
            else {
                OrderUtils.showRatingNinjaDialog(supportFragmentManager, order, {
                    onHandleRating(o, it)
                }) {
                    // The dismiss path clears isRating and shows feedback completion without
                    // calling onHandleRating, so no rating is sent and the screen stays open.
                    o.isRating = 0
                    gotoFeedbackComplete(order)
                }
            }
        }
    }

    /**
     * onRatingSuccess runs first, so subclasses see the order before it is marked rated and
     * published.
     */
    private fun onHandleRating(order: OrderData, rating: Int) {
        onRatingSuccess(order)
        order.onRatedNinja(rating)
        viewModel.sendOrderChangeData(order)
        gotoFeedbackComplete(order)
        if (!isTrackingOrder()) {
            finish()
        }
    }

    protected open fun onRatingSuccess(order: OrderData) { viewModel.onChangeOrderFocus(order)}

    abstract fun isTrackingOrder(): Boolean

    /**
     * onSuccess fires only after the cancel call succeeds and the user closes the success dialog.
     */
    fun cancelOrder(onSuccess: (() -> Unit)? = null) {
        CancelOrderWithReasonDialog(this, getString(R.string.reason_for_cancel),
            onClickListener = { reason ->
                viewModel.cancelOrder(reason) {
                    val success = getString(R.string.msg_cancelled_order)
                    onShowSuccessDialog(message = success) {
                        onSuccess?.invoke()
                    }
                }
            }).show(supportFragmentManager, this::class.java.simpleName)
    }
}
