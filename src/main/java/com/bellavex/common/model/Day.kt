/*
 * Day wraps an hour label, an optional millisecond value and a selection flag, and parcels all
 * three. The nullable Long is written as an int presence flag followed by the long only when one
 * is present. The boolean is written as an int. createFromParcel reads in that same order.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable

data class Day(
        var hour: String? = null,
        var miliseconds: Long? = null,
        var isSelected: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hour)
        // Presence flag followed by the value, if any
        val millis = miliseconds
        if (millis != null) {
            parcel.writeInt(1)
            parcel.writeLong(millis)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Day> {
        override fun createFromParcel(parcel: Parcel): Day {
            // Arguments are evaluated left to right, so the reads line up with the writes; for
            // null milliseconds the flag reads 0, no long is read, and the next int becomes
            // isSelected.
            return Day(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Day?> {
            return arrayOfNulls(size)
        }
    }
}
