/*
 * Reuses the order payment fragment for top-ups. It attaches the fragment to TopUpsPaymentActivity
 * and, after the base view setup, hides the cash button, the promo-code layout and the order-note
 * views.
 */
package com.bellavex.common.feature.subscription.topups

import com.bellavex.common.extension.gone
import com.bellavex.common.feature.order.book.IPlaceOrderView
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment

class TopUpsPaymentFragment: OrderPaymentFragment() {
    override fun getParentActivity(): IPlaceOrderView? {
        // Returns null when hosted by any other activity.
        return activity as? TopUpsPaymentActivity
    }

    override fun initView() {
        super.initView()
        getPayByCashButton()?.gone()
        getApplyPromoLayout()?.gone()
        getCardOrderNote()?.gone()
        getTextViewOrderNote()?.gone()
    }
}
