/*
 * Models a shop order as Gson reads it (through the SerializedName keys) and makes it Parcelable
 * so Android components can pass it along. Its fields are exposed through the BaseOrderData
 * overrides at the end of the class. Item holds one cart line, and its variant list is carried by
 * Variant, which parcels itself by hand, as does Search. The title, description, details and image
 * all come from the first item or from the item count. isMultipleOrder picks between the
 * single-item output and the multi-item output.
 */
package com.bellavex.common.model.shop

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bellavex.common.R
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.timeFormat
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.Category
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.utils.OrderShopStatus
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
class ShoppingCart(
    @SerializedName("_id") var id: String = "",
    var customer: Customer? = null,
    var category: Category? = null,
    @SerializedName("time_book_type") var timeBookType: String? = null,
    var vat: OrderCalculator.VAT? = null,
    @SerializedName("time_book_order") var timeBookOrder: String? = null,
    @SerializedName("time_confirmed") var timeConfirmed: String? = null,
    @SerializedName("time_processing") var timeProcessing: String? = null,
    @SerializedName("time_assigned") var timeAssigned: String? = null,
    @SerializedName("time_enroute") var timeEnroute: String? = null,
    @SerializedName("time_started") var timeStarted: String? = null,
    @SerializedName("time_completed") var timeCompleted: String? = null,
    @SerializedName("time_canceled") var timeCanceled: String? = null,
    @SerializedName("flexi") var flex: OrderCalculator.Flexi? = null,
    @SerializedName("promotion_code_detail") var promoDetails: OrderCalculator.PromotionDetails? = null,
    var address: Address? = null,
    @SerializedName("payment_method") var paymentMethod: Int? = null,
    @SerializedName("payment_id") var paymentId: String? = null,
    @SerializedName("total_origin") var totalOrigin: String? = null,
    @SerializedName("total_real") var totalReal: String? = null,
    @SerializedName("total_after_discount") var totalAfterDiscount: String? = null,
    @SerializedName("total_before_discount") var totalBeforeDiscount: String? = null,
    @SerializedName("promotion_code") var promotionCode: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    @SerializedName("order_id")
    val orderId: String,
    val cleaner: Ninja?,
    var items: List<Item>?,
    var status: Int? = null
) : BaseOrderData() {
    // Item is parceled by @Parcelize, which needs Variant to be Parcelable for the variant list.
    @Parcelize
    class Item(
        @SerializedName("product_id")
        val productId: String? = null,
        @SerializedName("variant_id") var variantId: String? = null,
        val variant: List<Variant>? = null,
        var product: Product? = null,
        var price: Double? = null,
        var text: String? = null,
        @SerializedName("sale_price") var salePrice: Double? = null,
        var quantity: Int = 0
    ) : Parcelable {
        /**
         * This field is left out of the parcel, so a parceled copy reads it back as its
         * initializer, false.
         */
        @IgnoredOnParcel
        var isFromProductDetails: Boolean? = false

        /**
         * Picks one variant to show: size first, then color, then the first variant in the list.
         * For example, [color "Red", size "M"] is shown as the size variant, attrCode through
         * firstTextUpperCase, then ": M".
         */
        fun getDisplayValue(): String? {
            // Keys the variants by attrCode, so when two variants share a code, the later one
            // wins. A null or empty list gives null.
            return variant?.associateBy { it.attrCode }?.takeIf { it.isNotEmpty() }?.let { variants ->
                when {
                    variants.contains("size") -> variants["size"]
                    variants.contains("color") -> variants["color"]
                    else -> variant?.get(0)
                }
            }?.let { variant ->
                "${variant.attrCode?.firstTextUpperCase()}: ${variant.name}"
            }
        }
    }

    class Variant(
        @SerializedName("attr_code") val attrCode: String? = null,
        @SerializedName("attr_options") val attrOptions: Int? = null,
        val value: String? = null,
        val name: String? = null,
        val code: String? = null
    ) : Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Changing one side
         * without the other would shift every later field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(attrCode)
            // A 1/0 flag goes before attrOptions because a parcel int cannot hold null. The reader
            // checks this flag before reading the value.
            if (attrOptions != null) {
                parcel.writeInt(1)
                parcel.writeInt(attrOptions)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(value)
            parcel.writeString(name)
            parcel.writeString(code)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcelable framework finds this CREATOR to rebuild Variant instances and arrays.
         */
        companion object CREATOR : Parcelable.Creator<Variant> {
            override fun createFromParcel(parcel: Parcel): Variant {
                return Variant(parcel)
            }

            override fun newArray(size: Int): Array<Variant?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Search(
        @SerializedName("_id") val searchId: String? = null,
        @SerializedName("cust_id") val customerId: String? = null,
        val search: String? = null,
        var createdAt: String? = null,
        var updatedAt: String? = null
    ) : Parcelable {
        /**
         * Reads five strings in the same order writeToParcel writes them. Nulls survive because
         * parcel strings can be null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchId)
            parcel.writeString(customerId)
            parcel.writeString(search)
            parcel.writeString(createdAt)
            parcel.writeString(updatedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Search> {
            override fun createFromParcel(parcel: Parcel): Search {
                return Search(parcel)
            }

            override fun newArray(size: Int): Array<Search?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Implementation of BaseOrderData
    override val idData: String get() = id

    override val categoryData: Category? get() = category

    override val timeBookOrderData: String? get() = timeBookOrder

    override val vatData: OrderCalculator.VAT? get() = vat

    override val promoDetailsData: OrderCalculator.PromotionDetails? get() = promoDetails

    // When totalReal is missing, the value falls back to "0.0" so callers always get a string.
    // orderPrice below does the same.
    override val totalRealData: String get() = totalReal ?: "0.0"

    // originValue comes from totalBeforeDiscount, not from totalOrigin.
    override val originValue: String get() = totalBeforeDiscount ?: "0.0"

    override val orderIdValue: String get() = orderId

    override val orderStatusValue: String get() = status?.toString().getDefault()

    override val orderPrice: String get() = totalReal ?: "0.0"

    // Uses the first item's product name, and for multi-item carts appends the "more items" text
    // with size minus one. For example, three items pass 2.
    override fun getOrderTitle(context: Context): String {
        return "${items?.get(0)?.product?.name.getDefault()} ${
            if (isMultipleOrder(false)) context.getString(
                R.string.text_shop_more_item,
                items?.size.getDefault() - 1
            ) else ""
        }"
    }

    override fun getOrderDescription(context: Context, isFromStaff: Boolean): String {
        // Shows the first item's chosen variant, or an empty string when that item has no
        // variants.
        return items?.get(0)?.getDisplayValue() ?: ""
    }

    // A multi-item cart shows its booking time. A single-item cart shows the summed quantity; for
    // example, one line with quantity 3 gives 3, and null items give 0.
    override fun getOrderDetails(context: Context): String =
        if (isMultipleOrder(false)) {
            timeFormat(timeBookOrder, "dd MMM yyyy HH:mm")
        } else context.getString(R.string.text_quantity, items?.sumOf { it.quantity } ?: 0)

    // The type is Any? because the value is either a drawable resource id for multi-item carts or
    // the first product's image path.
    override val orderImage: Any? get() = if (isMultipleOrder(false)) {
        R.drawable.ic_shop_multi_items
    } else items?.get(0)?.product?.image?.defaultPath

    // Converts the numeric status to a string, looks it up in OrderShopStatus and packs its value,
    // name and color.
    override val trackingStatus: Triple<String, Int, Int> get() {
        return OrderShopStatus.getByValue(status?.toString()).run {
            Triple(value, statusName, statusColor)
        }
    }

    // A background check always reports false. Otherwise the cart counts as multiple only when it
    // has more than one line item, whatever the quantities are.
    override fun isMultipleOrder(isBackgroundCheck: Boolean): Boolean {
        return when {
            isBackgroundCheck -> false
            else -> items?.size.getDefault() > 1
        }
    }
}
