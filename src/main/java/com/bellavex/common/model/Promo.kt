/*
 * Describes a promotion amount with a type string that defaults to percent, and copies both fields
 * through a Parcel in the same order.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable

data class Promo (
  val value: Double = 0.toDouble(),
  val type: String = Type.PERCENT.value
) : Parcelable {
  
  enum class Type(val value: String) {
    PERCENT("percent");
    
    companion object {
      /**
       * Returns null for any string without a matching entry; only "percent" matches.
       */
      fun getByValue(value: String): Promo.Type? {
        return values().find { it.value == value }
      }
    }
  }
 
  /**
   * The non-null assertion relies on writeToParcel always writing type, which is a non-null
   * String.
   */
  constructor(parcel: Parcel) : this(
    parcel.readDouble(),
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeDouble(value)
    parcel.writeString(type)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Promo> {
    override fun createFromParcel(parcel: Parcel): Promo = Promo(parcel)
    override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
  }
}
