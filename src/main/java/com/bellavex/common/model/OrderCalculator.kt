/*
 * Defines Gson-mapped order pricing models (totals, VAT, promotion details, flexi discount, line
 * items) that Android can pass between components as Parcelables. Each class writes its fields to
 * a Parcel in a fixed order, and its nested Creator reads them back in exactly that order.
 * Nullable nested objects go through a shared convention: a 1 or 0 int marks presence, then the
 * object's own writeToParcel follows. Any change to a field list must be mirrored in both
 * writeToParcel and createFromParcel, or every later field is read from the wrong position.
 */
package com.bellavex.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bellavex.common.R
import com.bellavex.common.extension.default
import com.bellavex.common.extension.isTrue
import com.bellavex.common.utils.Utils

/**
 * Constructor order matters because the Creator calls it positionally. The JSON keys are mapped as
 * written: "total_origin" fills subtotal and "total_services" fills totalOrigin.
 */
class OrderCalculator(
    @SerializedName("total_origin")
    var subtotal: Double = 0.0,
    @SerializedName("total_services")
    var totalOrigin: Double = 0.0,
    @SerializedName("vat")
    var vat: VAT? = null,
    @SerializedName("total_real")
    var totalReal: Double = 0.0,
    @SerializedName("promotion_code_detail")
    var promoDetails: PromotionDetails? = null,
    @SerializedName("flexi")
    var flex: Flexi? = null,
    var items: ArrayList<OrderData.Item>? = null,
    @SerializedName("promotion_code")
    var promotionCode: String? = null
) : Parcelable {

    /**
     * Field order here is the wire format. The Creator reads subtotal, totalOrigin, a VAT flag
     * plus body, totalReal, a promo flag plus body, a flexi flag plus body, an items flag plus
     * count plus items, and finally promotionCode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(subtotal)
        parcel.writeDouble(totalOrigin)
        // A leading 1 tells the reader a VAT body follows. A leading 0 means null, and nothing
        // else is written for it.
        if (vat != null) {
            parcel.writeInt(1)
            vat!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeDouble(totalReal)
        if (promoDetails != null) {
            parcel.writeInt(1)
            promoDetails!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (flex != null) {
            parcel.writeInt(1)
            flex!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // Items are written as a presence flag, then the size, then one writeParcelable per
        // element, so the reader knows how many elements to consume.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items!!.forEach {
                parcel.writeParcelable(it, 0)
            }
        } else parcel.writeInt(0)
        parcel.writeString(promotionCode)
    }

    /**
     * Returns 0 because none of the written fields carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderCalculator> {
        override fun createFromParcel(parcel: Parcel): OrderCalculator {
            val subtotal = parcel.readDouble()
            val totalOrigin = parcel.readDouble()
            // takeIf turns a 0 flag into null, so the VAT body is read only when the writer marked
            // it present.
            val vat = parcel.readInt().takeIf { it != 0 }?.let { VAT.CREATOR.createFromParcel(parcel) }
            val totalReal = parcel.readDouble()
            val promoDetails =
                parcel.readInt().takeIf { it != 0 }?.let { PromotionDetails.CREATOR.createFromParcel(parcel) }
            val flex = parcel.readInt().takeIf { it != 0 }?.let { Flexi.CREATOR.createFromParcel(parcel) }
            var items: ArrayList<OrderData.Item>? = null
            // Mirrors the items block of writeToParcel. For example, a flag of 1 and a count of 3
            // make the loop run three times. cnt-- is compared before it decrements. A null
            // element read back fails the !! check.
            if (parcel.readInt() != 0) {
                var cnt = parcel.readInt()
                items = ArrayList(cnt)
                while ((cnt--) != 0) {
                    items.add(parcel.readParcelable(OrderData.Item::class.java.classLoader)!!)
                }
            }
            val promotionCode = parcel.readString()
            return OrderCalculator(subtotal, totalOrigin, vat, totalReal, promoDetails, flex, items, promotionCode)
        }

        override fun newArray(size: Int): Array<OrderCalculator?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCalculator> = Creator()
    }

    class VAT(
        @SerializedName("percent")
        var percent: Double = 0.0,
        @SerializedName("amount")
        var amount: Double = 0.0
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(percent)
            parcel.writeDouble(amount)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<VAT> {
            override fun createFromParcel(parcel: Parcel): VAT {
                // Kotlin evaluates arguments left to right, so the first double read becomes
                // percent and the second becomes amount, matching the write order.
                return VAT(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<VAT?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VAT> = Creator()
        }
    }

    class PromotionDetails(
        var type: Int = 0,
        var desc: String? = null,
        @SerializedName("is_percent")
        var isPercent: Int = 0,
        @SerializedName("deducted_amount")
        var deductedAmount: Double = 0.0,
        @SerializedName("promo_code")
        var promoCode: String? = null,
        var value: Double = 0.0,
        var maxAmount: Double = 0.0
    ) : Parcelable {

        /**
         * Uses desc when it is non-empty. Otherwise it fills text_promo_applied with either the
         * percentage (value truncated, so 12.5 gives "12%") when isPercent counts as true, or
         * deductedAmount formatted as a price.
         */
        fun getDescription(context: Context): String = if (!desc.isNullOrEmpty()) desc.default() else context.getString(
            R.string.text_promo_applied,
            if (isPercent.isTrue()) value.toInt().toString() + "%" else Utils.formatPrice(
                context,
                deductedAmount.toString()
            )
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(desc)
            parcel.writeInt(isPercent)
            parcel.writeDouble(deductedAmount)
            parcel.writeString(promoCode)
            parcel.writeDouble(value)
            parcel.writeDouble(maxAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<PromotionDetails> {
            override fun createFromParcel(parcel: Parcel): PromotionDetails {
                // The seven reads follow the writeToParcel order exactly: type, desc, isPercent,
                // deductedAmount, promoCode, value, maxAmount.
                return PromotionDetails(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PromotionDetails?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromotionDetails> = Creator()
        }
    }

    class Flexi(
        var promo: Promo? = null,
        var amount: Double = 0.0,
        var time: String? = null
    ) : Parcelable {

        /**
         * The nested Promo is optional, so it uses the same 1/0 presence flag as the outer class.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (promo != null) {
                parcel.writeInt(1)
                promo!!.writeToParcel(parcel, 0)
            } else parcel.writeInt(0)
            parcel.writeDouble(amount)
            parcel.writeString(time)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Flexi> {
            override fun createFromParcel(parcel: Parcel): Flexi {
                return Flexi(
                    parcel.readInt().takeIf { it != 0 }?.let { Promo.CREATOR.createFromParcel(parcel) },
                    parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Flexi?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Flexi> = Creator()
        }
    }

    class Promo(
        var value: Int = 0,
        var type: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Promo> {
            override fun createFromParcel(parcel: Parcel): Promo {
                return Promo(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Promo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promo> = Creator()
        }
    }
}
