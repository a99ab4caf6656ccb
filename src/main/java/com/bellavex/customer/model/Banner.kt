package com.bellavex.customer.model

import com.bellavex.common.model.ImageDefault
import com.google.gson.annotations.SerializedName

/**
 * A home slider banner. type 2 opens the subscription whose id is id, type 4 opens url in the web view.
 * A Branch deep link stores one in AppPrefs, so the same action runs once the home page shows.
 */
data class Banner(
    @SerializedName("_id")
    var id: String? = null,
    var type: Int? = null,
    var name: String? = null,
    var url: String? = null,
    var image: ImageDefault? = null,
    var sort: Int? = null
)
