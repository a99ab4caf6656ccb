/*
 * Holds one brand tint option with its images, brand fields and a list of Service.SubService
 * shades, mapped from JSON keys by Gson and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order, with a
 * leading 1 or 0 flag before the nullable sort and shade values.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrandTinting(
    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("sort")
    var sort: Int? = null,

    @SerializedName("unselected_imgae")
    var unselectedImage: String? = null,

    @SerializedName("imgae")
    var image: String? = null,

    @SerializedName("brand_id")
    var brandId: String? = null,

    @SerializedName("brand_name")
    var brandName: String? = null,

    var shade: ArrayList<Service.SubService>? = null,

    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null sort writes only 0, while sort = 5 writes 1 then 5; createFromParcel tests the
        // flag before reading the value.
        sort?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(unselectedImage)
        parcel.writeString(image)
        parcel.writeString(brandId)
        parcel.writeString(brandName)
        // Shades are stored as a flag, a count and then each entry, so an empty list writes 1 then
        // 0 and reads back as an empty list, not null.
        shade?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (service in it) {
                service.writeToParcel(parcel, 0)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandTinting> {
            override fun createFromParcel(parcel: Parcel): BrandTinting {
                return BrandTinting(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) ArrayList<Service.SubService>().apply {
                        val size = parcel.readInt()
                        var x = size
                        // Counts x down from the stored size and reads one SubService per step,
                        // which leaves the parcel position on the final isSelected int.
                        while (x != 0) {
                            add(Service.SubService.CREATOR.createFromParcel(parcel))
                            x--
                        }
                    } else null,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BrandTinting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
