/*
 * Models a shop product that Gson decodes using snake_case keys mapped through @SerializedName,
 * and makes it Parcelable together with its nested Category, ImageDefault, ProductAttribute list
 * and OrderAttributesSelector. The Parcel constructor reads fields in the same order writeToParcel
 * writes them. Nullable scalars and objects are preceded by a 0/1 presence flag, while string
 * lists are written directly. OrderAttributesSelector records the attribute values chosen for an
 * order plus a quantity. Its getValue string drives equality and hashing, and getVariant turns the
 * chosen values into ShoppingCart.Variant entries for the cart.
 */
package com.bellavex.common.model.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.ImageDefault

class Product(val category: Category? = null,
              val configurable: Int? = null,
              @SerializedName("vehicle_types")
              val vehicleTypes: List<String>? = null,
              val tags: List<String>? = null,
              @SerializedName("in_stock")
              val inStock: Boolean? = null,
              val ordering: Int? = null,
              val status: Int? = null, @SerializedName("_id")
              val id: String? = null,
              val name: String? = null,
              val sku: String? = null, @SerializedName("part_number")
              val partNumber: String? = null,
              val image: ImageDefault? = null,
              val albums: List<String>? = null, @SerializedName("short_description")
              val shortDescription: String? = null,
              val description: String? = null,
              val price: Double? = null, @SerializedName("sale_price")
              val salePrice: Double? = null,
              val label: String? = null,
              val weight: Int? = null,
              val warranty: Int? = null, @SerializedName("made_in")
              val madeIn: String? = null, @SerializedName("is_place_text")
              val isPlaceText: Int? = null, @SerializedName("place_text")
              val placeText: String? = null, val attributes: List<ProductAttribute>? = null, val slug: String? = null, val productType: Int? = null, var attributesSelector: OrderAttributesSelector? = null) : Parcelable {
    /**
     * Any change to field order or flags here must be mirrored in writeToParcel. A single mismatch
     * shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        category = if (parcel.readInt() != 0) parcel.let { Category.CREATOR.createFromParcel(it) } else null,
        configurable = if (parcel.readInt() != 0) parcel.readInt() else null,
        vehicleTypes = parcel.createStringArrayList(),
        tags = parcel.createStringArrayList(),
        inStock = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        ordering = if (parcel.readInt() != 0) parcel.readInt() else null,
        status = if (parcel.readInt() != 0) parcel.readInt() else null,
        id = parcel.readString(),
        name = parcel.readString(),
        sku = parcel.readString(),
        partNumber = parcel.readString(),
        image = if (parcel.readInt() != 0) parcel.let { ImageDefault.CREATOR.createFromParcel(it) } else null,
        albums = parcel.createStringArrayList(),
        shortDescription = parcel.readString(),
        description = parcel.readString(),
        price = if (parcel.readInt() != 0) parcel.readDouble() else null,
        salePrice = if (parcel.readInt() != 0) parcel.readDouble() else null,
        label = parcel.readString(),
        weight = if (parcel.readInt() != 0) parcel.readInt() else null,
        warranty = if (parcel.readInt() != 0) parcel.readInt() else null,
        madeIn = parcel.readString(),
        isPlaceText = if (parcel.readInt() != 0) parcel.readInt() else null,
        placeText = parcel.readString(),
        attributes = if (parcel.readInt() != 0) {
            // A non-null attributes list arrives as flag 1, then a count, then each
            // ProductAttribute. For example, two attributes are written as 1, 2, attr, attr.
            val size = parcel.readInt()
            ArrayList<ProductAttribute>(size).apply {
                repeat(size) {
                    add(parcel.let { ProductAttribute.CREATOR.createFromParcel(it) })
                }
            }
        } else null,
        slug = parcel.readString(),
        productType = if (parcel.readInt() != 0) parcel.readInt() else null, attributesSelector = if (parcel.readInt() != 0) {
        // The selector is read last, matching the final block of writeToParcel.
        parcel.let { OrderAttributesSelector.CREATOR.createFromParcel(it) }
    } else {
        null
    }
    ) {
    }

    /**
     * Returns the gallery paths for the product, falling back to the main image. When albums has
     * entries they are returned unchanged. When albums is null or empty and image.defaultPath is
     * non-empty, that path is added. So albums = null with a defaultPath of "a.jpg" gives
     * ["a.jpg"], and with no image it gives an empty list.
     */
    fun getAlbumImages(): List<String> {
        // When albums is non-null, list is that same object, so the fallback path is added to the
        // albums list itself. Only a null albums gets a fresh list.
        val list: List<String> = albums ?: kotlin.collections.ArrayList()
        if (albums.isNullOrEmpty()) {
            if (!image?.defaultPath.isNullOrEmpty()) {
                (list as MutableList<String>).add(image?.defaultPath.getDefault())
            }
        }
        return list
    }

    /**
     * Holds the attributes a buyer has picked for a product, plus an optional quantity. attributes
     * is never null and defaults to an empty mutable list.
     */
    class OrderAttributesSelector(var attributes: MutableList<ProductAttribute> = kotlin.collections.ArrayList(), var quantity: Int? = null) : Parcelable {
        /**
         * Unlike Product.attributes, there is no presence flag here, only a count followed by the
         * items, because this list cannot be null.
         */
        constructor(parcel: Parcel) : this(
            attributes = parcel.readInt().let { size ->
                kotlin.collections.ArrayList<ProductAttribute>(size).apply {
                    repeat(size) {
                        add(parcel.let { ProductAttribute.CREATOR.createFromParcel(it) })
                    }
                }
            },
            quantity = if (parcel.readInt() != 0) parcel.readInt() else null
        ) {
        }

        /**
         * Concatenates each attribute's selected value.value, substituting "\n" when the value or
         * its value field is null. For example, Red, nothing and XL give "Red\nXL". This string is
         * the identity used by equals and hashCode.
         */
        fun getValue(): String {
            var value = ""
            attributes.forEach {
                value += (it.value?.value ?: "\n")
            }
            return value
        }

        /**
         * Builds one cart variant per attribute that has a selected value and skips the rest. The
         * display name falls back to value.value when name is null, and the code falls back the
         * same way.
         */
        fun getVariant(): ArrayList<ShoppingCart.Variant> {
            val list = kotlin.collections.ArrayList<ShoppingCart.Variant>()
            var value: ShoppingCart.Variant?
            attributes.forEach {
                if (it.value != null) {
                    value = ShoppingCart.Variant(it.code, it.options, it.value?.value, it.value?.name ?: it.value?.value, it.value?.code ?: it.value?.value)
                    value?.let { variant ->
                        list.add(variant)
                    }
                }
            }
            return list
        }

        /**
         * Two selectors are equal when their getValue strings match, so quantity is ignored and
         * selection order matters. Comparisons with any other type fall back to identity.
         */
        override fun equals(other: Any?): Boolean {
            if (other is OrderAttributesSelector) {
                return getValue() == other.getValue()
            }
            return super.equals(other)
        }

        /**
         * Hashes the same getValue string that equals compares, so equal selectors land in the
         * same hash bucket.
         */
        override fun hashCode(): Int {
            return getValue().hashCode()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(attributes.size)
            attributes.forEach {
                it.writeToParcel(parcel, 0)
            }
            // Same presence-flag scheme as Product: 1 then the quantity, or just 0.
            if (quantity != null) {
                parcel.writeInt(1)
                parcel.writeInt(quantity!!)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OrderAttributesSelector> {
                override fun createFromParcel(parcel: Parcel): OrderAttributesSelector {
                    return OrderAttributesSelector(parcel)
                }

                override fun newArray(size: Int): Array<OrderAttributesSelector?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested Parcelables are written as flag 1 followed inline by their own writeToParcel
        // output, which their CREATOR then reads back from the same position.
        if (category != null) {
            parcel.writeInt(1)
            category.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (configurable != null) {
            parcel.writeInt(1)
            parcel.writeInt(configurable)
        } else {
            parcel.writeInt(0)
        }
        // String lists carry their own null marker in the Parcel, so they need no flag and are
        // read back with createStringArrayList.
        parcel.writeStringList(vehicleTypes)
        parcel.writeStringList(tags)
        // A Boolean is stored as two ints: the presence flag, then 1 for true or 0 for false. For
        // example, false writes 1, 0 and null writes 0.
        if (inStock != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (inStock) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (ordering != null) {
            parcel.writeInt(1)
            parcel.writeInt(ordering)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(partNumber)
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(albums)
        parcel.writeString(shortDescription)
        parcel.writeString(description)
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        }
        if (salePrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(label)
        if (weight != null) {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        } else {
            parcel.writeInt(0)
        }
        if (warranty != null) {
            parcel.writeInt(1)
            parcel.writeInt(warranty)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(madeIn)
        if (isPlaceText != null) {
            parcel.writeInt(1)
            parcel.writeInt(isPlaceText)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(placeText)
        // Flag, then size, then each attribute. This matches the block the Parcel constructor
        // reads for attributes.
        if (attributes != null) {
            parcel.writeInt(1)
            parcel.writeInt(attributes.size)
            attributes.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(slug)
        if (productType != null) {
            parcel.writeInt(1)
            parcel.writeInt(productType)
        } else {
            parcel.writeInt(0)
        }
        // Written last, so a selector chosen before the product is parcelled travels with it.
        if (attributesSelector != null) {
            parcel.writeInt(1)
            attributesSelector!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
