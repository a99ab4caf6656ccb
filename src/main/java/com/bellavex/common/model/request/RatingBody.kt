/*
 * Carries a rating for a bucket: review text, a rate value, chosen reasons, a payment id and an
 * optional tip. Gson sends it under the annotated keys, and it passes between Android components
 * as a Parcelable. The parcel constructor and writeToParcel walk the six fields in the same order.
 * Nullable numbers and the reasons list get a leading 1/0 flag, and the list is also prefixed by
 * its size.
 */
package com.bellavex.common.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bellavex.common.model.Reason

class RatingBody(
    @SerializedName("bucket_id") var bucketId: String? = null,
    var review: String? = null,
    var rate: Int? = null,
    @SerializedName("reason") var reasons: ArrayList<Reason>? = null,
    @SerializedName("payment_id") var paymentId: String? = null,
    var tip: Double? = null
) : Parcelable {
    // Nullable values are preceded by a 1/0 presence flag; lists by their size.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // This is read only when the flag was 1; the size tells how many Reason records
            // follow.
            val size = parcel.readInt()
            ArrayList<Reason>(size).apply { repeat(size) { add(Reason.CREATOR.createFromParcel(parcel)) } }
        } else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    /**
     * The order must match the constructor: bucketId, review, rate, reasons, paymentId, tip. A tip
     * of 2.5 writes 1 then 2.5, while a null tip writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(bucketId)
            writeString(review)
            rate?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            reasons?.let {
                writeInt(1)
                writeInt(it.size)
                for (reason in it) reason.writeToParcel(this, 0)
            } ?: writeInt(0)
            writeString(paymentId)
            tip?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingBody> {
        override fun createFromParcel(parcel: Parcel): RatingBody {
            return RatingBody(parcel)
        }

        override fun newArray(size: Int): Array<RatingBody?> {
            return arrayOfNulls(size)
        }
    }
}
