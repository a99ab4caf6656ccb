/*
 * Holds string references for a task's front, back, right and left side images, filled from
 * snake_case JSON keys by Gson and passed between Android components as a Parcelable. The parcel
 * constructor reads the four strings in the same order that writeToParcel writes them, so the two
 * must stay in step.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskImage(
    @SerializedName("front_side")
    var frontSide: String? = null,
    @SerializedName("back_side")
    var backSide: String? = null,
    @SerializedName("right_side")
    var rightSide: String? = null,
    @SerializedName("left_side")
    var leftSide: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Only the front and back images are required; right and left may be null or empty. For
     * example, front "a" with an empty back returns false.
     */
    fun isValidImages(): Boolean {
        if (frontSide.isNullOrEmpty() ||
            backSide.isNullOrEmpty()
        ) {
            return false
        }
        return true
    }

    /**
     * This order must match the reads in the parcel constructor; swapping two writes would swap
     * those sides when the object is rebuilt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frontSide)
        parcel.writeString(backSide)
        parcel.writeString(rightSide)
        parcel.writeString(leftSide)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskImage> {
        override fun createFromParcel(parcel: Parcel): TaskImage {
            return TaskImage(parcel)
        }

        override fun newArray(size: Int): Array<TaskImage?> {
            return arrayOfNulls(size)
        }
    }
}
