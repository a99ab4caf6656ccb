/*
 * Holds a geolocation lookup result whose keys Gson maps by name, with lat and lon feeding
 * latitude and lon, and makes it a Parcelable. writeToParcel and createFromParcel must keep one
 * order: three strings, two flagged doubles, then timezone.
 */
package com.bellavex.common.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GeoResponse(
    @SerializedName("city")
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    @SerializedName("lat")
    val latitude: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    val timezone: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(countryCode)
        // Parcel has no null double, so a 0/1 flag precedes the value; dropping it would shift
        // every later read.
        if (latitude != null) {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        } else {
            dest.writeInt(0)
        }
        if (lon != null) {
            dest.writeInt(1)
            dest.writeDouble(lon)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(timezone)
    }

    class Creator : Parcelable.Creator<GeoResponse> {
        override fun createFromParcel(source: Parcel): GeoResponse {
            val city = source.readString()
            val country = source.readString()
            val countryCode = source.readString()
            // Flag 1 then 40.5 yields 40.5; flag 0 yields null and reads no double.
            val latitude = if (source.readInt() != 0) source.readDouble() else null
            val lon = if (source.readInt() != 0) source.readDouble() else null
            val timezone = source.readString()

            return GeoResponse(city, country, countryCode, latitude, lon, timezone)
        }

        override fun newArray(size: Int): Array<GeoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoResponse> = Creator()
    }
}
