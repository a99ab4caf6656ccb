package com.bellavex.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * arrivalDelay is in minutes.
 */
@Parcelize
class ZoneSettings(
    var arrivalDelay: Int? = null
) : Parcelable
