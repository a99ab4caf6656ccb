/*
 * Shows the details of one order and offers cancel, re-order, reschedule or rate actions depending
 * on its status. The order id comes from the "order_id" extra, both at creation and when a new
 * intent arrives, and is passed to the view model for loading. The onOrderChangeData override then
 * binds every section from the OrderData it receives. Whether the order is past (cancelled or
 * completed) decides the button labels, colours, visibility and click behaviour.
 */
package com.bellavex.customer.ui.order.details

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.BaseOrderActivity
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.OrderUtils
import com.bellavex.customer.R
import kotlinx.android.synthetic.main.activity_order_details.*

class OrderDetailsActivity : BaseOrderActivity<OrderDetailsViewModel>() {

    // Returns the private flag below, which starts as false.
    override fun isTrackingOrder(): Boolean {
        return isTrackingOrder
    }

    private var isTrackingOrder: Boolean = false

    companion object {

        /**
         * Does nothing when activity is null; bucketId is stored under the same "order_id" key
         * that onChangeIntent reads.
         */
        fun startOrderDetails(activity: Activity?, bucketId: String?) {
            activity?.apply {
                Intent(this, OrderDetailsActivity::class.java).apply {
                    putExtra("order_id", bucketId)
                    startActivity(this)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_order_details


    // initViewModel runs before onChangeIntent because loading the order goes through viewModel.
    override fun initView() {
        toolbar?.onSpecialClicked {
            onBackPressed()
        }
        initViewModel()
        onChangeIntent(intent)
        // For a past order this button acts as re-order: it switches the schedule type to
        // DATE_TIME and opens booking with the extra true flag. Otherwise it cancels the order and
        // finishes this screen in the callback.
        btnCancel?.setOnDelayClickListener {
            viewModel.orderData.value?.apply {
                if (OrderStatus.isCancelledOrder(bucketStatus) || OrderStatus.isCompletedOrder(
                        bucketStatus
                    )
                ) {
                    timeBookType = OrderBody.ScheduleType.DATE_TIME.value
                    BookOrderActivity.startPlaceAnOrder(this@OrderDetailsActivity, this, null, true)
                } else {
                    cancelOrder {
                        finish()
                    }
                }
            }
        }
        // A completed, unrated order opens the rating dialog. After a rating, the change is pushed
        // to the view model before moving to the feedback screen; the other callback sets isRating
        // to 0 instead. Any other order opens booking without the re-order flag.
        btn_reschedule?.setOnDelayClickListener {
            viewModel.orderData.value?.apply {
                if (OrderStatus.isCompletedOrder(bucketStatus) && !isRating.isTrue()) {
                    OrderUtils.showRatingNinjaDialog(supportFragmentManager, this, {
                        onRatedNinja(it)
                        viewModel.sendOrderChangeData(this)
                        gotoFeedbackComplete(this)
                    }, {
                        isRating = 0
                        gotoFeedbackComplete(this)
                    })
                } else {
                    BookOrderActivity.startPlaceAnOrder(this@OrderDetailsActivity, this, null)
                }
            }
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onChangeIntent(intent)
    }

    // A null intent, missing extras or missing key loads nothing; the load callback is empty.
    private fun onChangeIntent(intent: Intent?) {
        intent?.extras?.getString("order_id")?.apply {
            viewModel.getOrderDetailsById(this) {

            }
        }
    }

    override fun onOrderChangeData(order: OrderData) {
        super.onOrderChangeData(order)

        loading_progress?.gone()
        ninja_rating_view?.apply {
            visible(order.isRating.isTrue())
            onOrderChangeData(order) {
                OrderUtils.showRatingNinjaDialog(supportFragmentManager, order)
            }
        }

        order_schedule_view?.onOrderChangeData(order)

        recovery_data_layout?.apply {
            visible(order.isRecoveryOrder)
            setPickLocation(order.address)
            setDropLocation(order.dropAddress)
        }
        order_details_view?.onOrderChangeData(order)
        // Decides the icons, labels, colours and button visibility below.
        val isPastOrder =
            OrderStatus.isCancelledOrder(order.bucketStatus) || OrderStatus.isCompletedOrder(order.bucketStatus)
        // The ninja card is shown only for an active scheduled order with an assigned ninja.
        your_ninja_container.visible(!isPastOrder && order.isScheduleOrder && order.isNinjaAssigned)
        tv_ninja_name?.text = order.ninjaName
        tv_ninja_rating?.text = order.cleaner?.displayRate
        // Falls back to the placeholder image when the avatar path is null or empty.
        Glide.with(your_ninja_container.context)
            .load(if (order.cleaner?.avatar?.defaultPath.isNullOrEmpty()) R.drawable.img_place_holder_image else order.cleaner?.avatar?.defaultPath)
            .circleCrop()
            .into(img_ninja_avatar)
        your_ninja_container.setOnDelayClickListener {
            // The flag is set only on a non-null cleaner, but the details screen is started either
            // way.
            order.cleaner.apply {
                this?.isFromOrderDetails = true
                YourNinjaDetailsActivity.startNinjaDetails(this@OrderDetailsActivity, this)
            }
        }
        ic_re_order?.visible(isPastOrder)
        ic_re_schedule?.visible(isPastOrder)
        btnCancel?.visible(!order.isRecoveryOrder)
        tv_cancel?.text = getString(if (isPastOrder) R.string.text_re_order else R.string.text_cancel)
        tv_re_schedule?.text = getString(if (isPastOrder) R.string.text_rate_ninja else R.string.text_reschedule_order)
        btn_reschedule?.apply {
            // Visible for any active non-donate order; among past ones only completed and unrated,
            // e.g. cancelled → hidden, completed and rated → hidden.
            visible(!order.isDonateOrder && (!isPastOrder || (OrderStatus.isCompletedOrder(order.bucketStatus) && !order.isRating.isTrue())))
            setBackgroundResource(if (isPastOrder) R.drawable.bg_button_corner_green else R.drawable.bg_button_corner_blue)
        }
        // The divider shows only when both buttons are visible.
        break_view?.visible(btnCancel?.visibility == View.VISIBLE && btn_reschedule?.visibility == View.VISIBLE)
        // The button row needs at least one visible button and is hidden for a past donate order.
        llEditButton?.visible((!isPastOrder || !order.isDonateOrder) && (btnCancel.visibility == View.VISIBLE || btn_reschedule.visibility == View.VISIBLE))
    }
}
