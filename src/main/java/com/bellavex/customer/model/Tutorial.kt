/*
 * Lets a tutorial, its pages and their images travel through an Android Parcel as nested
 * Parcelable objects. Tutorial holds a nullable list of TutorialData, and each TutorialData holds
 * a nullable list of Image. Each writeToParcel writes its fields in a fixed order, and the
 * matching createFromParcel must read them in that same order. Nullable Ints and lists are
 * preceded by a 1/0 presence flag, and lists also by their size. Nested items are written by
 * calling their writeToParcel directly, so no class name is stored and the reader calls the nested
 * CREATOR itself.
 */
package com.bellavex.customer.model

import android.os.Parcel
import android.os.Parcelable

data class Tutorial(
    var data: ArrayList<TutorialData>? = null
): Parcelable {

    data class TutorialData(
        var sort: Int? = null,
        var title: String? = null,
        var description: String? = null,
        var images: ArrayList<Image>? = null
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<TutorialData> {
            override fun createFromParcel(parcel: Parcel): TutorialData {
                // Reads in the exact order writeToParcel writes: a flag and then sort, title,
                // description, then a flag, a count and the images. Any change on one side must be
                // mirrored on the other.
                return TutorialData(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        // A flag of 0 means images was null. An empty list is written as flag 1
                        // and size 0, so null and empty stay distinct after reading.
                        if (it == 0) null else {
                            val size = parcel.readInt()
                            ArrayList<Image>(size).apply {
                                for (i in 0 until size) {
                                    add(Image.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TutorialData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Elvis branch runs only when sort is null, because let otherwise returns Unit.
            // For example, sort 3 writes 1 then 3, and null writes only 0.
            sort?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(title)
            parcel.writeString(description)
            images?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (image in it) {
                    // Written with no type header, so the reader must know that an Image follows.
                    image.writeToParcel(parcel, 0)
                }
            } ?: parcel.writeInt(0)
        }
    }

    data class Image(
        var image: String? = null,
        var title: String? = null
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // There is no presence flag here, because Parcel.writeString encodes null itself.
            parcel.writeString(image)
            parcel.writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<Tutorial> {
        override fun createFromParcel(parcel: Parcel): Tutorial {
            return Tutorial(
                parcel.readInt().let {
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<TutorialData>(size).apply {
                            for (i in 0 until size) {
                                add(TutorialData.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Tutorial?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses the same flag, size and items layout as images, which createFromParcel above reads
        // back.
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }
}
