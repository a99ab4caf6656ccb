/*
 * Models a bookable service as Gson fills it from the JSON keys in the SerializedName annotations,
 * plus UI-only state such as selection flags, and lets it travel between Android components as a
 * Parcelable. The display helpers turn the pricing, subscription and size fields into texts and
 * colors for a row. The selection helpers use isDefault, autoSelect, isDisable and isUnselectable
 * to decide whether the user may toggle or remove the service. Every Parcelable here writes a
 * presence int before each nullable value, and its CREATOR reads the same fields in the same
 * order, so the write and read sequences must change together.
 */
package com.bellavex.common.model

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.bellavex.common.R
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.utils.Utils
import java.util.Locale

/**
 * The constructor parameters are also the Gson fields. writeToParcel and CREATOR.createFromParcel
 * both list every constructor property in the same order, with a 1/0 flag before each nullable
 * one, so a new property must be added at matching positions in both.
 */
@SuppressLint("ParcelCreator")
class Service(
    @SerializedName("service_name")
    var serviceName: String? = null,
    @SerializedName("service_charge")
    var serviceCharge: String? = null,
    @SerializedName("distcount_percent")
    var discountPercent: Int? = null,
    @SerializedName("discount_price")
    var discountPrice: String? = null,
    @SerializedName("service_icon")
    var serviceIcon: ImageDefault? = null,
    @SerializedName("service_icon_deactive")
    var serviceIconDeActive: ImageDefault? = null,
    @SerializedName("s_time")
    var time: String? = null,
    @SerializedName("ot_id")
    var otId: String? = null,
    @SerializedName("s_tag")
    var tag: String? = null,
    @SerializedName("service_desc")
    var serviceDesc: String? = null,
    @SerializedName("referenced_slug")
    var referencedSlug: String? = null,
    var slug: String? = null,
    var images: List<ImageDefault>? = null,
    var badge: Badge? = null,
    @SerializedName("tint_percent")
    var tintPercent: Int? = null,
    @SerializedName("tint_position")
    var tintPosition: String? = null,
    @SerializedName("brand_id")
    var brandId: String? = null,
    var isSelected: Boolean = false,
    var isDisable: Boolean = false,
    var isUnselectable: Boolean = true,
    var times: String? = null,
    var quantity: Int? = null,
    @SerializedName("service_size")
    var size: ServiceSize? = null,
    @SerializedName("service_unit")
    var serviceUnit: String? = null,
    @SerializedName("is_default")
    var isDefault: Int? = null,
    @SerializedName("auto_select")
    var autoSelect: Int? = null,
    @SerializedName("ignore_slug")
    var ignoreSlug: List<String>? = null,
    var recommended: String? = null,
    var subscription: ServiceSubscription? = null,
    @SerializedName("is_show_image")
    val isShowImage: Int? = null,
    @SerializedName("is_show_video")
    val isShowVideo: Int? = null,
    @SerializedName("includes")
    val includes: ArrayList<Includes>? = null,
    @SerializedName("not_includes")
    val notIncludes: ArrayList<Includes>? = null,
    var cars: ArrayList<Car>? = null,
    var label: String? = null,
    var videos: ArrayList<String>? = null,
    var includeSlugSelected: ArrayList<String>? = null,
    var includeSlugUnSelected: ArrayList<String>? = null,
    var includeDesc: String? = null,
    var isShowIncludeDesc: Boolean? = false
) : Parcelable {

    // Declared outside the constructor and not written by writeToParcel, so a copy rebuilt by
    // CREATOR starts with null here.
    var isNewSelected: Boolean? = null

    /***PROPERTIES FOR UI ONLY */
    fun getServiceNameInHtml(): String {
        // Returns the name untouched when it already holds the superscript markup, so calling this
        // on an already converted name does not wrap the mark twice.
        if (serviceName.getDefault().contains("<sup><small>®</small></sup>"))
            return serviceName.getDefault()
        // Every bare ® becomes superscript small markup, e.g. "Shine®" becomes
        // "Shine<sup><small>®</small></sup>".
        return serviceName.getDefault().replace("®", "<sup><small>®</small></sup>")
    }

    fun getUsableIncludeSlugSelected(): ArrayList<String> {
        // A non-empty stored list wins and is returned as the same instance, so a caller that
        // modifies the result also modifies includeSlugSelected.
        if (!includeSlugSelected.isNullOrEmpty())
            return includeSlugSelected!!
        val res = ArrayList<String>()
        // Fallback for a null or empty list is a fresh list chosen by slug; any other slug yields
        // an empty list.
        when (slug) {
            "interiorsafe®-cleaning" -> {
                res.add("body-wash")
                res.add("super-keno-shine")
            }
            "body-wash" -> {
                res.add("super-keno-shine")
            }
            "super-keno-shine" -> {
                res.add("body-wash")
            }
        }
        return res
    }

    fun getUsableIncludeSlugUnSelected(): ArrayList<String> {
        // Same rule as getUsableIncludeSlugSelected: a non-empty stored list is returned as the
        // same instance.
        if (!includeSlugUnSelected.isNullOrEmpty())
            return includeSlugUnSelected!!
        val res = ArrayList<String>()
        // interiorsafe®-cleaning has no case here, so it falls back to an empty list, unlike in
        // getUsableIncludeSlugSelected.
        when (slug) {
            "body-wash" -> {
                res.add("super-keno-shine")
                res.add("interiorsafe®-cleaning")
            }
            "super-keno-shine" -> {
                res.add("body-wash")
                res.add("interiorsafe®-cleaning")
            }
        }
        return res
    }

    fun getIncludeDesc(context: Context): String {
        // Stored text wins when non-empty; otherwise the note comes from string resources by slug,
        // and any other slug gets an empty string.
        if (!includeDesc.isNullOrEmpty())
            return includeDesc!!
        var res = ""
        when (slug) {
            "super-keno-shine" -> {
                res = context.getString(R.string.txt_note_keno_shine)
            }
            "interiorsafe®-cleaning" -> {
                res = context.getString(R.string.txt_note_interior_safe)
            }
        }
        return res
    }

    // Builds the two parts of a price row: a main text and a secondary label, each with a color
    // resolved from context. The branches are tested in order, so a disabled service shows the
    // included text even if it has a subscription or a discount, and a subscription is checked
    // before a discount. carSize affects only the subscription branch, and flexData affects only
    // the two price branches.
    fun getDisplayPrice(
        carSize: Int = 0,
        flexData: OrderCalculator.Flexi? = null,
        context: Context
    ): Pair<ServiceDisplay, ServiceDisplay> {
        val s1 = ServiceDisplay()
        val s2 = ServiceDisplay()
        // A disabled service is shown as included with an empty secondary text, and its prices and
        // subscription are ignored.
        if (isDisable) {
            s1.text = context.getString(R.string.text_included)
            s1.color = ContextCompat.getColor(context, R.color.colorPrimary)
            s2.text = ""
            s2.color = ContextCompat.getColor(context, R.color.black)
        } else if (subscription != null && (!isSelected || subscription?.price.getDefault() <= 0)) {
            // carSize is subtracted only when selected. For example, remainTime 3 with carSize 2
            // selected gives 1, while an unselected service shows 3 whatever carSize is.
            val remainTime =
                subscription?.remainTime.getDefault().copyObject(Int::class.java) - (if (isSelected) carSize else 0)
            // Clamped at zero: remainTime 3 with carSize 5 selected gives -2, shown as "0".
            val remainTimeFinal = if (remainTime < 0) 0 else remainTime
            s1.text = "$remainTimeFinal"
            s1.color = ContextCompat.getColor(context, R.color.color_red_carnation)
            // An empty string is passed as the format argument because the number itself is
            // already in s1.
            s2.text = context.getString(R.string.text_Remaining_services, "")
            s2.color = ContextCompat.getColor(context, R.color.color_red_carnation)
        } else if (discountPercent.getDefault() > 0 && !discountPrice.isNullOrEmpty()) {
            // Without flexData, the discountPrice string is shown exactly as received, with no
            // formatting.
            val trPrice = if (flexData == null) {
                discountPrice.toString()
            } else {
                val price =
                    discountPrice?.toDouble().getDefault().copyObject(Int::class.java).toDouble()
                // The promo value is a percent off: price 100 with promo 20 gives 100 - 20*100/100
                // = 80, and a missing promo counts as 0.
                val finalPrice = price - ((flexData.promo?.value ?: 0) * price / 100)
                // Clamped so that a promo above 100 percent, e.g. 150 on a price of 100 giving
                // -50, shows 0.0 instead of a negative price.
                Utils.formatPriceWithoutCurrency((if (finalPrice < 0) 0.0 else finalPrice).toString())
            }
            s1.text = trPrice
            s1.color = ContextCompat.getColor(context, R.color.black)
            s2.text = context.getString(R.string.text_aed)
            s2.color = ContextCompat.getColor(context, R.color.color_grey_abbey)
        } else {
            // A subscription price, when present, wins over serviceCharge. Without flexData, a
            // Double price shows through toString (50.0 becomes "50.0"), while serviceCharge shows
            // as its raw string.
            val trPrice = if (flexData == null) {
                (subscription?.price ?: serviceCharge ?: "").toString()
            } else {
                val price = (
                        (subscription?.price
                            ?: serviceCharge?.toDouble()).getDefault()
                ).copyObject(Int::class.java).toDouble()
                // Same percent-off and zero clamp as the discount branch.
                val finalPrice = price - ((flexData.promo?.value ?: 0) * price / 100)
                Utils.formatPriceWithoutCurrency((if (finalPrice < 0) 0.0 else finalPrice).toString())
            }
            s1.text = trPrice
            s1.color = ContextCompat.getColor(context, R.color.black)
            s2.text = context.getString(R.string.text_aed)
            s2.color = ContextCompat.getColor(context, R.color.color_grey_abbey)
        }

        return Pair(s1, s2)
    }


    fun getSizeName(isShowUnit: Boolean = false, isLowerUnit: Boolean = false): String {
        // Parts join in height, width, length order, with "x" only between present parts. Height
        // "10", width null and length "30" give "10x30", and a missing height starts with width,
        // with no leading separator.
        var size = this.size?.height ?: ""
        if (this.size?.width != null) {
            size += "${if (size.isNotEmpty()) "x" else ""}${this.size?.width!!}"
        }
        if (this.size?.length != null) {
            size += "${if (size.isNotEmpty()) "x" else ""}${this.size?.length!!}"
        }
        // The unit is appended with no space, e.g. "10x30" with unit "CM" and both flags true
        // gives "10x30cm". With no size parts, the result is only the unit, or empty.
        return size + getUnit(isShowUnit, isLowerUnit)
    }

    private fun getUnit(isShowUnit: Boolean = false, isLowerUnit: Boolean = false): String {
        // The unit appears only when isShowUnit is true; isLowerUnit alone has no visible effect.
        var unit = if (isShowUnit) serviceUnit.getDefault() else ""
        if (isLowerUnit) {
            // Lowercasing uses the device's default locale, so some letters can come out
            // differently per locale.
            unit = unit.lowercase(Locale.getDefault())
        }
        return unit
    }

    // Decides whether a tap may toggle the selection. An unselected default service is always
    // selectable, even when disabled or not unselectable. Any other service must be enabled and
    // unselectable.
    fun isAbleToChangeSelected(): Boolean {

        if (isDefault.isTrue() && !isSelected)
            return true

        if (!isDisable && isUnselectable) {
            // A selected default that is also auto-selected is locked. For example, isDisable
            // false, isUnselectable true, isSelected true, and isDefault and autoSelect both
            // passing isTrue() gives false.
            if (isSelected && isDefault.isTrue() && autoSelect.isTrue())
                return false
            return true
        }
        return false
    }

    // Applies the same lock on an auto-selected default as isAbleToChangeSelected, but does not
    // check isDisable, so a disabled service that is unselectable still reports true.
    val isAbleToRemove: Boolean get() {
        if (isSelected && isDefault.isTrue() && autoSelect.isTrue())
            return false
        if (isUnselectable)
            return true
        return false
    }

    fun isShowVideo_2(): Boolean {
        // Any value other than 0 from getDefault() counts as showing video.
        return isShowVideo.getDefault() != 0
    }

    // Writes the fields in constructor order. Nullable Int, Boolean and Parcelable fields get a 1
    // or 0 flag, followed by the value only when the flag is 1. Lists get a flag, then their size,
    // then each element. CREATOR.createFromParcel relies on this exact sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceName)
        parcel.writeString(serviceCharge)
        // Presence flag first, value second; the reader reads the value only after a non-zero
        // flag.
        if (discountPercent != null) {
            parcel.writeInt(1)
            parcel.writeInt(discountPercent!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(discountPrice)
        if (serviceIcon != null) {
            parcel.writeInt(1)
            // Nested objects write their own fields inline rather than as a typed Parcelable, so
            // the reader must call the matching CREATOR directly at this position.
            serviceIcon?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (serviceIconDeActive != null) {
            parcel.writeInt(1)
            serviceIconDeActive?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(time)
        parcel.writeString(otId)
        parcel.writeString(tag)
        parcel.writeString(serviceDesc)
        parcel.writeString(referencedSlug)
        parcel.writeString(slug)
        if (images != null) {
            parcel.writeInt(1)
            parcel.writeInt(images!!.size)
            images!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (badge != null) {
            parcel.writeInt(1)
            // Badge adds one more int of its own after this presence flag.
            badge?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (tintPercent != null) {
            parcel.writeInt(1)
            parcel.writeInt(tintPercent!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tintPosition)
        parcel.writeString(brandId)
        // Non-null Booleans are written as a plain 1 or 0 with no presence flag.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isDisable) 1 else 0)
        parcel.writeInt(if (isUnselectable) 1 else 0)
        parcel.writeString(times)
        if (quantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantity!!)
        } else {
            parcel.writeInt(0)
        }
        if (size != null) {
            parcel.writeInt(1)
            size?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(serviceUnit)
        if (isDefault != null) {
            parcel.writeInt(1)
            parcel.writeInt(isDefault!!)
        } else {
            parcel.writeInt(0)
        }
        if (autoSelect != null) {
            parcel.writeInt(1)
            parcel.writeInt(autoSelect!!)
        } else {
            parcel.writeInt(0)
        }

        // writeStringList encodes null itself, so no presence flag is written here, and
        // createStringArrayList on the reading side restores it.
        parcel.writeStringList(ignoreSlug)
        parcel.writeString(recommended)

        if (subscription != null) {
            parcel.writeInt(1)
            subscription?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (isShowImage != null) {
            parcel.writeInt(1)
            parcel.writeInt(isShowImage!!)
        } else {
            parcel.writeInt(0)
        }

        if (isShowVideo != null) {
            parcel.writeInt(1)
            parcel.writeInt(isShowVideo!!)
        } else {
            parcel.writeInt(0)
        }
        if (includes != null) {
            parcel.writeInt(1)
            parcel.writeInt(includes!!.size)
            includes!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (notIncludes != null) {
            parcel.writeInt(1)
            parcel.writeInt(notIncludes!!.size)
            notIncludes!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (cars != null) {
            parcel.writeInt(1)
            parcel.writeInt(cars!!.size)
            cars!!.forEach {
                // Cars use writeParcelable, which also records the class name, unlike the other
                // nested lists; the reader uses readParcelable to match.
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(label)
        if (videos != null) {
            parcel.writeInt(1)
            parcel.writeInt(videos!!.size)
            videos!!.forEach {
                parcel.writeString(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (includeSlugSelected != null) {
            parcel.writeInt(1)
            parcel.writeInt(includeSlugSelected!!.size)
            includeSlugSelected!!.forEach {
                parcel.writeString(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (includeSlugUnSelected != null) {
            parcel.writeInt(1)
            parcel.writeInt(includeSlugUnSelected!!.size)
            includeSlugUnSelected!!.forEach {
                parcel.writeString(it)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(includeDesc)
        // The nullable Boolean takes two ints: a presence flag, then 1 or 0.
        if (isShowIncludeDesc != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowIncludeDesc!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents() = 0

    // Android looks up a static field named CREATOR when unparcelling, and a companion object with
    // that name provides it.
    companion object CREATOR : Parcelable.Creator<Service> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so the order of the
         * arguments below is what keeps the reads aligned with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Service {
            return Service(
                serviceName = parcel.readString(),
                serviceCharge = parcel.readString(),
                discountPercent = if (parcel.readInt() != 0) parcel.readInt() else null,
                discountPrice = parcel.readString(),
                serviceIcon = if (parcel.readInt() != 0) ImageDefault.CREATOR.createFromParcel(
                    parcel
                ) else null,
                serviceIconDeActive = if (parcel.readInt() != 0) ImageDefault.CREATOR.createFromParcel(
                    parcel
                ) else null,
                time = parcel.readString(),
                otId = parcel.readString(),
                tag = parcel.readString(),
                serviceDesc = parcel.readString(),
                referencedSlug = parcel.readString(),
                slug = parcel.readString(),
                images = if (parcel.readInt() != 0) {
                    // The size follows the presence flag, and each element is read with
                    // ImageDefault's CREATOR directly because the writer used writeToParcel, not
                    // writeParcelable.
                    val length = parcel.readInt()
                    val list = arrayListOf<ImageDefault>()
                    repeat(length) {
                        list.add(ImageDefault.CREATOR.createFromParcel(parcel)!!)
                    }
                    list
                } else null,
                badge = if (parcel.readInt() != 0) Badge.CREATOR.createFromParcel(parcel) else null,
                tintPercent = if (parcel.readInt() != 0) parcel.readInt() else null,
                tintPosition = parcel.readString(),
                brandId = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                isDisable = parcel.readInt() != 0,
                isUnselectable = parcel.readInt() != 0,
                times = parcel.readString(),
                quantity = if (parcel.readInt() != 0) parcel.readInt() else null,
                size = if (parcel.readInt() != 0) ServiceSize.CREATOR.createFromParcel(parcel) else null,
                serviceUnit = parcel.readString(),
                isDefault = if (parcel.readInt() != 0) parcel.readInt() else null,
                autoSelect = if (parcel.readInt() != 0) parcel.readInt() else null,
                ignoreSlug = parcel.createStringArrayList(),
                recommended = parcel.readString(),
                subscription = if (parcel.readInt() != 0) ServiceSubscription.CREATOR.createFromParcel(
                    parcel
                ) else null,
                isShowImage = if (parcel.readInt() != 0) parcel.readInt() else null,
                isShowVideo = if (parcel.readInt() != 0) parcel.readInt() else null,
                includes = if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val list = arrayListOf<Includes>()
                    repeat(length) {
                        list.add(Includes.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                notIncludes = if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val list = arrayListOf<Includes>()
                    repeat(length) {
                        list.add(Includes.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                cars = if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val list = arrayListOf<Car>()
                    repeat(length) {
                        // Service's class loader is passed so that readParcelable can resolve the
                        // Car class named in the stream.
                        list.add(parcel.readParcelable(Service::class.java.classLoader)!!)
                    }
                    list
                } else null,
                label = parcel.readString(),
                videos = if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val list = arrayListOf<String>()
                    repeat(length) {
                        // Each string was written without its own flag, so entries are read back
                        // one after another for the stored count.
                        list.add(parcel.readString()!!)
                    }
                    list
                } else null,
                includeSlugSelected = if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val list = arrayListOf<String>()
                    repeat(length) {
                        list.add(parcel.readString()!!)
                    }
                    list
                } else null,
                includeSlugUnSelected = if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val list = arrayListOf<String>()
                    repeat(length) {
                        list.add(parcel.readString()!!)
                    }
                    list
                } else null,
                includeDesc = (parcel.readString()),
                isShowIncludeDesc = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }

    // Holds three nullable size strings, written and read in length, width, height order.
    // writeString and readString carry nulls themselves, so no presence flags are needed.
    @SuppressLint("ParcelCreator")
    class ServiceSize(
        var length: String? = null,
        var width: String? = null,
        var height: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(length)
            parcel.writeString(width)
            parcel.writeString(height)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ServiceSize> {
            override fun createFromParcel(parcel: Parcel): ServiceSize {
                return ServiceSize(
                    length = parcel.readString(),
                    width = parcel.readString(),
                    height = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ServiceSize?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Carries no fields through a parcel. writeToParcel writes a single 1, and createFromParcel
    // turns a non-zero int into a new Badge and a zero into null, so name is not preserved across
    // parcelling.
    @SuppressLint("ParcelCreator")
    class Badge : Parcelable {
        val name: String? = null

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The creator's type is Badge?, which lets createFromParcel return null for a zero marker.
         */
        companion object CREATOR : Parcelable.Creator<Badge?> {
            override fun createFromParcel(parcel: Parcel): Badge? {
                return if (parcel.readInt() != 0) Badge() else null
            }

            override fun newArray(size: Int): Array<Badge?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Plain holder returned in pairs by getDisplayPrice. color holds a resolved color int from
    // ContextCompat.getColor, not a resource id.
    class ServiceDisplay(
        var text: String? = null,
        var color: Int? = null
    )

    // remainTime feeds the remaining-services count, and price decides in getDisplayPrice whether
    // the subscription branch or a price branch applies.
    @SuppressLint("ParcelCreator")
    class ServiceSubscription(
        var remainTime: Int? = null,
        var price: Double? = null,
        @SerializedName("price_discount")
        var priceDiscount: Double? = null
    ) : Parcelable {

        /**
         * Each nullable number gets a 1/0 flag and the value only when present. Doubles use
         * writeDouble, so the reader must use readDouble at the same positions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (remainTime != null) {
                parcel.writeInt(1)
                parcel.writeInt(remainTime!!)
            } else {
                parcel.writeInt(0)
            }
            if (price != null) {
                parcel.writeInt(1)
                parcel.writeDouble(price!!)
            } else {
                parcel.writeInt(0)
            }
            if (priceDiscount != null) {
                parcel.writeInt(1)
                parcel.writeDouble(priceDiscount!!)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ServiceSubscription> {
            /**
             * Reads flag and value pairs in remainTime, price, priceDiscount order, matching
             * writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): ServiceSubscription {
                return ServiceSubscription(
                    remainTime = if (parcel.readInt() != 0) parcel.readInt() else null,
                    price = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    priceDiscount = if (parcel.readInt() != 0) parcel.readDouble() else null,
                )
            }

            override fun newArray(size: Int): Array<ServiceSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }


    // An item listed as included or not included in a service, stored as three nullable strings in
    // name, label, title order. The CREATOR passes them by position, so reordering the constructor
    // parameters would swap fields after unparcelling.
    @SuppressLint("ParcelCreator")
    class Includes(
        var name: String? = null,
        var label: String? = null,
        val title: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(label)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Includes> {
            override fun createFromParcel(parcel: Parcel): Includes {
                return Includes(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Includes?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * @property name text to show on UI
     */
    @SuppressLint("ParcelCreator")
    class SubService(

        @SerializedName("sub_name")
        var name: String? = null,
        @SerializedName("sub_status")
        var status: String? = null,
        @SerializedName("sub_value")
        var value: Int? = null,
        @SerializedName("sub_desc")
        var subDesc: String? = null,
        @SerializedName("is_show_image")
        val isShowImage: Int? = null,
        @SerializedName("is_show_video")
        val isShowVideo: Int? = null,
        var videos: ArrayList<String>? = null
    ) : Parcelable {
        /**PROPERTIES FOR UI ONLY*/
        var isDisable: Boolean = false
        /**
         * isDisable and isSelected are not written to the parcel, so both reset to false on a copy
         * built by CREATOR.
         */
        var isSelected: Boolean = false

        /**
         * A value of 0 wins over any name and shows "0". Otherwise percent signs are stripped from
         * the name, e.g. "15%" gives "15", and with no name the result is empty. A non-zero value
         * is never shown itself.
         */
        val nameValueToShow: String get() {
            return when {
                value == 0 -> {
                    "0"
                }
                name != null -> {
                    name!!.replace("%", "")
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Uses the same flag-then-value layout as Service for nullable ints and for the videos
         * list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(status)
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(subDesc)
            if (isShowImage != null) {
                parcel.writeInt(1)
                parcel.writeInt(isShowImage!!)
            } else {
                parcel.writeInt(0)
            }
            if (isShowVideo != null) {
                parcel.writeInt(1)
                parcel.writeInt(isShowVideo!!)
            } else {
                parcel.writeInt(0)
            }
            if (videos != null) {
                parcel.writeInt(1)
                parcel.writeInt(videos!!.size)
                videos!!.forEach {
                    parcel.writeString(it)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubService> {
            override fun createFromParcel(parcel: Parcel): SubService {
                // Arguments are positional in constructor order (name, status, value, subDesc,
                // isShowImage, isShowVideo, videos), which is also the write order.
                return SubService(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) {
                        // The count follows the presence flag, and that many strings are read back
                        // in order.
                        val length = parcel.readInt()
                        val list = arrayListOf<String>()
                        repeat(length) {
                            list.add(parcel.readString()!!)
                        }
                        list
                    } else null,
                )
            }

            override fun newArray(size: Int): Array<SubService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
