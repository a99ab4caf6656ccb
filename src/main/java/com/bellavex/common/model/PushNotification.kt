/*
 * Holds a push payload for Gson, mapping snake_case JSON keys such as refer_id onto nullable
 * string properties.
 */
package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

data class PushNotification(
    @SerializedName("type") var type: String? = null,
    @SerializedName("refer_id") var referId: String? = null,
    @SerializedName("refer_schema") var referSchema: String? = null,
    @SerializedName("refer_data") var referData: String? = null
)
