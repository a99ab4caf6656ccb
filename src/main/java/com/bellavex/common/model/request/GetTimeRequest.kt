package com.bellavex.common.model.request

import com.google.gson.annotations.SerializedName

/**
 * The query of a time-slot request (the id is the category's, or the customer's for an order),
 * logged together with a reply that holds a slot without an hour.
 */
class GetTimeRequest(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lng")
    var lng: String? = null
)
