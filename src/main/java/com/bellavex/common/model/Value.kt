package com.bellavex.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A distance or a duration as the directions service gives it: its display text and its value
 * (metres or seconds).
 */
@Parcelize
data class Value(
    var text: String? = null,
    var value: Double = 0.0
) : Parcelable
