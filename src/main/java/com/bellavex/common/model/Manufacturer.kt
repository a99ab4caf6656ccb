/*
 * Serves a car make to selection lists, to Room and to Parcels. SelectionObject reads its logo
 * path as icon and its name as selectionName. The Parcel constructor reads the five fields in the
 * order writeToParcel writes them.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.bellavex.common.utils.SelectionObject
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A car make, cached in the "manufacturers" table and listed by label. image is the path of its
 * logo.
 */
@Entity(tableName = "manufacturers")
data class Manufacturer(
    @PrimaryKey
    @SerializedName("_id")
    var id: String = "",
    var name: String? = null,
    var image: String? = null,
    var label: String? = null,
    var code: String? = null
) : SelectionObject(), Parcelable {

    override val icon: String? get() = image

    /**
     * A null name shows as an empty string rather than null.
     */
    override val selectionName: String get() = name.orEmpty()


    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(label)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Manufacturer> {
        override fun createFromParcel(parcel: Parcel): Manufacturer {
            return Manufacturer(parcel)
        }

        override fun newArray(size: Int): Array<Manufacturer?> {
            return arrayOfNulls(size)
        }
    }
}
