/*
 * Holds shared order state and actions for the booking flow: base order data, an observable price
 * calculation and the chosen payment method (a method type paired with an optional string). It
 * also offers calls to recalculate, apply a promo code, set notes and confirm the charge.
 */
package com.bellavex.common.feature.order.book

import androidx.lifecycle.LiveData

import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.request.OrderBody

interface IPlaceOrderViewModel {
    val baseData: BaseOrderData?
    val calculatorObs: LiveData<OrderCalculator?>
    val paymentMethod: Pair<OrderBody.PaymentMethod?, String?>

    fun onChangePaymentMethod(id: String? = null)

    fun confirmCharge(onSuccess: (BaseOrderData) -> Unit)

    fun calculateOrderAmount(isShowLoading: Boolean = false, onSuccess: ((OrderCalculator?) -> Unit)? = null)

    fun onApplyPromoCode(isLoading: Boolean = false, code: String?)

    fun onSetOrderNotes(note: String?)

}
