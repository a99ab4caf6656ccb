package com.bellavex.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the countries.json asset; isChecked marks the one picked in a list.
 */
@Parcelize
data class Country(
    var country: String? = null,
    var abbreviation: String? = null,
    @SerializedName("currency_code")
    var currency_code: String? = null,
    var dialCode: String? = null,
    var isChecked: Boolean = false
) : Parcelable
