/*
 * Provides an open, parcelable base for order-like models whose properties return neutral defaults
 * that subtypes override; the subtypes Subscription, ShoppingCart and OrderData are tested for at
 * runtime. getPrices and getModifyCarPrices read only those overridable properties and build an
 * ordered list of OrderPrice rows. The list runs from subscription plan and extra-car lines,
 * through subtotal, promotion, balance and VAT, to the total and, for some OrderData states, the
 * payment method. The companion's setTotalBottomPrice works from an OrderCalculator instead,
 * filling a total label and a struck-through original price followed by a promotion summary.
 */
package com.bellavex.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.extension.OrderPrice
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import java.util.Locale

/**
 * Each property defaults to an empty, null or zero-like value. A plain instance therefore gets
 * from getPrices a single total row whose value is null: no subscription rows, no subtotal,
 * promotion, balance or VAT, and no payment method.
 */
open class BaseOrderData : Parcelable {

    open val orderIdValue: String
        get() = ""

    open val orderStatusValue: String
        get() = ""

    open val orderPrice: String
        get() = ""

    open val totalRealData: String?
        get() = null

    open val timeBookOrderData: String?
        get() = null

    open val originValue: String
        get() = "0.0"

    open val orderImage: Any?
        get() = null

    open val idData: String?
        get() = null

    open val customerData: Customer?
        get() = null

    open val categoryData: Category?
        get() = null

    open fun isMultipleOrder(isBackgroundCheck: Boolean = true): Boolean {
        return false
    }

    /**
     * The default tuple holds a status string, a string resource for the title and a colour
     * resource.
     */
    open val trackingStatus: Triple<String, Int, Int>
        get() = Triple("0", R.string.text_shop, R.color.colorAccent)

    open fun getOrderTitle(context: Context): String = ""

    open fun getOrderDetails(context: Context): String = ""

    open fun getOrderDescription(context: Context, isFromStaff: Boolean = false): String = ""

    open val promoDetailsData: OrderCalculator.PromotionDetails?
        get() = null

    open val vatData: OrderCalculator.VAT?
        get() = null

    /**
     * Builds the price breakdown shown for an order. isOrderDetails switches values to grey and
     * removes dash lines and title spacing. promotionCode is only a fallback label used when the
     * promotion carries no code of its own.
     */
    fun getPrices(
        context: Context,
        isOrderDetails: Boolean = false,
        promotionCode: String? = null
    ): ArrayList<OrderPrice> {
        val orderPrice = arrayListOf<OrderPrice>()

        val cars: ArrayList<Subscription.SubscriptionCar>?
        val additionalCarNumber: Int

        // Computed once and reused below, both for the plan rows and for the subtotal label and
        // total colour.
        val isSubscription = this is Subscription
        if (isSubscription) {
            with(this as Subscription) {
                cars = this.cars
                additionalCarNumber = this.additionalCarNumber
                // Plan row: extraCar is true when there are no cars or when the car count is
                // within maximumCar. For example, 3 cars with maximumCar 2 gives false.
                orderPrice.add(
                    OrderPrice(
                        this.name.getDefault(),
                        R.color.color_grey_abbey,
                        R.color.color_grey_abbey,
                        this.price.getDefault(),
                        extraCar = if (cars.isNullOrEmpty()) true
                        else cars.size <= this.maximumCar.getDefault(),
                    )
                )

                // An extra-car row appears only when cars exist, the extra count is positive and
                // additionalsCars is set. Its value is unit price times count, so a unit price of
                // 10 with 3 extra cars shows 30.
                if (!cars.isNullOrEmpty() && additionalCarNumber > 0) {
                    this.additionalsCars?.let {
                        orderPrice.add(
                            OrderPrice(
                                context.getString(
                                    R.string.name_number,
                                    it.name.getDefault(),
                                    additionalCarNumber.toString()
                                ),
                                R.color.color_grey_abbey,
                                R.color.color_grey_abbey,
                                (it.price.getDefault() * additionalCarNumber).toString(),
                                extraCar = true
                            )
                        )
                    }
                }
            }
        }

        // The subtotal row (or service charge, for types other than cart and subscription) is
        // added only when something sits between it and the total, namely VAT or a promotion.
        if (vatData != null || promoDetailsData != null)
            orderPrice.add(
                OrderPrice(
                    context.getString(if (this is ShoppingCart || isSubscription) R.string.text_sub_total else R.string.text_service_charge),
                    value = originValue,
                    valueTextColor = if (isOrderDetails) R.color.color_grey_abbey else R.color.color_black,
                    dashLine = !isOrderDetails,
                    spaceTitle = !isOrderDetails
                )
            )

        // Promotion
        val promoValue: Double = promoDetailsData?.run {
            // The promotion row uses the promotion's own code if present, otherwise the
            // promotionCode argument, and shows the promotion's description centred under it.
            orderPrice.add(
                OrderPrice(
                    context.getString(
                        R.string.text_promo_code_amount,
                        this.promoCode ?: promotionCode.getDefault()
                    ),
                    titleTextColor = R.color.color_red_carnation,
                    valueTextColor = R.color.color_red_carnation,
                    value = this.deductedAmount.toString(),
                    description = this.getDescription(context),
                    descriptionCenter = true,
                    extraCar = true
                )
            )

            // The deducted amount becomes the run result, and getDefault() supplies the fallback
            // when there is no promotion. That fallback is only reached when the balance row below
            // is skipped anyway.
            this.deductedAmount
        }.getDefault()

        // Balance
        promoDetailsData?.runCatching {
            // Balance is origin minus deduction. For example, originValue "100.0" with a deduction
            // of 15.0 gives "85.0". If originValue fails to parse, runCatching discards the
            // exception and no balance row is added.
            orderPrice.add(
                OrderPrice(
                    context.getString(R.string.text_balance),
                    value = (originValue.toDouble() - promoValue).toString(),
                    valueTextColor = if (isOrderDetails) R.color.color_grey_abbey else R.color.color_black
                )
            )
        }

        // VAT
        vatData?.let { vat ->
            orderPrice.add(
                OrderPrice(
                    context.getString(R.string.text_vat),
                    value = vat.amount.toString(),
                    valueTextColor = if (isOrderDetails) R.color.color_grey_abbey else R.color.color_black
                )
            )
        }

        // The total row is always added, even when totalRealData is null. Subscriptions get a
        // black title, and other types get the accent colour.
        orderPrice.add(
            OrderPrice(
                context.getString(R.string.text_total),
                titleTextColor = if (isSubscription) R.color.black else R.color.colorAccent,
                value = totalRealData,
                valueTextColor = if (isOrderDetails && !isSubscription) R.color.color_grey_abbey else R.color.color_black,
                dashLine = !isOrderDetails,
                spaceTitle = !isOrderDetails
            )
        )

        // Status values are compared as integers, so a payment method row appears for statuses
        // numbered after EnRoute, or for scheduled orders whatever their status.
        if (this is OrderData)
            if (OrderStatus.getByValue(orderStatusValue).value.toInt() > OrderStatus.EnRoute.value.toInt()
                || isScheduleOrder()
            ) {
                // The stored payment method value is mapped to a PaymentMethod entry, whose string
                // resource gives the label.
                orderPrice.add(
                    OrderPrice(
                        context.getString(R.string.text_payment_method),
                        titleTextColor = R.color.color_grey_abbey,
                        value = context.getString(OrderBody.PaymentMethod.getByValue(this.paymentMethod).idName),
                        valueTextColor = R.color.color_grey_abbey
                    )
                )
            }

        return orderPrice
    }

    /**
     * Mirrors getPrices for a car modification but has no plan row. It counts
     * additionalModifyCarNumber instead of additionalCarNumber, always uses the non-details
     * styling (black values, dash lines, spaced titles) and takes no fallback promotion code.
     */
    fun getModifyCarPrices(
        context: Context,
    ): ArrayList<OrderPrice> {
        val orderPrice = arrayListOf<OrderPrice>()

        val cars: ArrayList<Subscription.SubscriptionCar>?
        val additionalModifyCarNumber: Int
        val isSubscription = this is Subscription
        if (isSubscription) {
            with(this as Subscription) {
                cars = this.cars
                additionalModifyCarNumber = this.additionalModifyCarNumber

                // Same conditions as the extra-car row in getPrices. For example, a unit price of
                // 10 with 2 modified cars shows 20.
                if (!cars.isNullOrEmpty() && additionalModifyCarNumber > 0) {
                    this.additionalsCars?.let {
                        orderPrice.add(
                            OrderPrice(
                                context.getString(
                                    R.string.name_number,
                                    it.name.getDefault(),
                                    additionalModifyCarNumber.toString()
                                ),
                                R.color.color_grey_abbey,
                                R.color.color_grey_abbey,
                                (it.price.getDefault() * additionalModifyCarNumber).toString(),
                                extraCar = true
                            )
                        )
                    }
                }
            }
        }

        // As in getPrices, the subtotal appears only when a promotion or VAT row follows.
        if (vatData != null || promoDetailsData != null)
            orderPrice.add(
                OrderPrice(
                    context.getString(if (this is ShoppingCart || isSubscription) R.string.text_sub_total else R.string.text_service_charge),
                    value = originValue,
                    valueTextColor = R.color.color_black,
                    dashLine = true,
                    spaceTitle = true
                )
            )

        // Promotion
        val promoValue: Double = promoDetailsData?.run {
            // With no code on the promotion, 0 is passed as the format argument, since this method
            // has no promotionCode parameter.
            orderPrice.add(
                OrderPrice(
                    context.getString(
                        R.string.text_promo_code_amount,
                        this.promoCode ?: 0
                    ),
                    titleTextColor = R.color.color_red_carnation,
                    valueTextColor = R.color.color_red_carnation,
                    value = this.deductedAmount.toString(),
                    description = this.getDescription(context),
                    descriptionCenter = true,
                    extraCar = true
                )
            )

            this.deductedAmount
        }.getDefault()

        // Balance
        promoDetailsData?.runCatching {
            // Same balance calculation as in getPrices, and it is likewise skipped when
            // originValue does not parse.
            orderPrice.add(
                OrderPrice(
                    context.getString(R.string.text_balance),
                    value = (originValue.toDouble() - promoValue).toString(),
                    valueTextColor = R.color.color_black
                )
            )
        }

        // VAT
        vatData?.let { vat ->
            orderPrice.add(
                OrderPrice(
                    context.getString(R.string.text_vat),
                    value = vat.amount.toString(),
                    valueTextColor = R.color.color_black
                )
            )
        }

        orderPrice.add(
            OrderPrice(
                context.getString(R.string.text_total),
                titleTextColor = if (isSubscription) R.color.black else R.color.colorAccent,
                value = totalRealData,
                valueTextColor = R.color.color_black,
                dashLine = true,
                spaceTitle = true
            )
        )

        // Same payment-method rule as in getPrices: a status numbered after EnRoute, or a
        // scheduled order.
        if (this is OrderData)
            if (OrderStatus.getByValue(orderStatusValue).value.toInt() > OrderStatus.EnRoute.value.toInt()
                || isScheduleOrder()
            ) {
                orderPrice.add(
                    OrderPrice(
                        context.getString(R.string.text_payment_method),
                        titleTextColor = R.color.color_grey_abbey,
                        value = context.getString(OrderBody.PaymentMethod.getByValue(this.paymentMethod).idName),
                        valueTextColor = R.color.color_grey_abbey
                    )
                )
            }

        return orderPrice
    }

    /**
     * Only a marker int of 1 is written. No property is written, so the reading side can rebuild
     * just a default instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseOrderData> = object : Parcelable.Creator<BaseOrderData> {
            override fun createFromParcel(parcel: Parcel): BaseOrderData? {
                // A non-zero marker yields a fresh BaseOrderData with default values. A zero
                // marker yields null.
                return if (parcel.readInt() != 0)
                    BaseOrderData()
                else null
            }

            override fun newArray(size: Int): Array<BaseOrderData?> = arrayOfNulls(size)
        }

        /**
         * Both views may be null and are then skipped. The balance view's text changes only when
         * calculator is non-null, otherwise its previous text stays in place.
         */
        fun setTotalBottomPrice(
            tv_subtotal: AppCompatTextView?,
            tvBalanceOrigin: AppCompatTextView?,
            totalReal: String?,
            calculator: OrderCalculator?
        ) {
            tv_subtotal?.text = Utils.formatPriceWithoutCurrency(totalReal.toString())
            tvBalanceOrigin?.run {
                // The original-price view is shown only when a promotion or a flex discount
                // exists. Its text is still rebuilt below whenever calculator is non-null.
                visible(
                    calculator?.promoDetails != null ||
                            calculator?.flex != null
                )

                // For example, a totalOrigin of 200 becomes 210 before formatting.
                calculator?.let {
                    // Origin total shown with a 21/20 factor applied
                    val totalOriginPrice = Utils.formatPriceWithoutCurrency(
                        (it.totalOrigin.getDefault() * 21 / 20).toString()
                    )

                    var promoDescription = ""
                    it.promoDetails?.let { promo ->
                        promoDescription += promo.getDescription(context)
                    }

                    // The flex percentage is placed before or after the number depending on layout
                    // direction, giving "10%" for left-to-right and "%10" otherwise. A comma
                    // separates it from any promotion text already added.
                    it.flex?.let {
                        promoDescription += "${
                            if (promoDescription.isNotEmpty()) ", " else ""
                        }${
                            String.format(
                                Locale.ENGLISH,
                                context.getString(R.string.text_flexi_order_value),
                                if (Utils.isLTR(context)) "${it.promo?.value}%" else "%${it.promo?.value}"
                            )
                        } ${context.getString(R.string.text_flexi_order)}"
                    }

                    // The combined description is wrapped as "(…, … applied)" only when there is
                    // something to wrap, so without promotion or flex only the price remains.
                    if (promoDescription.isNotEmpty()) {
                        promoDescription = "(" +
                                promoDescription + " " + context.getString(R.string.text_applied) +
                                ")"
                    }

                    // The strikethrough covers exactly the formatted price characters, from 0 to
                    // its length. The description after the space stays unstruck.
                    val spannableString = SpannableString(
                        totalOriginPrice + " " + promoDescription
                    ).apply {
                        setSpan(
                            StrikethroughSpan(),
                            0,
                            totalOriginPrice.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    text = spannableString
                }
            }
        }
    }

}
