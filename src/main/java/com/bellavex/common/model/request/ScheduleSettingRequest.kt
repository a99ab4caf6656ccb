/*
 * Nullable string fields for a schedule setting; Gson sends categoryId as category_id, and
 * Parcelize lets instances pass through bundles.
 */
package com.bellavex.common.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class ScheduleSettingRequest(
    @SerializedName("category_id")
    var categoryId: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    var time: String? = null
) : Parcelable
