/*
 * Request body that reuses OrderBody.Car for its cars and sends tint_percent and tint_level
 * alongside type and bucket_id. It is plain Gson data with no parcel support.
 */
package com.bellavex.common.model.request

import com.google.gson.annotations.SerializedName
import com.bellavex.common.model.Service

class RequestOrderBody(
    var type: Int? = null,
    @SerializedName("bucket_id") var bucketId: String? = null,
    var cars: ArrayList<OrderBody.Car>? = null,
    @SerializedName("tint_percent") var tintPercent: Int? = null,
    @SerializedName("tint_level") var tintLevel: Service.SubService? = null
)
