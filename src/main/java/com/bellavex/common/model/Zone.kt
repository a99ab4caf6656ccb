/*
 * A served zone; its center is parcelled through Shop.Location's own Parcelable.
 */
package com.bellavex.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Zone(
    var center: Shop.Location? = null
) : Parcelable
