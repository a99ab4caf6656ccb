/*
 * Parcelable wrapper for an optional Arabic question-and-answer pair. writeToParcel writes a
 * presence flag before the nested LanguageAr, and the parcel constructor reads that flag to decide
 * whether to parse one. Both classes expose CREATOR objects that rebuild instances through their
 * parcel constructors.
 */
package com.bellavex.customer.model

import android.os.Parcel
import android.os.Parcelable

class Translations(
    val ar: LanguageAr?
) : Parcelable {
    /**
     * Reads the flag first: 0 yields null, and any other value parses a LanguageAr from the bytes
     * that follow.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) LanguageAr.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether the nested value follows
        if (ar != null) {
            parcel.writeInt(1)
            // Writes the nested fields inline instead of through writeParcelable, which matches
            // the direct createFromParcel call used when reading.
            ar.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class LanguageAr(val question: String?, val answer: String?) : Parcelable {
        /**
         * Both strings may be null and are read in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeString(answer)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LanguageAr> {
            override fun createFromParcel(parcel: Parcel): LanguageAr {
                return LanguageAr(parcel)
            }

            override fun newArray(size: Int): Array<LanguageAr?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Translations> {
        override fun createFromParcel(parcel: Parcel): Translations {
            return Translations(parcel)
        }

        override fun newArray(size: Int): Array<Translations?> {
            return arrayOfNulls(size)
        }
    }
}
