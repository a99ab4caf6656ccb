/*
 * Models a customer subscription plan that Gson fills from JSON and that is passed between Android
 * components as a Parcelable through @Parcelize. The nested SubscriptionService, SubscriptionCar
 * and SubscriptionSchedule types carry the per-service counters, the cars and their schedules. The
 * outer class builds display text, remaining counts and selected services by walking those lists.
 * The raw status integer becomes a Status value, and that value decides whether schedules may be
 * set up. Properties declared in a class body rather than in its constructor are not parcelled and
 * take no part in equals, hashCode or copy, so they reset whenever an instance is rebuilt.
 */
package com.bellavex.common.model

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.bellavex.common.R
import com.bellavex.common.extension.OrderPrice
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.model.Category.OtSettings
import com.bellavex.common.model.OrderCalculator.Flexi
import com.bellavex.common.model.OrderCalculator.PromotionDetails
import com.bellavex.common.model.OrderCalculator.VAT
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlin.math.max

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and any
 * field missing from the JSON keeps the default shown here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Subscription(
    @SerializedName("_id")
    var id: String = "",
    var customer: Customer? = null,
    var category: Category? = null,
    @SerializedName("time_book_type")
    var timeBookType: String? = null,

    var vat: VAT? = null,
    @SerializedName("time_book_order")
    var timeBookOrder: String? = null,
    @SerializedName("time_confirmed")
    var timeConfirmed: String? = null,
    @SerializedName("time_processing")
    var timeProcessing: String? = null,
    @SerializedName("time_assigned")
    var timeAssigned: String? = null,
    @SerializedName("time_enroute")
    var timeEnroute: String? = null,
    @SerializedName("time_started")
    var timeStarted: String? = null,
    @SerializedName("time_completed")
    var timeCompleted: String? = null,
    @SerializedName("time_canceled")
    var timeCanceled: String? = null,
    @SerializedName("flexi")
    var flex: Flexi? = null,
    @SerializedName("promotion_code_detail")
    var promoDetails: PromotionDetails? = null,
    var address: Address? = null,
    @SerializedName("payment_method")
    var paymentMethod: Int? = null,
    @SerializedName("payment_id")
    var paymentId: String? = null,
    @SerializedName("choose_cars_title")
    var chooseCarsTitle: String? = null,
    @SerializedName("total_origin")
    var totalOrigin: String? = null,
    @SerializedName("total_real")
    var totalReal: String? = null,
    @SerializedName("total_after_discount")
    var totalAfterDiscount: String? = null,
    @SerializedName("total_before_discount")
    var totalBeforeDiscount: String? = null,
    @SerializedName("promotion_code")
    var promotionCode: String? = null,
    @SerializedName("total_origin_inc_vat")
    var totalOriginIncVat: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    @SerializedName("subs_id")
    var subId: String? = null,
    var name: String? = null,
    var price: String? = null,
    @SerializedName("original_price")
    var originalPrice: String? = null,
    var status: Int? = null,
    @SerializedName("month_count")
    var monthCount: Int? = null,
    // % discount top ups
    @SerializedName("top_ups_discount")
    var topUpDiscount: Int? = null,
    // limit topups
    @SerializedName("total_topup")
    var totalTopUps: Int? = null,
    // max cars
    @SerializedName("maximum_car")
    var maximumCar: Int? = null,
    // description to get top ups for plan
    @SerializedName("top_ups_description")
    var topUpsDescription: String? = null,
    var percent: Int? = null,
    var packages: ArrayList<SubscriptionService>? = null,
    @SerializedName("packages_detail_name")
    var packagesDetailName: String? = null,
    @SerializedName("packages_benefits_name")
    var packagesBenefitsName: String? = null,
    @SerializedName("packages_benefits")
    var packagesBenefits: ArrayList<Benefit>? = null,
    var overview: Overview? = null,
    @SerializedName("save_percent_amount")
    var savePercentAmount: Int? = null,
    @SerializedName("additionals_cars")
    var additionalsCars: AdditionalCar? = null,
    @SerializedName("top_ups")
    var topUpsSub: ArrayList<SubscriptionService>? = null,
    var subscriptionServices: ArrayList<Service>? = null,
    var cars: ArrayList<SubscriptionCar>? = null,
    /**
     *  value = 1 => vip
     *  value = 0 => basic
     * */
    @SerializedName("is_vip")
    var isVip: Int? = null,
    @SerializedName("next_payment")
    var nextPayment: String? = null,
    @SerializedName("last_payment")
    var lastPayment: String? = null,
    @SerializedName("next_repeat")
    var nextRepeat: String? = null,
    @SerializedName("place_success")
    var placeSuccess: OtSettings.PlaceSuccess? = null,

    @SerializedName("is_show_image")
    val isShowImage: Int? = null,
    @SerializedName("is_show_video")
    val isShowVideo: Int? = null,

    @SerializedName("total_fee")
    var totalFee: Double? = 0.0,
    var actionAddMore: Boolean = false,
    var paymentList: ArrayList<PaymentHistory>? = null,
    @SerializedName("is_auto_renew")
    var isAutoRenew: Int = 0,
    @SerializedName("main_categories")
    var mainCategories: Int = 1,
    var deeplinkAction: Int = 0
) : BaseOrderData() {

    // getStatus_2 maps the numeric status to these values, and ACTIVE is the fallback for any
    // unlisted code.
    enum class Status {
        ACTIVE, PAYMENT_FAILURE, CANCELLED, INACTIVE, LOW_BALANCE, FULLY_CONSUME
    }

    // These renewal, car-selection and scheduling flags sit outside the constructor, so
    // parcelling, equals and copy all leave them out.
    var renewSubId = ""
    var unSelectedCars: ArrayList<SubscriptionCar>? = arrayListOf()
    var isContinueSchedule = true

    override val idData: String get() = id

    override val vatData: VAT? get() = vat

    override val promoDetailsData: PromotionDetails? get() = promoDetails

    // A null total becomes "0.0", so BaseOrderData always receives a numeric string.
    override val totalRealData: String get() = totalReal ?: "0.0"

    // Here the origin value comes from totalBeforeDiscount, not from totalOrigin.
    override val originValue: String get() {
        return totalBeforeDiscount ?: "0.0"
    }

    // Counts the cars beyond the plan limit; for example, 5 cars with maximumCar 3 gives 2, and 2
    // cars gives 0.
    val additionalCarNumber: Int get() {
        return if (cars?.size.getDefault() > maximumCar.getDefault()) cars?.size.getDefault() - maximumCar.getDefault() else 0
    }

    // Counts cars that are selected and not disabled; a null list gives 0.
    val additionalModifyCarNumber: Int get() {
        return cars?.filter { !it.isDisable && it.isSelected }?.size ?: 0
    }

    // When a slug appears more than once, the last matching package wins. Missing slugs leave 0
    // and empty names in the formatted message, and the third argument is a service name, not a
    // count.
    fun getServiceRemainForConfirmRenewText(context: Context): String {
        var bodyWashLimit = 0
        var bodyWashServicename = ""
        var shineLimit = ""
        packages?.forEach {
            when (it.service?.slug) {
                "body-wash" -> {
                    bodyWashLimit = it.getDefaultRemaining().getDefault()
                    bodyWashServicename = it.service?.serviceName.getDefault()
                }
                "super-keno-shine" -> {
                    shineLimit = it.service?.serviceName.getDefault()
                }
            }
        }
        return context.getString(
            R.string.msg_remain_service,
            bodyWashLimit.toString(),
            bodyWashServicename,
            shineLimit
        )
    }

    // Returns true only if at least one car is active and every active car has schedules and none
    // is being edited. No cars, or one active car with an empty schedule list, gives false.
    fun isActivePlaceSchedule(): Boolean {
        var isEnable = cars?.filter { it.isCarActive() }
            .isNullOrEmpty().not()

        cars?.filter { it.isCarActive() }?.forEach {
            isEnable = if (it.schedules.isNullOrEmpty() || it.isEditingSchedule()) {
                false
            } else isEnable
        }
        return isEnable
    }

    // Flattens the services of every schedule on every car and keeps duplicates.
    fun getSelectedService(): ArrayList<Service> {
        val listSv = ArrayList<Service>()
        cars?.forEach {
           listSv.addAll(it.getSelectedService())
        }
        return listSv
    }

    // Exactly 1 month selects the monthly text; a null or any other count uses the plural text
    // with that number.
    fun getSubscriptionName(context: Context): String {
        return if (monthCount == 1) context.getString(R.string.txt_monthly_package)
        else context.getString(R.string.txt_months_package, monthCount.getDefault().toString())
    }

    // Keeps packages with a positive tCount that have a top-up of the same slug. The matching
    // top-up's price and original price are written into those package objects in place, so the
    // packages list itself is changed.
    fun getTopUpsServices(): ArrayList<SubscriptionService> {
        val top = arrayListOf<SubscriptionService>()
        packages?.forEach {
            if (it.tCount.getDefault() > 0) {
                val sv = topUpsSub?.find { t -> t.service?.slug == it.service?.slug }
                if (sv != null) {
                    it.price = sv.price
                    it.originalPrice = sv.originalPrice
                    top.add(it)
                }
            }
        }
        return top
    }

    // A null flag counts as VIP, and only 0 means basic.
    fun isVip_2(): Boolean {
        return isVip == null || isVip != 0
    }

    // The "royal" check runs first, so a name containing both words gets the VIP-plus message; the
    // match ignores case through toLowerCase.
    fun getLimitTopUpsMessage(context: Context): String {
        return when {
            name?.toLowerCase()?.contains("royal") == true -> context.getString(R.string.msg_limit_top_ups_vip_plus)
            name?.toLowerCase()?.contains("plus") == true -> context.getString(R.string.msg_limit_top_ups_vip)
            else -> {
                context.getString(R.string.msg_limit_top_ups_basic)
            }
        }
    }

    // Delegates to the inherited getPrices, passing the order-details flag through.
    fun getSubscriptionPrices(context: Context, isOrderDetails: Boolean = false): ArrayList<OrderPrice>? {
        return getPrices(context, isOrderDetails)
    }

    fun getSubscriptionModifyCarPrices(context: Context): ArrayList<OrderPrice>? {
        return getModifyCarPrices(context)
    }

    // Only ACTIVE and LOW_BALANCE allow schedule setup; each comparison recomputes the status.
    fun isAllowSetupSchedule(): Boolean {
        return getStatus_2() != Status.CANCELLED &&
                getStatus_2() != Status.INACTIVE &&
                getStatus_2() != Status.FULLY_CONSUME &&
                getStatus_2() != Status.PAYMENT_FAILURE
    }

    // Codes 2 to 6 have their own states, while null, 1 or any other value reads as ACTIVE.
    fun getStatus_2(): Status {
        return when (status) {
            2 -> Status.PAYMENT_FAILURE
            3 -> Status.CANCELLED
            4 -> Status.INACTIVE
            5 -> Status.LOW_BALANCE
            6 -> Status.FULLY_CONSUME
            else -> {
                Status.ACTIVE
            }
        }
    }

    // A null flag means the video is shown; only 0 hides it.
    fun isShowVideo_2(): Boolean {
        return isShowVideo == null || isShowVideo != 0
    }

    // Holds per-service counters: count is the plan allowance, tCount the top-ups, usedCount what
    // was consumed and remaining the server's balance.
    @Parcelize
    data class SubscriptionService(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("service")
        var service: Service? = null,
        var name: String? = null,
        var benefit: Int? = null,
        var price: String? = null,
        @SerializedName("original_price")
        var originalPrice: Int? = null,
        var count: Int? = null,
        @SerializedName("t_count")
        var tCount: Int? = null,
        @SerializedName("limit_per_month")
        var limitPerMonth: Int? = null,
        @SerializedName("limit_top_ups")
        var limitTopUps: Int = 0,
        @SerializedName("used_count")
        var usedCount: Int? = null,
        var remaining: Int? = null
    ) : Parcelable {
        /**
         * Selection state kept out of the parcel, so it returns to false after unparcelling.
         */
        @IgnoredOnParcel
        var isSelected = false
        @IgnoredOnParcel
        var isDisabled = false
        @IgnoredOnParcel var tCountRemaining = 0

        /**
         * An explicit name takes precedence over the nested service's name.
         */
        fun getServiceName(): String {
            return name ?: service?.serviceName ?: ""
        }

        /**
         * Charged mode subtracts all top-ups; otherwise it subtracts the smaller of remaining and
         * tCount. With limitTopUps 5, tCount 3 and remaining 1, that gives 4, or 2 when charged.
         */
        fun getTopUpsCountLimit(isCharged: Boolean = false): Int {
            return if (isCharged) limitTopUps - tCount.getDefault()
            else {
                limitTopUps - if (remaining.getDefault() < tCount.getDefault()) remaining.getDefault()
                else tCount.getDefault()
            }
        }

        /**
         * Allowance plus top-ups minus used, for example 4 + 2 - 3 = 3; nothing stops the result
         * going negative.
         */
        fun getDefaultRemaining(): Int {
            return getCountLimit() + tCount.getDefault() - usedCount.getDefault()
        }

        /**
         * The JvmName stops this property's getter clashing on the JVM with getDefaultRemaining().
         */
        val defaultRemaining: Int
            @JvmName("defaultRemainingValue") get() = getDefaultRemaining()

        /**
         * If remaining is below tCount, it returns remaining; otherwise it returns tCount reduced
         * by any shortfall of remaining under count, never below 0. With count 4 and tCount 2:
         * remaining 5 gives 2, remaining 3 gives 1, and remaining 1 gives 1.
         */
        fun getTopUpsRemaining(): Int {
            return if (remaining.getDefault() < tCount.getDefault()) remaining.getDefault()
            else {
                val defaultRemaining = remaining.getDefault() - getCountLimit()
                val remainTop = if (defaultRemaining < 0) kotlin.math.min(
                    0,
                    defaultRemaining
                ) else 0
                max(0, remainTop + tCount.getDefault())
            }
        }

        private fun getCountLimit(): Int {
            return count.getDefault()
        }
    }

    // A named benefit group whose details list reuses SubscriptionService entries.
    @Parcelize
    data class Benefit(
        var name: String? = null,
        var description: String? = null,
        var details: ArrayList<SubscriptionService>? = null,
        @SerializedName("save_percent_amount")
        var savePercentAmount: Int? = null
    ) : Parcelable

    // Priced add-on for extra cars, with its own package list.
    @Parcelize
    data class AdditionalCar(
        var name: String? = null,
        var description: String? = null,
        var price: Int? = null,
        var packages: ArrayList<SubscriptionService>? = null
    ) : Parcelable

    // Media and text describing the plan.
    @Parcelize
    data class Overview(
        var name: String? = null,
        var description: String? = null,
        var video: String? = null,
        var photo: String? = null
    ) : Parcelable

    // Extends Car, so it inherits id and isActive; carId is a separate field read from JSON.
    @Parcelize
    data class SubscriptionCar(
        @SerializedName("car_id")
        var carId: String? = null,
        var schedules: ArrayList<SubscriptionSchedule>? = null
    ) : Car() {

        fun isCarActive(): Boolean {
            return isActive.isTrue()
        }

        /**
         * JvmName keeps this getter apart from the isCarActive() function on the JVM.
         */
        val isCarActive: Boolean
            @JvmName("isCarActiveValue") get() = isCarActive()

        /**
         * True when any schedule has isEditing set to true; null flags count as not editing.
         */
        fun isEditingSchedule(): Boolean {
            return schedules?.find { it.isEditing == true }?.let { true } ?: false
        }

        val isEditingSchedule: Boolean
            @JvmName("isEditingScheduleValue") get() = isEditingSchedule()

        /**
         * Merges the service lists of all schedules, skipping null lists.
         */
        fun getSelectedService(): ArrayList<Service> {
            val serviceList = arrayListOf<Service>()
            schedules?.forEach {
                serviceList.addAll(it.services ?: arrayListOf())
            }
            return serviceList
        }

        /**
         * Prefers the inherited id and falls back to carId only when that id is an empty string.
         */
        fun getCompareId(): String {
            return if (id.isEmpty()) carId.getDefault() else id
        }
    }

     @SuppressLint("ParcelCreator")
     @Parcelize
    data class SubscriptionSchedule(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("time_book_order")
        var date: String? = null,
        var car: Car? = null,
        var address: Address? = null,
        var services: ArrayList<Service>? = null,
        @SerializedName("is_repeat")
        var isRepeat: Int? = null,
        @SerializedName("cust_subs_id")
        var subId: String? = null,
        @SerializedName("car_id")
        var carId: String? = null,
        @SerializedName("next_schedule")
        var nextSchedule: String? = null,
        @SerializedName("next_repeat")
        var nextRepeat: String? = null,
        var isEditSchedule: Boolean? = null,
        var isConfirmed: Boolean? = null,
        var isAddMore: Boolean? = null,
        var isFromMyOrder: Boolean? = null
    ) : Parcelable {

        /**
         * Not parcelled because it is declared in the body, so it is null after unparcelling.
         */
        var carSub: SubscriptionCar? = null
        @IgnoredOnParcel var isEditing: Boolean? = null
        @IgnoredOnParcel var packages : ArrayList<SubscriptionService> = arrayListOf()

        /**
         * Joins the service names with ", " and then trims the trailing separator; for example,
         * Wash and Polish give "Wash, Polish".
         */
        fun getServiceName(): String {
            var serviceName = ""
            services?.forEach {
                serviceName += "${it.serviceName}, "
            }
            return if (serviceName.isNotEmpty() && serviceName.length > 2) {
                serviceName.substring(0, serviceName.length - 2)
            } else serviceName
        }

        /**
         * Enabled only once a date, an address and at least one service are all present.
         */
        val isEnableSaveButton: Boolean get() {
            return !isUnderCompleteInput()
        }

        private fun isUnderCompleteInput(): Boolean {
            return date.isNullOrEmpty() ||
                    address == null ||
                    services.isNullOrEmpty()
        }

        /**
         * Replaces the data-class toString to show only these fields, each service serialised with
         * Gson.
         */
        override fun toString(): String {
            return "SubscriptionSchedule(date=$date, address=$address," +
                    " services=${getServiceData()}, isRepeat=${isRepeat?.isTrue().getDefault()})"
        }

        /**
         * Unlike getServiceName, this keeps the trailing ", " after the last service.
         */
        private fun getServiceData(): String {
            var serviceName = ""
            services?.forEach {
                serviceName += "${Gson().toJson(it)}, "
            }
            return serviceName
        }
    }

    // Payment entry kept exactly as the JSON strings were received.
    @Parcelize
    data class PaymentHistory(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("cardType")
        var cardType: String? = null,
        @SerializedName("cardNo")
        var cardNo: String? = null,
        @SerializedName("date")
        var date: String? = null,
        @SerializedName("amount")
        var amount: String? = null
    ) : Parcelable
}
