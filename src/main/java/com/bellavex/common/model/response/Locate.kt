package com.bellavex.common.model.response

import com.google.gson.annotations.SerializedName

/**
 * A place found by a text search: its name, its full address and where it is.
 */
class Locate(
    @SerializedName("name")
    var locateName: String? = null,
    @SerializedName("formatted_address")
    var formattedAddress: String? = null,
    var geometry: Geometry? = null
)
