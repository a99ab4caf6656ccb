/*
 * Gson request body for an Engage call, linking a customer number with staff numbers and a custom
 * reason.
 */
package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

/**
 * ttlSeconds defaults to 2 * 60 * 60 = 7200 seconds, which is two hours.
 */
data class EngageCall(
    @SerializedName("bNumber")
    var customerPhone: String = "",

    @SerializedName("customData")
    var customData: CustomerData? = null,

    @SerializedName("ttlSeconds")
    val ttlSeconds: Long = 2 * 60 * 60L,

    @SerializedName("keepAfterCall")
    val keepAfterCall: Boolean = false,

    @SerializedName("maxWaitDuration")
    val maxWaitDuration: Long = 7L,

    @SerializedName("aNumbers")
    var staffPhones: ArrayList<String> = ArrayList()
) {

    /**
     * The reason is serialized under the key "MY_VAR".
     */
    data class CustomerData(
        @SerializedName("MY_VAR")
        val reason: String
    )
}
