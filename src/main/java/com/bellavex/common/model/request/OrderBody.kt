/*
 * Models an order request sent as JSON, using the SerializedName keys, and lets it pass between
 * Android components as a Parcelable. The parcel constructor and writeToParcel must walk the same
 * fields in the same order. Nullable objects and numbers carry a leading 1/0 flag, lists carry
 * their size, and nested Car, Item, Address and SubService values write themselves inline. Car and
 * Item hold the per-car service slugs. PaymentMethod and ScheduleType map the wire codes of
 * payment_method and time_book_type to string resources.
 */
package com.bellavex.common.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bellavex.common.R
import com.bellavex.common.model.Address
import com.bellavex.common.model.Service

/**
 * Every constructor property has a default, so an empty body can be built and then filled field by
 * field. paymentMethod defaults to CASH's code 0 and is the only non-null number, so it is
 * parceled with a plain writeInt and no presence flag.
 */
class OrderBody(
    var cars: ArrayList<Car>? = null,
    var address: Address? = null,
    @SerializedName("drop_address") var dropAddress: Address? = null,
    var lat: String? = null,
    var lng: String? = null,
    var total: String? = null,
    @SerializedName("payment_method") var paymentMethod: Int = PaymentMethod.CASH.value,
    @SerializedName("payment_id") var paymentId: String? = null,
    @SerializedName("order_type_id") var categoryId: String? = null,
    @SerializedName("ot_type") var categoryType: Int? = null,
    @SerializedName("recovery_slug") var recoverySlug: String? = null,
    @SerializedName("cleaner_id") var cleanerId: String? = null,
    @SerializedName("promotion_code") var promotionCode: String? = null,
    @SerializedName("time_book_type") var scheduleType: String? = null,
    @SerializedName("time_book_order") var scheduleTime: String? = null,
    @SerializedName("tint_position") var tintPosition: String? = null,
    @SerializedName("tint_level") var tintlevel: Service.SubService? = null,
    @SerializedName("donate_slug") var donateSlug: String? = null,
    @SerializedName("cust_subs_id") var subId: String? = null,
    @SerializedName("note") var orderNotes: String? = null,
    var count: Int? = null
) : Parcelable {
    /**
     * These two are declared in the body rather than the constructor. Gson still sends them as
     * bucket_id and customer_id, but the parcel layout leaves them out, so an OrderBody rebuilt
     * from a parcel has both null.
     */
    @SerializedName("bucket_id") var editBucketId: String? = null
    @SerializedName("customer_id") var customerId: String? = null

    // Nullable values are preceded by a 1/0 presence flag; lists by their size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // This is read only when the flag was 1; the size written by writeToParcel tells how
            // many Car records follow.
            val size = parcel.readInt()
            ArrayList<Car>(size).apply { repeat(size) { add(Car.CREATOR.createFromParcel(parcel)) } }
        } else null,
        if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Service.SubService.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Writes fields in exactly the order the parcel constructor reads them. Adding, removing or
     * moving a field here needs the same change there, or every later read is misaligned. For
     * example, two cars write 1, then 2, then each car's fields, while null cars write only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The let block returns Unit, not null, so the elvis branch writes 0 only when cars
            // itself is null; the same pattern holds for each flagged field below.
            cars?.let {
                writeInt(1)
                writeInt(it.size)
                // Each Car writes its id and items inline, with no flag per entry, so the list
                // cannot hold null entries.
                for (car in it) car.writeToParcel(this, 0)
            } ?: writeInt(0)
            address?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            dropAddress?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            // Strings need no flag, because writeString accepts null and readString returns it as
            // null.
            writeString(lat)
            writeString(lng)
            writeString(total)
            writeInt(paymentMethod)
            writeString(paymentId)
            writeString(categoryId)
            categoryType?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(recoverySlug)
            writeString(cleanerId)
            writeString(promotionCode)
            writeString(scheduleType)
            writeString(scheduleTime)
            writeString(tintPosition)
            tintlevel?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            writeString(donateSlug)
            writeString(subId)
            writeString(orderNotes)
            count?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when unparcelling; newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OrderBody> {
        override fun createFromParcel(parcel: Parcel): OrderBody {
            return OrderBody(parcel)
        }

        override fun newArray(size: Int): Array<OrderBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Pairs car_id with its items. Both are non-null, so the parcel form has no presence flag,
     * only the item count before the items.
     */
    class Car(
        @SerializedName("car_id") val carId: String,
        val items: ArrayList<Item>
    ) : Parcelable {
        /**
         * readString()!! throws if a null id comes back, which the non-null carId already rules
         * out on the write side.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<Item>(size).apply { repeat(size) { add(Item.CREATOR.createFromParcel(parcel)) } }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(carId)
            parcel.writeInt(items.size)
            for (item in items) item.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Car> {
            override fun createFromParcel(parcel: Parcel): Car {
                return Car(parcel)
            }

            override fun newArray(size: Int): Array<Car?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The slug is nullable yet written with writeString alone, since a null string survives the
     * round trip.
     */
    class Item(
        val slug: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(slug)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each entry pairs the integer sent as payment_method with string resource ids for display.
     */
    enum class PaymentMethod(val value: Int, val title: Int, val idName: Int) {
        CASH(0, R.string.pay_with_cash, R.string.pay_with_cash_name),
        CARD(1, R.string.pay_by_card, R.string.pay_by_card_name),
        APPLE(2, R.string.apple_pay, R.string.apple_pay),
        UNKNOWN(-1, R.string.unknown, R.string.unknown);

        companion object {
            /**
             * Cached once, because values() builds a new array on each call.
             */
            private val values = values()

            /**
             * Scans the cached array. Null or any unlisted code, such as 3, falls through to
             * UNKNOWN (-1) instead of throwing.
             */
            fun getByValue(value: Int?) = values.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    /**
     * value is the string sent as time_book_type; FLEX_BEFORE and FLEX_AFTER share one display
     * resource.
     */
    enum class ScheduleType(val value: String, val idName: Int) {
        DATE_TIME("datetime", R.string.date_and_time),
        FLEX_BEFORE("flexi-before", R.string.text_flexi_order),
        FLEX_AFTER("flexi-after",R.string.text_flexi_order);

        companion object {
            private val values = values()

            /**
             * Null or unmatched input defaults to DATE_TIME, so "flexi-after" gives FLEX_AFTER but
             * "flexi" gives DATE_TIME.
             */
            fun getByValue(value: String?) = values.firstOrNull { it.value == value } ?: DATE_TIME
        }
    }
}
