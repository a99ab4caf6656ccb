/*
 * Gson body pairing a payment id with TopUps entries; unlike SubscriptionBody, not Parcelable.
 */
package com.bellavex.common.model.request

import com.google.gson.annotations.SerializedName

class TopUpsBody(
    @SerializedName("payment_id")
    val paymentID: String? = null,
    var topup: ArrayList<SubscriptionBody.TopUps>? = null
)
