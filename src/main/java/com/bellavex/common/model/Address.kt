/*
 * Models a saved address that Gson fills from JSON using the SerializedName keys and that Android
 * passes between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order, and each nullable object or Boolean is preceded by an int presence flag.
 * The coordinates sit in a Shop.Location wrapping a LatLng, which setLocation, getLocation,
 * getDistance and isUserAddressSelected all go through. The free-text label is mapped to the Type
 * enum, with HOME as the fallback.
 */
package com.bellavex.common.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.bellavex.common.R

data class Address(
        @SerializedName("_id")
        var id: String? = null,

        @SerializedName("label")
        var label: String = Type.HOME.value,

        @SerializedName("description")
        var description: String = "",

        @SerializedName("sub_locality")
        var subLocality: String? = null,

        @SerializedName("location")
        var location: Shop.Location? = null,

        @SerializedName( "additional_detail")
        var additionalDetails: String? = null,

        @SerializedName( "apartment_number")
        var apartmentNumber: String? = null,

        var notes: String? = null,

        @SerializedName("is_default")
        var isDefault: Boolean? = null,

        @SerializedName( "is_disable")
        var isDisable: Boolean? = null,

        var alreadySave: Boolean = false
) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
                // Reads values in exactly the order writeToParcel writes them. label and
                // description use !! because both are non-null Strings and are always written. A
                // nullable Boolean takes two ints, a presence flag and then the value: isDefault =
                // false is written as 1, 0 and read back as false, while null is written as 0 and
                // read back as null.
                override fun createFromParcel(parcel: Parcel) = Address(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() != 0) Shop.Location.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<Address>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(id)
                writeString(label)
                writeString(description)
                writeString(subLocality)
                if (location != null) {
                    writeInt(1)
                    // The nested location is written inline right after the flag 1, so
                    // Shop.Location.CREATOR must consume exactly what this call writes or every
                    // later field is misread.
                    location!!.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
                writeString(additionalDetails)
                writeString(apartmentNumber)
                writeString(notes)
                if (isDefault != null) {
                    writeInt(1)
                    writeInt(if (isDefault!!) 1 else 0)
                } else {
                    writeInt(0)
                }
                if (isDisable != null) {
                    writeInt(1)
                    writeInt(if (isDisable!!) 1 else 0)
                } else {
                    writeInt(0)
                }
                writeInt(if (alreadySave) 1 else 0)
            }
        }

        /**
         * Builds a new Shop.Location holding only this LatLng and replaces the whole location
         * object rather than updating the existing one.
         */
        fun setLocation(lat: Double, lng: Double){
                location = Shop.Location()
                location!!.location = LatLng(lat, lng)
        }

        fun getLocation(): LatLng? {
                return location?.location
        }

        /**
         * Same value as getLocation(), exposed as a read-only property.
         */
        val location_2: LatLng?
                get() = getLocation()

        /**
         * Any label that matches no Type value, such as "gym", falls back to HOME.
         */
        val type get() = Type.getByValue(label) ?: Type.HOME

        /**
         * value is the string stored in label, and idName is the string resource id used for
         * display.
         */
        enum class Type(val value: String, val idName: Int) {
                CURRENT_LOCATION("current_location", R.string.text_your_current_location),

                HOME("home", R.string.text_home),

                OFFICE("office", R.string.text_office),

                OTHER("other", R.string.text_other);

                companion object {
                        /**
                         * Compares each value exactly and case-sensitively, and returns null on no
                         * match so the caller picks the default.
                         */
                        fun getByValue(value: String): Type? {
                                for (type in values()) {
                                        if (type.value == value) {
                                                return type
                                        }
                                }
                                return null
                        }
                }

        }

        /**
         * Returns the distance in meters from latLng to this address, using
         * android.location.Location.distanceTo. It returns 0 when the address has no location, so
         * a 0 result can mean either a missing location or the same point.
         */
        fun getDistance(latLng: LatLng): Float {
                var distance = 0f
                if (getLocation() != null) {
                        val customer = Location("Customer")
                        customer.latitude = latLng.latitude
                        customer.longitude = latLng.longitude

                        val address = Location("Address")
                        address.latitude = getLocation()!!.latitude
                        address.longitude = getLocation()!!.longitude

                        distance = customer.distanceTo(address)

                }

                return distance
        }

        /**
         * True only when coordinates are set, id is present and isDefault is explicitly true; a
         * null isDefault counts as false.
         */
        fun isUserAddressSelected() = getLocation() != null && isDefault == true && id != null
}
