/*
 * Holds a shop category that Gson decodes from JSON, with the JSON key "_id" mapped to id, and
 * lets it be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must agree field by field. The four strings come first, then each nullable Int is
 * written as a 0/1 presence flag followed by the value only when it is present.
 */
package com.bellavex.common.model.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Category(@SerializedName("_id")
               val id: String? = null, var name: String? = null, val slug: String? = null, val description: String? = null, val ordering: Int? = null, val status: Int? = null) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A flag of 0 means the value
     * was null and no int follows it, so the next read starts on the next field.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        name = parcel.readString(),
        slug = parcel.readString(),
        description = parcel.readString(),
        ordering = if (parcel.readInt() != 0) parcel.readInt() else null,
        status = if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(description)
        // Example: ordering = 5 writes 1 then 5, and a null ordering writes only 0.
        if (ordering != null) {
            parcel.writeInt(1)
            parcel.writeInt(ordering)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
