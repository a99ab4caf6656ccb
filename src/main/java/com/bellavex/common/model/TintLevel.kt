/*
 * Parcelable tint option with a color id, percent text, selected and disabled flags, and a numeric
 * value.
 */
package com.bellavex.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TintLevel(
    var idColor: Int? = null,
    var percent: String? = null,
    var isSelected: Boolean = false,
    var isDisable: Boolean = false,
    var value: Int = 0
) : Parcelable
