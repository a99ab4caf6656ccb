package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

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
    var isRoleNinja: Boolean? = null,
    var rate: Rate? = null,
    var isAutoAssign: Boolean = false
) : Parcelable {

    /**
     * The average of the cleaner's ratings and how many there are.
     */
    class Rate(var avg: Float? = null, var count: Int? = null)

    // Screen state: the cleaner picked in a list, and whether the details come from an order.
    var isSelected: Boolean = false
    var isFromOrderDetails: Boolean = false
    // The position before the latest tracking update, so the marker can move from it.
    var lastLocation: Shop.Location? = null

    /**
     * The average rating with one decimal ("4.8"), empty without ratings.
     */
    val displayRate: String
        get() = rate?.avg?.let { String.format(Locale.US, "%.1f", it) } ?: ""

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ImageDefault.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Shop.Location.createFromParcel(parcel) else null,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        if (parcel.readInt() != 0) Rate(parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Int::class.java.classLoader) as? Int) else null,
        parcel.readInt() != 0
    ) {
        isFromOrderDetails = parcel.readInt() != 0
    }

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
        rate?.let {
            parcel.writeInt(1)
            parcel.writeValue(it.avg)
            parcel.writeValue(it.count)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isAutoAssign) 1 else 0)
        parcel.writeInt(if (isFromOrderDetails) 1 else 0)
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
