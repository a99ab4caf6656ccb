package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

/**
 * Sent on the order_slot channel when a booking takes a slot: the category, the day and the city
 * id whose slots changed.
 */
class UpdateOrderSlotData(
    @SerializedName("catId")
    var catId: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("city")
    var city: String? = null
)
