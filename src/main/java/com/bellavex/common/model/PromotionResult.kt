/*
 * Models a promotion-check result parsed by Gson, with amounts kept as strings and per-car item
 * lists in which each item may carry a promotion. Promotion is the only nested type that is
 * Parcelable, and its getDiscount turns its string value into a discount for a given total.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PromotionResult(
  @SerializedName("promotion_code")
  val promotionCode: String? = null,
  @SerializedName("total_origin")
  val totalOrigin: String? = null,
  @SerializedName("total_real")
  val totalReal: String? = null,
  @SerializedName("promotion_desc")
  val promotionDesc: String? = null,
  @SerializedName("promotion_type")
  val promotionType: Int = 0,
  val promotion: Promotion? = null,
  val cars: List<Car>? = null
) {

  class Promotion(
    @SerializedName("is_percent")
    val isPercent: Int = 0,
    @SerializedName("max_amount")
    val maxAmount: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    val value: String? = null,
    val type: Int = 0
  ): Parcelable {

    constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt()
    )

    fun getDiscount(total: Double): Double {
      return if (value != null) {
        val _value = value.toDouble()
        when(type) {
          1 /* percent */-> {
            val discount = (total * _value) / 100
            // When maxAmount is null the cap is 0.0, so any positive percent discount becomes 0.0.
            if (discount > (maxAmount?.toDouble() ?: 0.0)) (maxAmount?.toDouble() ?: 0.0) else discount
          } else -> _value
        }
      } else 0.0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(isPercent)
      parcel.writeString(maxAmount)
      parcel.writeString(desc)
      parcel.writeString(value)
      parcel.writeInt(type)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
      override fun createFromParcel(parcel: Parcel): Promotion {
        return Promotion(parcel)
      }

      override fun newArray(size: Int): Array<Promotion?> {
        return arrayOfNulls(size)
      }
    }
  }

  class Car(
    @SerializedName("car_id")
    val id: String? = null,
    val items: List<Item>? = null,
  )

  class Item(
    @SerializedName("item_id")
    val id: String? = null,
    val cost: String? = null,
    val promotion: Promotion? = null
  )

  enum class PromotionType(val value: Int) {
    ALL_ORDER(1),
    PER_SERVICE(2)
  }
}
