/*
 * Wraps the CommonAPIs calls for booking, pricing, editing and cancelling orders, and returns the
 * service's Single values directly. Several methods branch on BaseConfig.isFromStaff. In staff
 * mode they pick other endpoints or path segments. The worker list is not fetched at all in that
 * mode. Some methods also build Gson JsonObject bodies from model fields, so the wire shape is
 * fixed here and not in the models.
 */
package com.bellavex.common.repository

import com.google.gson.JsonObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Reason
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.Value
import com.bellavex.common.model.request.ConfirmRequestOrderBody
import com.bellavex.common.model.request.CustomerScheduleBody
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.request.RequestOrderBody
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.response.HourResponse
import com.bellavex.common.model.response.ScheduleSettingsResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Single
import javax.inject.Inject

class BookOrderRepository @Inject constructor(
    private val service: CommonAPIs,
    private val baseConfig: BaseConfig
) {

    /**
     * In staff mode no request is made. The result is a one-item list holding assignNinja, or an
     * empty Ninja() when that is null, and address, custId and limitNinjas are ignored.
     */
    fun getNinjaAssigningList(assignNinja: Ninja?, address: Address?, custId: String?, limitNinjas: Int): Single<BaseResponse<List<Ninja>>> {
        return if (baseConfig.isFromStaff) {
            Single.just(BaseResponse<List<Ninja>>().also { it.data = listOf(assignNinja ?: Ninja()) })
        } else {
            // Despite its name, lat holds both coordinates as strings. first is latitude and
            // second is longitude, and both are empty strings when any part of the address
            // location is null.
            val lat = address?.location?.location?.let {
                Pair(it.latitude.toString(), it.longitude.toString())
            } ?: Pair("", "")
            service.getNinjasAvailable(lat = lat.first, lng = lat.second, custId = custId, limit = limitNinjas)
        }
    }

    fun getScheduleSettings(catId: String? = null, subsId: String? = null, lat: String? = "", lng: String? = ""): Single<ScheduleSettingsResponse> {
        // catId and subsId pass through getDefault, but lat and lng are sent exactly as given,
        // null included.
        return service.getScheduleSettings(baseConfig.type, catId.getDefault(), subsId.getDefault(), lat, lng)
    }

    fun getTimeAvailable(catId: String?,
                         date: String?,
                         lat: String? = "",
                         lng: String? = ""): Single<HourResponse> {
        return service.getTimeAvailable(baseConfig.type, catId, date, lat, lng)
    }

    fun calculateOrderAmount(body: OrderBody): Single<BaseResponse<OrderCalculator>> {
        // The second path argument is "buckets" for staff and "car-services" otherwise.
        return service.orderCalculator(baseConfig.type, if (baseConfig.isFromStaff) "buckets" else "car-services", body)
    }

    fun placeOrder(body: OrderBody): Single<BaseResponse<OrderData>> {
        return service.placeOrder(body)
    }

    fun placeOrderFromStaff(body: OrderBody): Single<BaseResponse<OrderData>> {
        return service.createOrderFromStaff(body)
    }

    fun confirmSubscriptionSchedule(body: CustomerScheduleBody): Single<BaseResponse<Subscription>> {
        return service.placeSchedule(body)
    }

    fun fleetConfirmOrderRequest(id: String, body: ConfirmRequestOrderBody): Single<BaseResponse<OrderData>> {
        return service.fleetConfirmOrderRequest(id, body)
    }

    fun requestOrder(body: RequestOrderBody): Single<BaseResponse<OrderData>> {
        return service.staffRequestOrder(body = body)
    }

    fun getOrderDetails(orderId: String): Single<BaseResponse<OrderData>> {
        // Staff callers read the order-request details endpoint, and everyone else reads the
        // regular order details endpoint.
        return if (baseConfig.isFromStaff) service.getOrderRequestDetails(orderId) else service.getOrderDetails(orderId)
    }

    fun editOrder(body: OrderBody, bucketId: String): Single<BaseResponse<OrderData>> {
        return service.editOrder(body, bucketId)
    }

    fun cancelOrder(bucketId: String, reason: Reason): Single<BaseResponse<OrderData>> {
        // The body is {"code": ..., "content": ...}. When isOther is true, content is the typed
        // otherReason, for example "Late". Otherwise it is the reason's name.
        return service.cancelOrder(bucketId, JsonObject().apply {
            addProperty("code", reason.code)
            addProperty("content", if (reason.isOther.isTrue()) reason.otherReason else reason.name)
        })
    }

    fun confirmBoxReady(bucketId: String): Single<BaseResponse<OrderData>> {
        return service.confirmBoxReady(bucketId)
    }

    fun updateBucketDistance(bucketId: String?, duration: Value?, distance: Value?): Single<JsonObject> {
        // A null distance or duration still produces its object, with both members set to JSON
        // null, because addProperty stores null as JsonNull.
        val distanceJson = JsonObject().apply {
            addProperty("text", distance?.text)
            addProperty("value", distance?.value)
        }
        val durationJson = JsonObject().apply {
            addProperty("text", duration?.text)
            addProperty("value", duration?.value)
        }
        // The final body is {"cust_zone_distance": {"text", "value"}, "cust_zone_duration":
        // {"text", "value"}}.
        val body = JsonObject().apply {
            add("cust_zone_distance", distanceJson)
            add("cust_zone_duration", durationJson)
        }
        // A null bucketId passes through getDefault before it reaches the service path.
        return service.updateBucketDuration(bucketId.getDefault(), body)
    }

    fun getListCancelOrderReason(): Single<BaseResponse<ArrayList<Reason>>> {
        return service.getListCancelOrderReason()
    }
}
