/*
 * Parcelable location record with latitude and longitude kept as strings, plus bucket and customer
 * ids read from snake_case JSON keys by Gson.
 */
package com.bellavex.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrackingMap(
    var lat: String? = null,
    var lng: String? = null,
    @SerializedName("bucket_id")
    var bucketId: String? = null,
    @SerializedName("customer_id")
    var customerId: String? = null
) : Parcelable
