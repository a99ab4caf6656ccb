/*
 * Holds one raffle draw entry, mostly nullable strings plus an optional color and a selection
 * flag, and makes it Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable

data class RaffleDraw(
    var timeFuture: String? = null,
    var timeStart: String? = null,
    var money: String? = null,
    var content: String? = null,
    var contentColor: Int? = null,
    var by: String? = null,
    var image: String? = null,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; for contentColor the first int is a presence flag, so
     * a written 1 then 5 yields 5 while a lone 0 yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeFuture)
        parcel.writeString(timeStart)
        parcel.writeString(money)
        parcel.writeString(content)
        // Presence flag followed by the value, or a single 0 when absent
        contentColor?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(by)
        parcel.writeString(image)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RaffleDraw> {
        override fun createFromParcel(parcel: Parcel): RaffleDraw {
            return RaffleDraw(parcel)
        }

        override fun newArray(size: Int): Array<RaffleDraw?> {
            return arrayOfNulls(size)
        }
    }

}
