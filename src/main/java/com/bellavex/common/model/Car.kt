/*
 * Describes a vehicle with make, model, plate, city, colour, order and subscription fields, using
 * Gson keys for the JSON names and a Parcelable form. getPlateInfo and getCarNameAndModel build
 * display text, and toString joins ids and values into one string. VehicleType is a nested
 * Parcelable that Car writes as its last field. writeToParcel and CREATOR handle the fields in a
 * fixed matching order, with a 1 or 0 flag before each nullable nested object or Int except color.
 */
package com.bellavex.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.bellavex.common.extension.getDefault

import java.util.Locale

open class Car(
    @SerializedName("_id")
    var id: String = "",

    @SerializedName("make_by")
    var manufacturer: Manufacturer? = null,

    @SerializedName("car_model")
    var model: String? = null,

    @SerializedName("car_year")
    var year: String? = null,

    @SerializedName("car_type")
    var type: String? = null,

    @SerializedName("image")
    var image: ImageDefault? = null,

    @SerializedName("color")
    var color: Color? = null,

    @SerializedName("city")
    var city: City? = null,

    @SerializedName("villa_number")
    var plateCode: String? = null,

    @SerializedName("car_number")
    var plateNumber: String? = null,

    var isSelected: Boolean = false,

    @SerializedName("order_status")
    var orderStatus: Int = 0,

    @SerializedName("order_id")
    var orderId: String? = null,

    @SerializedName("available")
    var isActive: Int? = null,

    @SerializedName("sub_name")
    var subName: String? = null,

    @SerializedName("requestId")
    var requestId: String? = null,

    @SerializedName("subscription_id")
    var subscriptionId: String? = null,

    @SerializedName("has_order_today")
    var isHasOrderToday: Int? = 0,

    var vehicle: VehicleType? = null
) : Parcelable {

    /**
     * Declared outside the constructor, so it is not parceled, and a Car rebuilt by CREATOR always
     * starts with false.
     */
    var isDisable: Boolean = false

    /**
     * Admin text puts the upper-cased city name first. For example, with city "abc", code "A" and
     * number "123", admin text is "ABC A 123" and other text is "A ABC 123". Each part goes
     * through getDefault before being joined.
     */
    fun getPlateInfo(isAdmin: Boolean = false): String {
        val cityCode = getDefault(city?.name)
        return if (isAdmin) {
            "${cityCode.uppercase(Locale.getDefault())} ${getDefault(plateCode)} ${getDefault(plateNumber)}"
        } else {
            "${getDefault(plateCode)} ${cityCode.uppercase(Locale.getDefault())} ${getDefault(plateNumber)}"
        }
    }

    fun getCarNameAndModel(): String {
        // A null manufacturer or model appears in the text as "null", because Kotlin string
        // templates render null values that way.
        return "${manufacturer?.name} $model"
    }

    override fun toString(): String {
        // Joins the ids and values with no separator. The image part is its defaultPath, or empty
        // when image is null.
        return manufacturer?.id + model + color?.id +
                (if (image != null) image!!.defaultPath else "") + year + city?.id + plateCode + plateNumber
    }

    fun isBike(context: Context): Boolean {
        // Compares type to "bike" exactly, so a stored "Bike" returns false.
        return type == "Bike".lowercase(Locale.getDefault())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        manufacturer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(model)
        parcel.writeString(year)
        parcel.writeString(type)
        image?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // color uses writeParcelable, which stores its class name so that readParcelable in
        // CREATOR can find its creator through Car's class loader; it has no separate 1 or 0 flag.
        parcel.writeParcelable(color, flags)
        city?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(plateCode)
        parcel.writeString(plateNumber)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(orderStatus)
        parcel.writeString(orderId)
        // isActive and isHasOrderToday keep null apart from 0: null writes only 0, while a value
        // of 0 writes 1 then 0.
        isActive?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(subName)
        parcel.writeString(requestId)
        parcel.writeString(subscriptionId)
        isHasOrderToday?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        vehicle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = object : Parcelable.Creator<Car> {
            override fun createFromParcel(`in`: Parcel): Car {
                // Arguments follow the constructor order, which matches the write order, so each
                // read consumes exactly what writeToParcel put there.
                return Car(
                    `in`.readString()!!,
                    if (`in`.readInt() != 0) Manufacturer.CREATOR.createFromParcel(`in`) else null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() != 0) ImageDefault.CREATOR.createFromParcel(`in`) else null,
                    `in`.readParcelable(Car::class.java.classLoader),
                    if (`in`.readInt() != 0) City.CREATOR.createFromParcel(`in`) else null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0,
                    `in`.readInt(),
                    `in`.readString(),
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    if (`in`.readInt() != 0) VehicleType.CREATOR.createFromParcel(`in`) else null
                )
            }

            override fun newArray(size: Int): Array<Car?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Vehicle category attached to a Car. Only its four strings are parceled, so isSelected resets
     * to false after unparceling.
     */
    class VehicleType(
        val type: String? = null,
        val name: String? = null,

        @SerializedName("vehicle_id")
        val vehicleId: String? = null,
        val label: String? = null
    ) : Parcelable {
        var isSelected: Boolean = false

        /**
         * Returns vehicleId under a second name.
         */
        val vehicle_id: String?
            get() = vehicleId

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(name)
            parcel.writeString(vehicleId)
            parcel.writeString(label)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VehicleType> = object : Parcelable.Creator<VehicleType> {
                override fun createFromParcel(parcel: Parcel): VehicleType {
                    return VehicleType(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<VehicleType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
