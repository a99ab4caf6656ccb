package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The cleaner of an order. Nested objects are parcelled behind a 1/0 presence flag.
 */
class Ninja(
    @SerializedName("_id")
    var id: String? = null,
    var name: String? = null,
    var phone1: String? = null,
    var phone2: String? = null,
    var avatar: ImageDefault? = null,
    var location: Shop.Location? = null,
    var isRoleNinja: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ImageDefault.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Shop.Location.createFromParcel(parcel) else null,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone1)
        parcel.writeString(phone2)
        avatar?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        location?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeValue(isRoleNinja)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ninja> {
        override fun createFromParcel(parcel: Parcel): Ninja {
            return Ninja(parcel)
        }

        override fun newArray(size: Int): Array<Ninja?> {
            return arrayOfNulls(size)
        }
    }
}
