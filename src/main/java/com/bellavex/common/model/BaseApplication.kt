/*
 * Base model for an application record with id, status, the assigned Ninja and timestamps, sent
 * between components as a Parcelable. The open getDescription and getTime return empty text here
 * and are meant for subclasses to override. TypeApplication maps integer codes to kinds of
 * application, using LEAVE as the fallback.
 */
package com.bellavex.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class BaseApplication(
        @SerializedName("_id")
        var id: String? = null,

        var status: String? = null,

        val cleaner: Ninja? = null,

        val createdAt: String? = null,

        val updatedAt: String? = null
) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BaseApplication> = object : Parcelable.Creator<BaseApplication> {
                // Reads fields in writeToParcel order and always builds a plain BaseApplication,
                // so overriding getDescription and getTime has no effect on objects created here.
                override fun createFromParcel(parcel: Parcel) = BaseApplication(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Ninja.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<BaseApplication>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                        writeString(id)
                        writeString(status)
                        // cleaner is written inline after flag 1, so Ninja.CREATOR must read
                        // exactly what Ninja.writeToParcel writes.
                        if (cleaner != null) {
                                writeInt(1)
                                cleaner!!.writeToParcel(this, 0)
                        } else {
                                writeInt(0)
                        }
                        writeString(createdAt)
                        writeString(updatedAt)
                }
        }

        /**
         * Returns empty text at this level and does not use context.
         */
        open fun getDescription(context: Context): String = ""

        open fun getTime(context: Context): String = ""

        enum class TypeApplication(val value: Int) {
                LEAVE(0), CASH(1), UNIFORM(2), MATERIAL(3), BIKE(4);

                companion object {
                        /**
                         * Returns LEAVE for a null or unknown code, so both getByValue(7) and
                         * getByValue(null) give LEAVE, the same result as a real code of 0.
                         */
                        fun getByValue(value: Int?): TypeApplication {
                                values().forEach {
                                        if (it.value == value) {
                                                return it
                                        }
                                }

                                return LEAVE
                        }
                }
        }
}
