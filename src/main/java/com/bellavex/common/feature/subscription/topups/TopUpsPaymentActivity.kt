/*
 * Hosts the top-up payment screen. It takes a TopUpsPayment and a schedule id from intent extras,
 * hands them to TopUpsPaymentViewModel, and shows the VAT-inclusive subtotal whenever the view
 * model publishes the payment. The activity also acts as the IPlaceOrderView for the shared
 * order-payment components: it exposes its view model as the parent IPlaceOrderViewModel and
 * enables or disables the Continue button on request. Continue runs confirmCharge, and only its
 * success callback sets RESULT_OK and closes the screen. A launcher that used startChargeTopUps
 * learns of a completed charge from that result.
 */
package com.bellavex.common.feature.subscription.topups

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.IPlaceOrderView
import com.bellavex.common.feature.order.book.IPlaceOrderViewModel
import com.bellavex.common.utils.Utils

class TopUpsPaymentActivity: TemplateActivity<TopUpsPaymentViewModel>(), IPlaceOrderView {

    override fun getLayoutRes() = R.layout.activity_top_ups_payment

    /**
     * Shared payment components reach this screen's view model through this accessor, so their
     * payment-method choices land in TopUpsPaymentViewModel.
     */
    override fun getParentViewModel(): IPlaceOrderViewModel = viewModel

    override fun initView() {
        super.initView()
        findViewById<MainToolbar>(R.id.toolbar)?.onSpecialClicked {
            finish()
        }
        findViewById<ConstraintLayout>(R.id.clBottom)?.findViewById<AppCompatButton>(R.id.btnContinue)?.setOnDelayClickListener {
            viewModel.confirmCharge {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Worked example: a price of 200 becomes 200 * 21 = 4200, then 4200 / 20 = 210.
        viewModel.topUpPaymentObs.observe(this) {
            // Subtotal shown with 5% VAT added
            findViewById<AppCompatTextView>(R.id.tv_subtotal)?.text = Utils.formatPriceWithoutCurrency((it.topUpsServicePrice * 21 / 20).toString())
            findViewById<AppCompatTextView>(R.id.tvInclVAT)?.visible(it != null)
        }
        // setSubscriptionData posts the payment, so the observer above renders it on a later
        // main-thread pass rather than during this call.
        intent?.extras?.let {
            it.getParcelable<TopUpsPayment>(KEY_SUBSCRIPTION_DATA)?.apply {
                viewModel.setSubscriptionData(this)
            }
            it.getString(KEY_SCHEDULE_ID)?.apply {
                viewModel.setScheduleId(this)
            }
        }
    }

    override fun onChangeContinueStatus(status: Boolean) {
        findViewById<ConstraintLayout>(R.id.clBottom)?.findViewById<AppCompatButton>(R.id.btnContinue)?.isEnabled = status
    }

    override fun onChangeCartBottomBarStage(label: String) {}

    override fun isEnableContinueButton() = true

    companion object {
        /**
         * Both keys must match between startChargeTopUps and the extras read in initViewModel.
         */
        private const val KEY_SUBSCRIPTION_DATA = "key_subscription_date"
        private const val KEY_SCHEDULE_ID = "KEY_SCHEDULE_ID"

        /**
         * A null context makes the launch a silent no-op. The caller's activity result for this
         * request code reports RESULT_OK only after a successful charge.
         */
        fun startChargeTopUps(context: Activity?, data: TopUpsPayment?, scheduleId: String?) {
            if (context == null) return
            val intent = Intent(context, TopUpsPaymentActivity::class.java)
            intent.putExtra(KEY_SUBSCRIPTION_DATA, data)
            intent.putExtra(KEY_SCHEDULE_ID, scheduleId)
            context.startActivityForResult(intent, 113)
        }
    }
}
