/*
 * Describes one product attribute and its selectable values, filled from JSON by Gson and passed
 * between Android components through a hand-written Parcel format. Strings are written directly.
 * Each nullable number, nested Value or list is preceded by a presence int: 1 means the data
 * follows, and 0 means it is absent. A list adds its size after the flag and then writes each
 * Value inline. The Parcel constructors must read fields in exactly the order writeToParcel writes
 * them, so any field added or reordered has to change both sides together.
 */
package com.bellavex.common.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductAttribute(
    @field:SerializedName("attr_code")
    val code: String? = null,
    @field:SerializedName("attr_name")
    val name: String? = null,
    @field:SerializedName("attr_type")
    val type: String? = null,
    val options: Int? = null,
    var value: Value? = null,
    val values: List<Value>? = null
): Parcelable {

    /**
     * This is derived from the numeric options field, not from the attr_type string. For example,
     * options 2 gives COLOR, while null or 9 gives UNKNOWN.
     */
    val type_2
        get() = Type.getByValue(options)

    enum class Type(val type: Int?) {
        DROPDOWN(1),
        COLOR(2),
        IMAGE(3),
        TEXT(4),
        SIZE(5),
        INPUT(6),
        UNKNOWN(-1);

        companion object {
            /**
             * This scans the constants in order and returns the first match. No constant holds
             * null, so a null value always falls through to UNKNOWN.
             */
            fun getByValue(value: Int?): Type {
                for (type in values()) {
                    if (type.type == value) return type
                }
                return UNKNOWN
            }
        }
    }

    /**
     * For options, the first readInt is the presence flag and the second is the value, matching
     * the flag-then-value writes below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) Value.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ArrayList<Value>().also {
            // The count is read once, when the range is built, and then that many Value records
            // are read back to back.
            for (i in 0 until parcel.readInt()) {
                it.add(Value.CREATOR.createFromParcel(parcel))
            }
        } else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(type)
        // For example, options 5 writes 1 and then 5, while null writes only 0.
        options?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        value?.let {
            parcel.writeInt(1)
            // The Value is written inline without a class name, so the reader must rebuild it
            // through Value.CREATOR rather than a generic readParcelable.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        values?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Value(
        val name: String? = null,
        val value: String? = null,
        val code: String? = null,
        val available: Int? = null,
        val ordering: Int? = null,
        val extra: Double? = null
    ): Parcelable {

        /**
         * This flag is neither in the constructor nor in writeToParcel, so a Value read back from
         * a Parcel starts with it false.
         */
        var isSelected: Boolean = false

        /**
         * This reads the same order writeValue uses: three strings, then available, ordering and
         * extra, each behind its own 0/1 flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(value)
            parcel.writeString(code)
            available?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            ordering?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            // A present extra is stored as a double, so the reader must use readDouble here and
            // not readInt.
            extra?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return Value(parcel)
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductAttribute> {
        override fun createFromParcel(parcel: Parcel): ProductAttribute {
            return ProductAttribute(parcel)
        }

        override fun newArray(size: Int): Array<ProductAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
