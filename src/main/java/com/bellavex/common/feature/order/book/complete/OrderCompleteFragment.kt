/*
 * Shows the order-complete screen. Whenever the focused order changes, it toggles the rating,
 * normal-service and tracking views and renders the category's success message inside a bundled
 * HTML template in a WebView. Taps on the tracking view are routed to cancel, review or details
 * actions on the hosting activity, and the continue card closes the activity with RESULT_OK.
 * onContinueClicked pops the navigation back stack to the service entry screen that matches the
 * order type. baseViewModel.isPlaceSchedule and orderData from the base fragment drive these
 * decisions.
 */
package com.bellavex.common.feature.order.book.complete

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.order.RatingsNinjaView
import com.bellavex.common.customize.order.TrackingOrderStatusView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.BaseOrderActivity
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.OrderUtils

import android.app.Activity
import android.view.View
import android.webkit.WebView

class OrderCompleteFragment : BaseOrderFragment<EmptyViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_book_order_complete_new
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<TrackingOrderStatusView>(R.id.tracking_order_status_view)?.onSpecialClicked {
            // CANCEL finishes the activity only after cancelOrder calls back. RATING opens the
            // review dialog on any BaseOrderActivity. Every other type shows order details and
            // passes isPlaceSchedule along. Because of the as? casts, a tap does nothing when the
            // host is a different activity type.
            if (it == TrackingOrderStatusView.Type.CANCEL) {
                (activity as? BookOrderActivity)?.cancelOrder {
                    activity?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            } else if (it == TrackingOrderStatusView.Type.RATING) {
                (activity as? BaseOrderActivity<*>)?.showReviewDialog()
            } else {
                (activity as? BookOrderActivity)?.onShowOrderDetails(true, baseViewModel.isPlaceSchedule)
            }
        }

        // The continue card always ends the activity with RESULT_OK, whatever state the order is
        // in.
        requireView().findViewById<CardView>(R.id.btn_continue)?.apply {
            setOnDelayClickListener {
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onFocusedOrderChanged(order: OrderData) {
        super.onFocusedOrderChanged(order)
        requireView().findViewById<RatingsNinjaView>(R.id.rating_ninja_view)?.apply {
            // The rating view needs three things: a non-scheduled placement, isRating true, and a
            // completed bucket status. For example, a rated order whose status is not yet
            // completed stays hidden.
            visible(!baseViewModel.isPlaceSchedule && order.isRating.isTrue() && OrderStatus.isCompletedOrder(order.bucketStatus))
            onOrderChangeData(order) {
                OrderUtils.showRatingNinjaDialog(activity?.supportFragmentManager, order)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.cst_normal_service)?.apply {
            // This visibility depends on isRating alone. In the example above, a rated but
            // uncompleted order therefore hides both this layout and the rating view.
            visible(!order.isRating.isTrue())
        }
        requireView().findViewById<TrackingOrderStatusView>(R.id.tracking_order_status_view)?.setData(order)
        // The message is taken from the category settings, and getDefault supplies the value when
        // any link in that chain is null.
        setDataWebView(order.category?.otSettings?.place_success?.message.getDefault())

        // Only car-wash orders hide the tracking view for scheduled placements. For other order
        // types, its visibility is left untouched.
        if (order.isCarWash) {
            requireView().findViewById<TrackingOrderStatusView>(R.id.tracking_order_status_view)?.apply {
                visible(!baseViewModel.isPlaceSchedule)
            }
        }
    }

    // Fills the #CONTENT placeholder of the bundled success template and shows it
    private fun setDataWebView(value: String) {
        val inputStream = requireActivity().assets.open("template_success.html")
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        // String(buffer) decodes the bytes with the platform default charset.
        val template = String(buffer)
        // Every occurrence of #CONTENT is replaced, and the value is inserted as raw HTML without
        // escaping.
        val htmlAsString = template.replace("#CONTENT", value)
        requireView().findViewById<WebView>(R.id.webView)?.apply {
            settings?.javaScriptEnabled = true
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_transparent))
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // With this base URL, relative references inside the template resolve against the
            // app's assets folder.
            loadDataWithBaseURL(
                "file:///android_asset/",
                htmlAsString,
                "text/html", "UTF-8", null
            )
        }
    }

    override fun onContinueClicked() {
        super.onContinueClicked()
        // The checks run in order, so a recovery order wins even if it is also tinting or
        // maintenance. A null orderData falls through to carWashFragment. Passing false keeps the
        // target destination on the stack.
        navController.popBackStack(when {
            baseViewModel.orderData.value?.isRecoveryOrder == true -> {
                R.id.bookOrderPaymentFragment
            }

            baseViewModel.orderData.value?.isTintingOrder == true -> {
                R.id.tintingFragment
            }

            baseViewModel.orderData.value?.isMaintenance == true -> {
                R.id.maintenance
            }

            else -> {
                R.id.carWashFragment
            }
        }, false)
    }

}
