package com.bellavex.common.model.request

import com.google.gson.annotations.SerializedName

/**
 * A point to check against the served areas, with the services (slugs) of the category (otId)
 * that must be offered there.
 */
class ConfirmLocation(
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lng")
    var lng: Double? = null,
    @SerializedName("slugs")
    var slugs: List<String>? = null,
    @SerializedName("ot_id")
    var otId: String? = null
)
