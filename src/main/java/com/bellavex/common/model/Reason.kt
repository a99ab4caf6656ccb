/*
 * Holds one rating reason a user can select and makes it Parcelable. Each nullable Int is written
 * as a presence flag followed by its value, and the Parcel constructor reads everything back in
 * writeToParcel's exact order.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Reason(
    @SerializedName("_id") var id: String? = null,
    var rate: Int? = null,
    var name: String? = null,
    var description: String? = null,
    var isOther: Int? = null,
    var code: Int? = null,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Declared in the body, so it is neither written to the parcel nor used by the data class's
     * equals, copy or toString; an unparceled Reason gets "".
     */
    var otherReason: String = ""

    /**
     * rate, isOther and code each read a flag int first; a 0 flag gives null without reading a
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        rate?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(name)
        parcel.writeString(description)

        isOther?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        code?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            return Reason(parcel)
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }
}
