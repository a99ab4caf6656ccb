/*
 * Shows a subscription's details in a bottom sheet: its info view, an HTML label, a list of price
 * rows and a subscribe button. The constructor values are kept as properties and read only in
 * init, which fills each view once the layout exists. The price source depends on openType, the
 * button's enabled state comes from iEnableConfirmButton, and a tap is handed to onClickSubscribe.
 */
package com.bellavex.common.feature.subscription

import android.text.Html
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseBottomSheetDialogFragment
import com.bellavex.common.customize.order.OrderAmountAdapter
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.view.InfoSubscriptionNewView

/**
 * With a null subscription the info view and label are left unfilled, and the price list is empty.
 */
class SubscriptionsDetailsDialog(
    private val iEnableConfirmButton: Boolean = false,
    private var subscription: Subscription? = null,
    private val openType: SubscriptionActivity.OpenType = SubscriptionActivity.OpenType.FROM_NORMAL,
    private val onClickSubscribe: () -> Unit = {}
) : BaseBottomSheetDialogFragment() {

    private lateinit var mPriceAdapter: OrderAmountAdapter

    override fun getLayoutId(): Int {
        return R.layout.dialog_subsciption_details
    }

    // Every lookup goes through requireView, so this needs the layout view to exist already;
    // requireView throws if there is none.
    override fun init() {
        subscription?.apply {
            requireView().findViewById<InfoSubscriptionNewView>(R.id.info_subscription)?.setData(this,
                InfoSubscriptionNewView.Type.BOTTOM_DIALOG,openType)
            // The name is parsed as HTML, so markup in it is rendered as styled text rather than
            // shown raw.
            requireView().findViewById<AppCompatTextView>(R.id.tvLabel).text = Html.fromHtml(name)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_prices)?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            // FROM_MODIFY_CAR selects the modify-car prices, and every other open type selects the
            // normal prices; a null subscription gives an empty list either way.
            val sub = if(openType == SubscriptionActivity.OpenType.FROM_MODIFY_CAR)
                subscription?.getSubscriptionModifyCarPrices(context) ?: arrayListOf()
            else  subscription?.getSubscriptionPrices(context) ?: arrayListOf()
            mPriceAdapter = OrderAmountAdapter(sub)
            adapter = mPriceAdapter
        }
        requireView().findViewById<AppCompatButton>(R.id.bt_subscribe)?.apply {
            // The flag defaults to false, so the button stays disabled unless the caller passes
            // true.
            isEnabled = iEnableConfirmButton
            setOnDelayClickListener {onClickSubscribe.invoke()  }
        }
    }
}
