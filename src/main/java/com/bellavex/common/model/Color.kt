/*
 * Moves a colour between screens as a Room row and a Parcel. id, label, name and colorCode are
 * written and read in one fixed order, and changing one side alone shifts every later field.
 * isSelected is left out of both, so it is false after a round trip.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A car colour, cached in the "colors" table and listed by label.
 */
@Entity(tableName = "colors")
data class Color(
    @PrimaryKey
    @SerializedName("_id")
    var id: String = "",
    var label: String? = null,
    var name: String? = null,
    var colorCode: String? = null
) : Parcelable {

    @Ignore
    var isSelected: Boolean = false


    /**
     * Room builds rows with the primary constructor and ignores this one. A null id reads back as
     * empty.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(name)
        parcel.writeString(colorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Color> {
        override fun createFromParcel(parcel: Parcel): Color {
            return Color(parcel)
        }

        override fun newArray(size: Int): Array<Color?> {
            return arrayOfNulls(size)
        }
    }
}
