/*
 * Models a delivery area with a name, a zone center and its City, filled by Gson from the
 * SerializedName keys and passed between components as a Parcelable. Both nested objects are
 * written inline after an int presence flag, so createFromParcel must read them in the same order
 * as writeToParcel.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Area(
        @SerializedName("_id")
        var id: String? = null,

        @SerializedName( "area_name")
        var areaName: String? = null,

        @SerializedName( "zone_center")
        var zoneCenter: Shop.Location? = null,

        @SerializedName( "city")
        var city: City? = null
) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Area> = object : Parcelable.Creator<Area> {
                // Reads id, areaName, then flag and zoneCenter, then flag and city, mirroring
                // writeToParcel; a flag of 0 yields null without consuming any nested data.
                override fun createFromParcel(parcel: Parcel) = Area(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Shop.Location.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) City.CREATOR.createFromParcel(parcel) else null
                )

                override fun newArray(size: Int) = arrayOfNulls<Area>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                        writeString(id)
                        writeString(areaName)
                        if (zoneCenter != null) {
                                writeInt(1)
                                // zoneCenter and city are written one after the other, so each
                                // nested writer must produce exactly what its CREATOR reads back.
                                zoneCenter!!.writeToParcel(this, 0)
                        } else {
                                writeInt(0)
                        }
                        if (city != null) {
                                writeInt(1)
                                city!!.writeToParcel(this, 0)
                        } else {
                                writeInt(0)
                        }
                }
        }
}
