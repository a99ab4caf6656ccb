/*
 * Gathers the subscription endpoints: plans and the user's own subscriptions, available times,
 * pricing, ordering, cancellation, payment, cars and schedules. Most methods forward to
 * CommonAPIs. A few build small JsonObject bodies by hand. placeOrderSubscription and
 * calculateAmountSubscription both choose an endpoint from SubscriptionActivity.OpenType, so a
 * price and the matching order follow the renew, modify-car or new-order route.
 */
package com.bellavex.common.repository

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Day
import com.bellavex.common.model.Reason
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.SubscriptionBody
import com.bellavex.common.model.request.TopUpsBody
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.response.ScheduleSettingsResponse
import com.bellavex.common.service.CommonAPIs
import com.bellavex.common.utils.Utils
import io.reactivex.Single
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class SubscriptionsRepository @Inject constructor(private val service: CommonAPIs) {

    fun getSubscriptions(): Single<BaseResponse<ArrayList<Subscription>>> = service.getSubscriptions()

    fun getTimeAvailable(time: Long? = null): Single<BaseResponse<ArrayList<Day>>> = service.getSubscriptionTimes(time)

    /**
     * lat and lng default to empty strings rather than null.
     */
    fun getSubscriptionAvailableTimes(catId: String?, time: String, lat: String? = "", lng: String? = ""): Single<BaseResponse<ArrayList<Day>>> =
            service.getSubscriptionAvailableTimes(catId, time, lat, lng)

    fun getListCancelReason(): Single<BaseResponse<ArrayList<Reason>>> = service.getListCancelReason()

    /**
     * FROM_RENEW calls reactiveSubscription on a CANCELLED subscription and renewSubscription on
     * any other status. FROM_MODIFY_CAR calls the modify-car endpoint. Every other OpenType places
     * a new order and ignores cusSubId and status.
     */
    fun placeOrderSubscription(cusSubId: String, body: SubscriptionBody, openType: SubscriptionActivity.OpenType,
                               status: Subscription.Status): Single<BaseResponse<Subscription>> =
            when (openType) {
                SubscriptionActivity.OpenType.FROM_RENEW ->
                    if (status == Subscription.Status.CANCELLED)
                        service.reactiveSubscription(cusSubId, body)
                    else service.renewSubscription(cusSubId, body)
                SubscriptionActivity.OpenType.FROM_MODIFY_CAR -> service.modifyCarSubscriptionSubscription(cusSubId, body)
                else -> service.placeOrderSubscription(body)
            }

    /**
     * autoRenew is sent unchanged under "auto_renew_status", with no range check here.
     */
    fun setAutoRenewSubscription(cusSubId: String, autoRenew: Int):
            Single<BaseResponse<Subscription>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("auto_renew_status", autoRenew)
        return service.setAutoRenewSubscription(cusSubId, jsonObject)
    }

    /**
     * Uses the same OpenType split as placeOrderSubscription, except that FROM_RENEW does not
     * treat cancelled subscriptions differently. The id is ignored on the new-order branch.
     */
    fun calculateAmountSubscription(id: String, body: SubscriptionBody, openType: SubscriptionActivity.OpenType): Single<BaseResponse<Subscription>> =
            when (openType) {
                SubscriptionActivity.OpenType.FROM_RENEW -> service.calculateAmountSubscriptionRenew(id, body)
                SubscriptionActivity.OpenType.FROM_MODIFY_CAR -> service.calculateAmountSubscriptionModifyCar(id, body)
                else -> service.calculateAmountSubscription(body)
            }

    fun getMySubscriptions(): Single<BaseResponse<ArrayList<Subscription>>> = service.getMySubscriptions()

    /**
     * The body carries the reason's code under "code" and its name under "content".
     */
    fun cancelSubscription(id: String, reason: Reason): Single<BaseResponse<Subscription>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("code", reason.code)
        jsonObject.addProperty("content", reason.name)
        return service.cancelSubscription(id, jsonObject)
    }

    fun getSubscriptionDetails(id: String?): Single<BaseResponse<Subscription>> = service.getSubscriptionDetails(id)

    fun updateSubscriptionPayment(id: String, cardId: String): Single<BaseResponse<Subscription>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("payment_id", cardId)
        return service.updateSubscriptionPayment(id, jsonObject)
    }

    fun deleteSubscriptionCar(id: String, carId: String): Single<BaseResponse<Subscription>> = service.deleteSubscriptionCar(id, carId)

    /**
     * The Boolean is sent as 1 or 0, so true gives {"car_id": carId, "available": 1}.
     */
    fun changeSubscriptionCarAvailable(id: String, carId: String, isAvailable: Boolean):
            Single<BaseResponse<Subscription>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("car_id", carId)
        jsonObject.addProperty("available", if (isAvailable) 1 else 0)
        return service.changeSubscriptionCarAvailable(id, jsonObject)
    }

    /**
     * Only each car's id is sent under "car_ids", in list order; an empty list sends an empty
     * array, and duplicates are kept.
     */
    fun addSubscriptionCar(id: String, list: List<Subscription.SubscriptionCar>): Single<BaseResponse<Subscription>> {
        val carIds = JsonArray()
        list.forEach {
            carIds.add(it.id)
        }
        val jsonObject = JsonObject()
        jsonObject.add("car_ids", carIds)
        return service.addSubscriptionCar(id, jsonObject)
    }

    fun chargeTopUps(id: String, body: TopUpsBody): Single<BaseResponse<Subscription>> {
        return service.chargeTopUps(id, body)
    }

    /**
     * A null id creates a new schedule through addSchedule; any other id edits that schedule.
     */
    fun addEditSchedule(id: String? = null, body: Subscription.SubscriptionSchedule): Single<BaseResponse<Subscription>> =
            if (id == null) {
                service.addSchedule(body)
            } else service.editSchedule(id, body)

    fun deleteSchedule(id: String?): Single<BaseResponse<Subscription>> {
        return service.deleteSchedule(id)
    }

    /**
     * The pattern ends in a literal 'Z' and is paired with the UTC zone, so the suffix matches the
     * zone. Locale.US keeps the digits and separators independent of the device locale.
     */
    fun dateAvailableSchedule(catId: String? = null, time: Long, lat: String? = "", lng: String? = "",
        carId: String? = null): Single<ScheduleSettingsResponse> {
        return service.dateAvailableSchedule(
            catId,
            Utils.formatDateTime(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US, TimeZone.getTimeZone("UTC")), lat, lng, carId)
    }
}
