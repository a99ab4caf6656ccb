/*
 * Holds one order-related request parsed by Gson from JSON keys such as _id and cust_id, and
 * passes it between Android components as a Parcelable. The Type enum turns the raw type number
 * into a request kind, and getCategoryType uses that kind together with the nested body to choose
 * a Category.Type. Writing and reading the parcel must follow the same field order, with nullable
 * numbers and some nested objects preceded by a 1 or 0 presence flag. CreatedBy joins that flow
 * through its own writeToParcel and createFromParcel.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and nullable, so callers can fill or patch fields after parsing; id
 * defaults to an empty string instead of null.
 */
class OrderRequest(
  @SerializedName("_id")
  var id: String? = "",
  var type: Int? = null,
  var status: Int? = null,
  var image: ImageDefault? = null,
  @SerializedName("cust_id")
  var custId: String? = null,
  @SerializedName("cleaner_id")
  var cleanerId: String? = null,
  @SerializedName("cleaner")
  var cleaner: Ninja? = null,
  @SerializedName("customer")
  var customer: Customer? = null,
  var carId: String? = null,
  var car: Car? = null,
  @SerializedName("order_id")
  var orderId: String? = null,
  @SerializedName("bucket_id")
  var bucketId: String? = null,
  @SerializedName("refer_order_id")
  var referOrderId: String? = null,
  @SerializedName("ot_id")
  var otId: String? = null,
  @SerializedName("old_payment_method")
  var oldPaymentMethod: Int? = null,
  @SerializedName("payment_method")
  var paymentMethod: Int? = null,
  @SerializedName("created_by")
  var createdBy: CreatedBy? = null,
  var body: OrderData? = null
) : Parcelable {

  enum class Type(val value: Int) {
    ADD_VEHICLE(1),
    ADD_ORDER(2),
    EDIT_ORDER(3),
    PAYMENT(5);

    companion object {
      /**
       * A null or unknown number, for example 4, falls back to ADD_ORDER instead of returning
       * null.
       */
      fun getByValue(value: Int?) = values().find { it.value == value } ?: ADD_ORDER
    }
  }

//  Approval status to change pending status
  enum class Status(val value: Int) {
    PENDING(1), //wait to be approved
    APPROVE(2), //has been approved
    REJECTED(3); //rejected for some reason
  }

  /**
   * Only a PAYMENT request maps straight to Category.Type.PAYMENT; every other kind, including a
   * null or unknown type, is resolved from body.category.otType, which is passed as null when body
   * or category is missing.
   */
  fun getCategoryType(): Category.Type {
    return when(Type.getByValue(type)) {
      Type.PAYMENT -> Category.Type.PAYMENT
      else -> Category.Type.getByValue(body?.category?.otType)
    }
  }

  class CreatedBy(
    var id: String? = null,
    var name: String? = null,
    var app: String? = null
  ): Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them; a null string written there
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(name)
      parcel.writeString(app)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<CreatedBy> {
      override fun createFromParcel(parcel: Parcel): CreatedBy {
        return CreatedBy(parcel)
      }

      override fun newArray(size: Int): Array<CreatedBy?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. For each flagged field, an int of
   * 0 means absent and yields null, and any other value triggers the read of the real value, so
   * changing one side without the other shifts every later read.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
    parcel.readInt().takeIf { it != 0 }?.let { ImageDefault.createFromParcel(parcel) },
    parcel.readString(),
    parcel.readString(),
    parcel.readInt().takeIf { it != 0 }?.let { Ninja.createFromParcel(parcel) },
    parcel.readParcelable(OrderRequest::class.java.classLoader),
    parcel.readString(),
    parcel.readParcelable(OrderRequest::class.java.classLoader),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
    parcel.readInt().takeIf { it != 0 }?.let { CreatedBy.createFromParcel(parcel) },
    parcel.readInt().takeIf { it != 0 }?.let { parcel.readParcelable<OrderData>(OrderData::class.java.classLoader) }
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    // The 1/0 flag lets a nullable Int cross the parcel, since writeInt alone cannot encode null;
    // when type is null the let block is skipped and only 0 is written.
    type?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    status?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    image?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    parcel.writeString(custId)
    parcel.writeString(cleanerId)
    cleaner?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    // customer and car need no flag because writeParcelable records null itself and readParcelable
    // returns null for it.
    parcel.writeParcelable(customer, flags)
    parcel.writeString(carId)
    parcel.writeParcelable(car, flags)
    parcel.writeString(orderId)
    parcel.writeString(bucketId)
    parcel.writeString(referOrderId)
    parcel.writeString(otId)
    oldPaymentMethod?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    paymentMethod?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    createdBy?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    body?.let {
      parcel.writeInt(1)
      parcel.writeParcelable(it, 0)
    } ?: parcel.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderRequest> {
    override fun createFromParcel(parcel: Parcel): OrderRequest {
      return OrderRequest(parcel)
    }

    override fun newArray(size: Int): Array<OrderRequest?> {
      return arrayOfNulls(size)
    }
  }
}
