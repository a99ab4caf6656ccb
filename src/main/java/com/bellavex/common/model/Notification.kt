/*
 * Holds one notification as mapped by Gson from JSON and lets it travel between Android components
 * as a Parcelable. Gson fills fields through their SerializedName keys. Fields without the
 * annotation, such as createdAt, title and image, are matched by their own names. writeToParcel
 * emits the fields in declaration order and the private Parcel constructor reads them back in that
 * same order, so the two must change together. The nested Item and ReferValues classes follow the
 * same pattern, and isEnableOrderNow classifies the notification by its referAction string.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("read") var isRead: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("app") var app: String? = null,
    @SerializedName("refer_id") var referId: String? = null,
    @SerializedName("refer_bucket_id") var referBucketId: String? = null,
    @SerializedName("refer_type") var referType: Int? = null,
    @SerializedName("refer_schema") var schema: String? = null,
    @SerializedName("from") var from: Item? = null,
    @SerializedName("to") var to: Item? = null,
    @SerializedName("params") var params: String? = null,
    @SerializedName("locale") var locale: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var title: String? = null,
    var image: ImageDefault? = null,
    @SerializedName("refer_action") var referAction: String? = null,
    @SerializedName("action_name") var actionName: String? = null,
    @SerializedName("refer_values") var referValues: ReferValues? = null,

    ) : Parcelable {
  /**
   * Sender or recipient reference used by the from and to fields; its four strings are parcelled
   * in the order id, name, app, avatar.
   */
  class Item(
      @SerializedName("id") var id: String? = null,
      @SerializedName("name") var name: String? = null,
      @SerializedName("app") var app: String? = null,
      @SerializedName("avatar") var avatar: String? = null,
  ) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; a null written by writeString
     * comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(name)
      parcel.writeString(app)
      parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      /**
       * JvmField exposes CREATOR as a static field, which is where the Android framework looks for
       * the creator when unparcelling.
       */
      @JvmField
      val CREATOR = object : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
          return Item(parcel)
        }

        override fun newArray(size: Int): Array<Item?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Extra values attached to the reference; otId is its only field that needs a presence flag,
   * because Parcel has no nullable int.
   */
  class ReferValues(
      @SerializedName("ot_id") var otId: Int? = null,
      @SerializedName("promotion_code") var promotionCode: String? = null,
      @SerializedName("link") var link: String? = null
  ) : Parcelable {
    /**
     * The first readInt is the presence flag; only when it is non-zero is a second int read as
     * otId, so a flag of 0 yields null without consuming another int.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Nullable values are written as a presence flag followed by the value
      val otId = this.otId
      if (otId != null) {
        parcel.writeInt(1)
        parcel.writeInt(otId)
      } else {
        parcel.writeInt(0)
      }
      parcel.writeString(promotionCode)
      parcel.writeString(link)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReferValues> {
        override fun createFromParcel(parcel: Parcel): ReferValues {
          return ReferValues(parcel)
        }

        override fun newArray(size: Int): Array<ReferValues?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Returns true when referAction resolves through ReferAction.getByValue to OrderNow, Redirect or
   * Subscription, and false for any other result. The lookup runs up to three times, because the
   * || chain stops at the first match.
   */
  fun isEnableOrderNow(): Boolean {
    return ReferAction.getByValue(referAction) == ReferAction.OrderNow || ReferAction.getByValue(referAction) == ReferAction.Redirect || ReferAction.getByValue(
        referAction
    ) == ReferAction.Subscription
  }

  /**
   * Arguments are evaluated left to right, so each read consumes the parcel in exactly the order
   * writeToParcel wrote it. Flagged values read an int first and read the payload only when that
   * int is non-zero. Adding or reordering a field here without matching writeToParcel shifts every
   * later read.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      if (parcel.readInt() != 0) parcel.readInt() else null,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() != 0) parcel.readInt() else null,
      parcel.readString(),
      if (parcel.readInt() != 0) Item.CREATOR.createFromParcel(parcel) else null,
      if (parcel.readInt() != 0) Item.CREATOR.createFromParcel(parcel) else null,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() != 0) ImageDefault.CREATOR.createFromParcel(parcel) as ImageDefault else null,
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() != 0) ReferValues.CREATOR.createFromParcel(parcel) else null
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable values are written as a presence flag followed by the value
    parcel.writeString(id)
    // Example: isRead = 1 writes the ints 1 then 1, while isRead = null writes a single 0, which
    // the constructor reads back as null.
    val isRead = this.isRead
    if (isRead != null) {
      parcel.writeInt(1)
      parcel.writeInt(isRead)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(message)
    parcel.writeString(description)
    parcel.writeString(action)
    parcel.writeString(app)
    parcel.writeString(referId)
    parcel.writeString(referBucketId)
    val referType = this.referType
    if (referType != null) {
      parcel.writeInt(1)
      parcel.writeInt(referType)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(schema)
    // Nested objects are written through their own writeToParcel with no class name, so the reader
    // must call the matching CREATOR directly, as the constructor does for Item, ImageDefault and
    // ReferValues.
    val from = this.from
    if (from != null) {
      parcel.writeInt(1)
      from.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    val to = this.to
    if (to != null) {
      parcel.writeInt(1)
      to.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(params)
    parcel.writeString(locale)
    parcel.writeString(createdAt)
    parcel.writeString(updatedAt)
    parcel.writeString(title)
    val image = this.image
    if (image != null) {
      parcel.writeInt(1)
      image.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(referAction)
    parcel.writeString(actionName)
    val referValues = this.referValues
    if (referValues != null) {
      parcel.writeInt(1)
      referValues.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  /**
   * Zero means the parcelled data holds no file descriptors needing special handling.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Notification> {
      override fun createFromParcel(parcel: Parcel): Notification {
        return Notification(parcel)
      }

      override fun newArray(size: Int): Array<Notification?> {
        return arrayOfNulls(size)
      }
    }
  }
}
