/*
 * Gson turns these classes into a request body. Fields with SerializedName are written under their
 * snake_case keys, and schedules and items under their own names. paymentMethod is the cash code
 * from OrderBody.PaymentMethod unless it is set.
 */
package com.bellavex.common.model.request

import com.google.gson.annotations.SerializedName
import com.bellavex.common.model.Address

/**
 * Body that turns a subscription's schedules into orders: one Schedule per car and time.
 */
class CustomerScheduleBody(
    @SerializedName("order_type_id") var orderTypeId: String? = null,
    @SerializedName("cust_subs_id") var subId: String? = null,
    var schedules: ArrayList<Schedule>? = null,
    @SerializedName("payment_method") var paymentMethod: Int = OrderBody.PaymentMethod.CASH.value,
    @SerializedName("payment_id") var paymentId: String? = null
) {
    /**
     * One car booked at one time: items are the services ordered for it, and repeat goes out as
     * is_repeat.
     */
    class Schedule(
        @SerializedName("car_id") var carId: String? = null,
        var items: ArrayList<OrderBody.Item>? = null,
        @SerializedName("time_book_order") var timeBookOrder: String? = null,
        @SerializedName("is_repeat") var repeat: Int? = null,
        var address: Address? = null
    )
}
