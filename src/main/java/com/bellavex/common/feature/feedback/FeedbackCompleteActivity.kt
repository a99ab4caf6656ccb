/*
 * Shows a completed-feedback screen for the order passed in the intent, with close actions, an
 * order-status view that opens a details bottom sheet, and a ninja rating view that opens a rating
 * dialog. A 5-star rate can start the Play in-app review flow. That flow is throttled by the
 * last-open date in configurationPrefs, which askToRateAppOnStore writes before each request.
 */
package com.bellavex.common.feature.feedback

import androidx.appcompat.widget.AppCompatButton
import com.google.android.play.core.review.ReviewManagerFactory
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.customize.order.RatingsNinjaView
import com.bellavex.common.customize.order.TrackingOrderStatusView
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.order.details.OrderDetailsBottomSheetDialog
import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.OrderUtils
import com.bellavex.common.utils.Utils
import java.util.Calendar

class FeedbackCompleteActivity : TemplateActivity<EmptyViewModel>() {
    /**
     * Lazy, so one dialog instance is created on the first tap and reused on later taps.
     */
    val detailsDialog by lazy { OrderDetailsBottomSheetDialog() }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_rating_complete
    }

    override fun initView() {
        super.initView()
        val toolbar = findViewById<MainToolbar>(R.id.toolbar)
        toolbar?.let {
            it.onSpecialClicked {
                onBackPressed()
            }
            it.showIconCross(true)
        }

        findViewById<AppCompatButton>(R.id.btn_continue)?.setOnDelayClickListener {
            onBackPressed()
        }

        // Everything below needs the "Order Data" extra; without it, only the close actions are
        // wired.
        intent?.let { intent ->
            intent.getParcelableExtra<OrderData>("Order Data")?.let { orderData ->
                findViewById<TrackingOrderStatusView>(R.id.tracking_order_status_view)?.let { trackingOrderStatusView ->
                    trackingOrderStatusView.setData(orderData)

                    trackingOrderStatusView.onSpecialClicked {
                        detailsDialog.setData(null, orderData, true, nextButtonText = "")
                        detailsDialog.show(
                            supportFragmentManager,
                            OrderDetailsBottomSheetDialog::class.java.simpleName
                        )
                    }
                }
                findViewById<RatingsNinjaView>(R.id.rating_ninja_view)?.let {
                    // The callback opens the rating dialog; its result handler stores the rate on
                    // orderData before any review prompt.
                    it.onOrderChangeData(orderData) {
                        OrderUtils.showRatingNinjaDialog(supportFragmentManager, orderData, { rate: Int ->
                            orderData.onRatedNinja(rate)
                            // show dialog rate the app on play store if user rates 5 stars
                            if (rate == 5) {
                                // With a stored date, the prompt shows only when more than 4
                                // months have passed (5 prompts, 4 does not); with no stored date
                                // it shows at once.
                                if (configurationPrefs.lastDateOpenInAppReview != null) {
                                    var calendarPrefs = configurationPrefs.lastDateOpenInAppReview
                                    val diffMonths = calendarPrefs?.let { Utils.getDiffMonthWithCurrent(it) }
                                    if (diffMonths!! > 4) askToRateAppOnStore()
                                } else {
                                    askToRateAppOnStore()
                                }
                            }
                            // Rebinds the view with the updated orderData so it shows the rate
                            // just given.
                            findViewById<RatingsNinjaView>(R.id.rating_ninja_view)?.let {
                                it.onOrderChangeData(orderData)
                            }
                        })
                    }
                }

                // An order already rated 5 prompts on open without the month check, so it fires on
                // every opening of such an order.
                if (orderData.isRating.isTrue() && orderData.ratings?.rate == 5F) askToRateAppOnStore()
            }
        }
    }

    fun askToRateAppOnStore() {
        // Saved before the request, so even a failed request restarts the 4-month window.
        configurationPrefs.lastDateOpenInAppReview = Calendar.getInstance()
        val manager = ReviewManagerFactory.create(this /* context */)
        val request = manager.requestReviewFlow()
        // Only a successful request yields a ReviewInfo; a failed request is dropped without
        // notice.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // nothing to do once the review flow has finished
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide animation is applied after super finishes the activity.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right)
    }
}
