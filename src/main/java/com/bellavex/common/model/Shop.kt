/*
 * Shop keeps no state of its own here and serves as the namespace of Location, a map point
 * parcelled by hand. writeToParcel writes location as one nested parcelable. The Parcel
 * constructor reads it back in the same order, reached through CREATOR.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
class Shop : Parcelable {

    /**
     * A point on the map; Gson writes it as {"location":{"latitude":..,"longitude":..}}.
     */
    class Location(
        var location: LatLng? = null
    ) : Parcelable {

        /**
         * A null location written by writeToParcel reads back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(location, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The platform finds this companion by the name CREATOR when it rebuilds a Location.
         */
        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(parcel)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }
}
