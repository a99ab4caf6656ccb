/*
 * Holds the state of one top-up charge and submits it. The activity feeds in the TopUpsPayment and
 * the schedule id. Shared payment components set the payment method through onChangePaymentMethod
 * and read it back through paymentMethod, while the promo, note and order-calculation hooks do
 * nothing here. confirmCharge sends the selected service counts to the repository and raises the
 * loading flag around the request. On success it marks the returned schedules and broadcasts a
 * SubscriptionSuccess event.
 */
package com.bellavex.common.feature.subscription.topups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.book.IPlaceOrderViewModel
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.request.SubscriptionBody
import com.bellavex.common.model.request.TopUpsBody
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import javax.inject.Inject

class TopUpsPaymentViewModel @Inject constructor(private val repository: SubscriptionsRepository) :
    TemplateViewModel(),
    IPlaceOrderViewModel {
    private val _topUpPaymentObs = MutableLiveData<TopUpsPayment>()
    private val _calculatorObs = MutableLiveData<OrderCalculator?>()
    val topUpPaymentObs: LiveData<TopUpsPayment> = _topUpPaymentObs
    override val calculatorObs: LiveData<OrderCalculator?> = _calculatorObs

    /**
     * Mutates the current payment object in place without re-posting it, so observers are not
     * notified. A null id selects cash and any other id selects card; nothing happens before
     * payment data is set.
     */
    override fun onChangePaymentMethod(id: String?) {
        _topUpPaymentObs.value?.apply {
            paymentId = id
            paymentMethod = if (paymentId == null) OrderBody.PaymentMethod.CASH.value else OrderBody.PaymentMethod.CARD.value
        }
    }

    override val baseData: BaseOrderData? = null
    override fun onApplyPromoCode(isLoading: Boolean, code: String?) {}
    override fun onSetOrderNotes(note: String?) {}
    override fun calculateOrderAmount(isApplyPromo: Boolean, onSuccess: ((OrderCalculator?) -> Unit)?) {}

    /**
     * Empty until the activity supplies one. After a charge, only the returned schedule whose id
     * equals it is flagged as being edited.
     */
    private var scheduleId = ""
    fun setSubscriptionData(subscription: TopUpsPayment) {
        // postValue applies asynchronously, so .value still holds the previous payment until the
        // main thread processes it.
        _topUpPaymentObs.postValue(subscription)
    }
    fun setScheduleId(value: String) {
        this.scheduleId = value
    }

    override val paymentMethod: Pair<OrderBody.PaymentMethod?, String?> get() {
        return Pair(OrderBody.PaymentMethod.getByValue(_topUpPaymentObs.value?.paymentMethod), _topUpPaymentObs.value?.paymentId)
    }

    override fun confirmCharge(onSuccess: (BaseOrderData) -> Unit) {
        // Without payment data no request is made and onSuccess never runs.
        _topUpPaymentObs.value?.apply {
             val topUps = arrayListOf<SubscriptionBody.TopUps>()
             // Each service contributes its slug and tCount. A null service list yields an empty
             // top-up list.
             topUpsServices?.forEach {
                 val tUp = SubscriptionBody.TopUps(
                     it.service?.slug,
                     it.tCount)
                 topUps.add(tUp)
             }

            addDisposable(repository.chargeTopUps(id.getDefault(), TopUpsBody(paymentId, topUps))
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({
                    // The caller's callback gets a fresh empty Subscription and runs before the
                    // response is processed. The event below is sent only when the response
                    // carries data.
                    onSuccess(Subscription())
                    it.data?.apply {
                        cars?.forEach { car ->
                            car.schedules?.forEach { clazz ->
                                clazz.apply {
                                    this.isEditSchedule = this.id == this@TopUpsPaymentViewModel.scheduleId
                                    this.isConfirmed = true
                                }
                            }
                        }
                        RxEvent.send(SystemEvent.SubscriptionSuccess(this))
                    }
                }, {
                    // The error report bundles the payment id and the serialized request body with
                    // the error for onApiError.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("_topUpPaymentObs", this@TopUpsPaymentViewModel._topUpPaymentObs.value?.id)
                    jsonObject.addProperty("TopUpsBody", Gson().toJson(TopUpsBody(this@TopUpsPaymentViewModel._topUpPaymentObs.value?.paymentId, topUps)))
                    onApiError(it, jsonObject)
                }))
        }
    }
}
