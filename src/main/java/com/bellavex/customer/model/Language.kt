/*
 * A Gson-mapped language option that is also Parcelable, so it can travel in Bundles or Intents.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.bellavex.customer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Language(
    val country: String,
    @SerializedName("language_code")
    val languageCode: String,
    @SerializedName("language_en")
    val languageEn: String,
    @SerializedName("language_vi")
    val languageVi: String,
    val abbreviation: String,
    var isChecked: Boolean
) : Parcelable {
    /**
     * Reads the five strings in write order. The !! operators throw if any of them was written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(languageCode)
        parcel.writeString(languageEn)
        parcel.writeString(languageVi)
        parcel.writeString(abbreviation)
        // Stored as 1 or 0 because the constructor reads it back with readInt() != 0.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this field by name to unparcel Language values.
     */
    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
