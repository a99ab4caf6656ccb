/*
 * Carries a city between screens as a Room row and through a Parcel. The Parcel constructor reads
 * the six stored fields in the order writeToParcel writes them, and CREATOR rebuilds instances
 * through it. Room does not store isSelected and it is not parcelled, so it is false after either
 * trip.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A city of the plate numbers, cached in the "cities" table and listed by label.
 */
@Entity(tableName = "cities")
data class City(
    @PrimaryKey
    @SerializedName("_id")
    var id: String = "",
    var name: String? = null,
    var label: String? = null,
    var code: String? = null,
    var flag: String? = null,
    var allowSetting: Boolean? = null
) : Parcelable {

    @Ignore
    var isSelected: Boolean = false


    /**
     * A null id read back becomes an empty string, which fits the non-null key.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(code)
        parcel.writeString(flag)
        // writeValue keeps null distinct from false, and the reader turns it back into a Boolean
        // with as?.
        parcel.writeValue(allowSetting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
