/*
 * Models one order as received from the backend, deserialized by Gson and parcelized for Android.
 * It derives what screens show from the raw fields: title, description, times, images, status and
 * price rows. Category checks go through Category.Type and status checks go through OrderStatus,
 * using bucketStatus for the whole order and each car's orderStatus for per-car states. Many
 * getters read the current clock, so repeated calls can return different values. Timing helpers
 * combine timeEnroute, timeStarted and timeCompleted with the travel duration (in seconds) and the
 * summed item durations (used as minutes). Equality and hashing use bucketId only.
 */
package com.bellavex.common.model

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.bellavex.common.R
import com.bellavex.common.extension.OrderPrice
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getHour
import com.bellavex.common.extension.toMillis
import com.bellavex.common.model.Category.Settings
import com.bellavex.common.model.OrderCalculator.Flexi
import com.bellavex.common.model.OrderCalculator.PromotionDetails
import com.bellavex.common.model.OrderCalculator.VAT
import com.bellavex.common.model.Service.ServiceSize
import com.bellavex.common.model.Service.SubService
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import timber.log.Timber

@Parcelize
class OrderData(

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

    // flex object
    @SerializedName("flexi")
    var flex: Flexi? = null,

    @SerializedName("promotion_code_detail")
    var promoDetails: PromotionDetails? = null,

    var address: Address? = null,

    @SerializedName("payment_method")
    var paymentMethod: Int? = null,

    @SerializedName("payment_id")
    var paymentId: String? = null,

    @SerializedName("total_origin")
    var totalOrigin: Double? = null,

    @SerializedName("total_real")
    var totalReal: String? = null,

    @SerializedName("total_after_discount")
    var totalAfterDiscount: String? = null,

    @SerializedName("total_before_discount")
    var totalBeforeDiscount: String? = null,

    @SerializedName("promotion_code")
    var promotionCode: String? = null,

    var createdAt: String? = null,
    var updatedAt: String? = null,
    var cleaner: Ninja? = null,
    var items: ArrayList<Item>? = null,

    @SerializedName("is_rating")
    var isRating: Int = 0,

    @SerializedName("bucket_status")
    var bucketStatus: String? = null,

    @SerializedName("donate_status")
    var donateStatus: Int? = null,

    @SerializedName("total_services")
    var totalService: Double = 0.0,

    @SerializedName("tint_position")
    var tintPosition: String? = null,

    @SerializedName("tint_level")
    var tintLevel: SubService? = null,

    var ratings: Ratings? = null,
    var cars: ArrayList<Car>? = null,
    var car: Car? = null,

    @SerializedName("bucket_id")
    var bucketId: String? = null,

    @SerializedName("car_id")
    var carId: String? = null,

    var shop: Shop? = null,
    var card: Card? = null,

    @SerializedName("customer_order_id")
    var customerOrderId: String? = null,

    @SerializedName("drop_address")
    var dropAddress: Address? = null,

    var serviceData: ArrayList<Service>? = null,

    @SerializedName("images_after")
    var imagesAfter: TaskImage? = null,

    @SerializedName("images_before")
    var imagesBefore: TaskImage? = null,

    @SerializedName("images_vin")
    var imagesVin: String? = null,

    @SerializedName("images_tire")
    var imagesTire: String? = null,

    @SerializedName("status")
    var orderStatus: String? = null,

    @SerializedName("order_type")
    var orderType: Int? = null,

    @SerializedName("zone")
    var zone: Zone? = null,

    @SerializedName("cust_zone_distance")
    var zoneDistance: Value? = null,

    @SerializedName("cust_zone_duration")
    var zoneDuration: Value? = null,

    var duration: Value? = null,
    var distance: Value? = null,

    @SerializedName("zone_setting")
    var zoneSettings: ZoneSettings? = null,

    @SerializedName("cust_subs_id")
    var subId: String? = null,

    @SerializedName("is_subs_scheduled")
    var isSubsScheduled: Int? = null,

    val commission: Int? = null,
    val upsell: Int? = null,
    val milage: Int? = null,

    @SerializedName("setting")
    var settings: Settings? = null,

    @SerializedName("scheduled_id")
    var scheduledId: String? = null,

    @SerializedName("cust_order_count")
    var custOrderCount: Int? = 0,

    @SerializedName("assigned_by")
    var assignedBy: UpdatedBy? = null,

    @SerializedName("updated_by")
    var updatedBy: UpdatedBy? = null,

    @SerializedName("note")
    var orderNotes: String? = null,

    var read: Int = 0,

    var markerNinjaId: Int = 0,

    var subscriber: Subscriber? = null,

    var isFromMenu: Boolean = true,

    var isCreateOrderFromStaff: Boolean = false,

    var body: OrderData? = null,

    var history: ArrayList<OrderHistory>? = null

) : BaseOrderData() {


    // The @IgnoredOnParcel overrides expose fields under BaseOrderData's names. Being computed,
    // they hold no state of their own to parcel.
    @IgnoredOnParcel
    override val idData: String
        get() = this.id

    fun getRequestOrderType() = OrderRequest.Type.getByValue(this.orderType)

    @IgnoredOnParcel
    override val customerData: Customer?
        get() = this.customer

    @IgnoredOnParcel
    override val categoryData: Category?
        get() = this.category

    @IgnoredOnParcel
    override val timeBookOrderData: String?
        get() = this.timeBookOrder

    @IgnoredOnParcel
    override val vatData: VAT?
        get() = this.vat

    @IgnoredOnParcel
    override val promoDetailsData: PromotionDetails?
        get() = this.promoDetails

    // Falls back to the string "0.0" so price rows always have a number-like value.
    @IgnoredOnParcel
    override val totalRealData: String
        get() = this.totalReal ?: "0.0"

    @IgnoredOnParcel
    override val originValue: String
        get() = this.totalOrigin.getDefault().toString()

    @IgnoredOnParcel
    override val orderIdValue: String
        get() = this.bucketId.getDefault()

    @IgnoredOnParcel
    override val orderStatusValue: String
        get() = this.bucketStatus.getDefault()

    // The whole body sits in a try/catch, so any failure yields "". That covers a multiple order
    // whose cars list is null or empty (get(0) throws) or whose isBike result is null (the !!
    // throws).
    override fun getOrderTitle(context: Context): String {

        return try {
            when {
                isRecoveryOrder -> context.getString(R.string.text_recovery_order)

                isDonateOrder -> context.getString(R.string.txt_box_size)

                else -> {
                    // For example, three cars whose first one is a bike give "3" followed by the
                    // bikes string. Only the first car decides between bikes and cars.
                    if (isMultipleOrder()) {
                        "${this.cars?.size ?: 0} ${if (this.cars?.get(0)
                                ?.isBike(context)!!
                        ) context.getString(R.string.text_bikes) else context.getString(
                            R.string.cars
                        )}"

                    } else "${this.cars?.get(0)?.manufacturer?.name ?: ""}"
                }
            }
        } catch (e: Throwable) {
            ""
        }
    }

    // The branch order matters. Recovery and donate orders also count as multiple in
    // isMultipleOrder, so they must be matched first. The multiple branch is then reached only
    // when there is more than one car.
    override fun getOrderDescription(context: Context, isFromStaff: Boolean): String {
        return when {
            isRecoveryOrder -> {

                val services = this.services
                val serviceUnit = if (services.isNotEmpty()) services[0].serviceName.getDefault()
                else ""
                serviceUnit
            }

            // Uses the default isDonate = true, so this is the size name of the first service.
            isDonateOrder -> getServiceName()
            isMultipleOrder() -> {
                "${this.services.size} ${
                    context.getString(if (this.services.size == 1) R.string.text_service else R.string.services)
                        .toLowerCase()
                }"
            }
            else -> {
                // Staff see "make model", while customers see "model | year".
                if (isFromStaff) {
                    "${this.firstCar?.manufacturer?.name} ${this.firstCar?.model}"
                } else {
                    "${this.firstCar?.model} | ${this.firstCar?.year}"
                }

            }


        }


    }

    // Donate orders show the first service's quantity (0 when there are no services). Other orders
    // show a title plus a formatted time picked by getDisplayOrderTime. trim() drops the leading
    // space when the title is empty, as for cancelled and completed orders.
    override fun getOrderDetails(context: Context): String {
        return if (isDonateOrder) {
            val services = this.services
            val serviceUnit = if (services.isNotEmpty()) services[0].quantity else 0
            context.getString(
                R.string.text_quantity_none_space,
                serviceUnit
            )
        } else {
            val (orderTime, orderTimeTitle, pattern) = this.getDisplayOrderTime(context)
            "$orderTimeTitle ${
                Utils.getDisplayTime(
                    time = orderTime,
                    stringFormat = pattern
                )
            }".trim()
        }
    }


    // Typed Any? because the result may be an empty string, a service icon path, a category icon
    // or a manufacturer image, depending on the order kind.
    @IgnoredOnParcel
    override val orderImage: Any?
        get() {

            return when {
                isDonateOrder -> {
                    val firstOrNull =
                        this.services.firstOrNull()
                    when {
                        firstOrNull == null -> {
                            ""
                        }
                        else -> {
                            (firstOrNull.serviceIcon?.defaultPath)
                        }
                    }
                }
                isRecoveryOrder -> this.category?.otIcon
                else -> {
                    if (isMultipleOrder()) this.category?.otIcon else this.cars?.get(0)?.manufacturer?.image

                }
            }

        }

    @IgnoredOnParcel
    override val orderPrice: String
        get() = this.totalReal ?: "0.0"

    @IgnoredOnParcel
    override val trackingStatus: Triple<String, Int, Int>
        get() {

            // donateStatus is passed as a second argument only for donate orders whose bucket
            // status equals Confirmed. Otherwise null is passed, so the same bucket status maps on
            // its own.
            val status = OrderStatus.getByValue(
                this.bucketStatus,
                if (isDonateOrder && bucketStatus == OrderStatus.Confirmed.value) donateStatus else null
            )

            return Triple(status.value, status.adapterName, status.adapterColor)
        }

    // Donate and recovery orders always count as multiple. Other orders count as multiple only
    // with more than one car.
    override fun isMultipleOrder(isBackgroundCheck: Boolean): Boolean {
        return if (isDonateOrder || isRecoveryOrder) true
        else {
            (this.cars?.size.getDefault()) > 1
        }
    }


    /**
     * First: time string to display
     * Second: title shown before the time
     * Third: display pattern of the time
     * */
    private fun getDisplayOrderTime(context: Context): Triple<String?, String, String> {
        // Checks run in priority order: cancelled, then completed, then scheduled, then the
        // creation time with an hour-only pattern.
        return when {
            OrderStatus.isCancelledOrder(this.bucketStatus) -> Triple(
                this.timeCanceled,
                "",
                "dd MMM yyyy HH:mm"
            )

            OrderStatus.isCompletedOrder(this.bucketStatus) -> Triple(
                this.timeCompleted,
                "",
                "dd MMM yyyy HH:mm"
            )


            this.isScheduleOrder -> Triple(
                this.timeBookOrder,
                context.getString(R.string.txt_scheduled_for) + ":",
                "dd MMM yyyy, HH:mm"
            )

            else -> Triple(
                this.createdAt,
                context.getString(R.string.txt_order_at),
                "HH:mm"
            )
        }
    }


    val sortTime: Long
        get() {
            return Utils.convertStringDateTime(this.updatedAt)
        }

    // Picks the timestamp that matches the tab and falls back to updatedAt when it is null.
    // Because when is used as an expression over the enum, a new TaskTab.Type value must get a
    // branch here before this compiles.
    fun getSortTime(type: TaskTab.Type): String {
        return when (type) {
            TaskTab.Type.PENDING -> this.timeBookOrder
            TaskTab.Type.ASSIGNED -> this.timeAssigned
            TaskTab.Type.COMPLETED -> this.timeCompleted
            TaskTab.Type.UNPAID -> this.timeCompleted
        } ?: this.updatedAt.getDefault()
    }

    // Returns milliseconds as a Double, and the sign means different things per branch. While the
    // staff location is tracked, it is the expected arrival (en-route time plus duration seconds)
    // minus now. For example, en route at 10:00 with a 600 s duration, read at 10:05, gives
    // 300000. For started orders it is the started time plus the estimated work minutes, minus
    // now. Otherwise it is the time elapsed since assignment.
    @IgnoredOnParcel
    val lateBy: Double
        get() {


            val currentTime = Calendar.getInstance().timeInMillis
            val time: Long

            when {
                OrderStatus.isTrackingStaffLocation(this.bucketStatus) -> {

                    /////Calculate from En route time
                    val enrouteTIme = (this.timeEnroute.toMillis(true))
                        .plus(
                            TimeUnit.SECONDS.toMillis(this.duration?.value.getDefault().toLong())
                        )

                    time = enrouteTIme - currentTime
                }


                OrderStatus.isStartedOrder(this.bucketStatus) -> {
                    /////Calculate from Started time
                    val startedTime =
                        (this.timeStarted.toMillis(true)).plus(
                            TimeUnit.MINUTES.toMillis(this.serviceEstimateWorkTime)
                        )

                    time = startedTime - currentTime
                }

                else -> {
                    //////////////Calculate from assign time
                    val assignedTime = this.timeAssigned.toMillis(true)
                    time = currentTime - assignedTime
                }
            }

            // The value is logged through Timber before being converted to a Double.
            var text = time.toString()
            Timber.e(text)
            return text.toDouble()
        }

    // Epoch milliseconds of the expected arrival. For example, a zone duration of 900 s and an
    // arrival delay of 10 give the booking time plus 15 minutes plus 10 minutes.
    @IgnoredOnParcel
    val eta: Long
        get() {
            val bookTime = this.timeBookOrder.toMillis(true)
            val arrivalMinutes = TimeUnit.SECONDS.toMillis(this.zoneDuration?.value.getDefault().toLong())
                .plus(bookTime)

            return arrivalMinutes.plus(
                TimeUnit.MINUTES.toMillis(this.zoneSettings?.arrivalDelay.getDefault().toLong())
            )
        }


    @IgnoredOnParcel
    val delayCreatedTime: Double
        get() {

            // Keeps only the fractional part of what createdAt.getHour() returns, so 14.5 gives
            // 0.5.
            val time = createdAt.getHour()
            return time - time.toInt()
        }

    @IgnoredOnParcel
    val customerLocation: LatLng?
        get() = address?.location_2?.let {
            LatLng(it.latitude, it.longitude)
        }

    // With isDonate, returns the first service's size name. Otherwise it joins all service names
    // with ", " and trims the trailing separator, so "Wash, Wax, " becomes "Wash, Wax". No
    // services gives "".
    fun getServiceName(isDonate: Boolean = true): String {
        val services = this.services
        var serviceName = ""
        if (services.isEmpty()) return ""
        if (isDonate) {
            serviceName = services[0].getSizeName(true, true)
        } else {
            services.forEach {
                serviceName = serviceName + it.serviceName + ", "
            }

            if (serviceName.length > 2) {
                serviceName = serviceName.substring(0, serviceName.length - 2)
            }
        }
        return serviceName
    }

    // When serviceData is null or empty, this builds fresh Service objects from items on every
    // access, so changes made to them are not kept between calls. Otherwise it returns the
    // serviceData list itself.
    val services: ArrayList<Service>
        get() {
            return when {
                this.serviceData.isNullOrEmpty() -> {
                    val ser = ArrayList<Service>()
                    this.items?.forEach { item ->
                        val service = Service().apply {
                            this.serviceName = item.name
                            this.serviceCharge = item.originCost.toString()
                            this.discountPrice = item.cost
                            this.serviceIcon = item.image
                            this.slug = item.slug
                            this.tintPercent = item.tintPercent
                            this.size = item.size
                            this.quantity = item.count
                            this.serviceUnit = item.serviceUnit
                            this.recommended = item.recommended
                        }
                        ser.add(service)
                    }
                    ser
                }
                else -> {
                    this.serviceData ?: arrayListOf()
                }
            }
        }

    @IgnoredOnParcel
    val firstCar: Car?
        get() {
            return if (this.cars.isNullOrEmpty()) null else this.cars!![0]
        }


    @IgnoredOnParcel
    val ninjaName: String
        get() {
            return this.cleaner?.name ?: ""
        }

    @IgnoredOnParcel
    val customerName: String
        get() {
            val firstName = this.customer?.custFirstName.getDefault()
            val lastName = this.customer?.custLastName.getDefault()
            return "$firstName $lastName"
        }


    // Uses all, which is true for an empty cars list. A null list goes through getDefault.
    @IgnoredOnParcel
    val isCompletedAllOrder: Boolean
        get() {
            return this.cars?.all { OrderStatus.isCompletedOrder(it.orderStatus.toString()) }.getDefault()
        }

    // True only when the order has a bucketId, is not in processing status, and its booking date
    // falls after today per Utils.isAfterDay.
    @IgnoredOnParcel
    val isScheduleOrder: Boolean
        get() {
            val pickUpDate = Utils.convertStringDate(this.timeBookOrder)
            val currentDate = Calendar.getInstance().time

            return (this.bucketId.isNullOrEmpty() || OrderStatus.isProcessingOrder(this.bucketStatus)).not() &&
                Utils.isAfterDay(pickUpDate, currentDate)

        }

    // The property's JVM getter is already named isScheduleOrder, so this function needs a
    // different JVM name to avoid a signature clash.
    @JvmName("isScheduleOrderNow")
    fun isScheduleOrder() = isScheduleOrder

    val isTintingOrder: Boolean
        get() {
           val currentCategory = Category.Type.getByValue(this.category?.otType)
            return currentCategory == Category.Type.TINTING
        }

    val isDetailingOrder: Boolean
        get() {
            val currentCategory = Category.Type.getByValue(this.category?.otType)
            return currentCategory == Category.Type.DETAILING
        }

    val isRecoveryOrder: Boolean
        get() {
            val currentCategory = Category.Type.getByValue(this.category?.otType)
            return currentCategory == Category.Type.RECOVERY
        }

    val isMaintenance: Boolean
        get() = Category.Type.getByValue(this.category?.otType) == Category.Type.MAINTENANCE

    val isCarWash: Boolean
        get() = Category.Type.getByValue(this.category?.otType) == Category.Type.CAR_WASH

    // True for every category except recovery and donate.
    val isNormalServiceOrder: Boolean
        get() = isRecoveryOrder.not().and(isDonateOrder.not())

    val isDonateOrder: Boolean
        get() = Category.Type.getByValue(this.category?.otType) == Category.Type.DONATE

    // Compares numeric status codes, so both status values must parse as Int. Note that this reads
    // orderStatus rather than bucketStatus.
    @IgnoredOnParcel
    val isUnderAssignedOrder: Boolean
        get() {
            val currentOrderStatus = OrderStatus.getByValue(this.orderStatus)
            return currentOrderStatus.value.toInt() < OrderStatus.Assigned.value.toInt()
        }

    // True unless the order is recovery or tinting.
    @IgnoredOnParcel
    val isSpecialOrder: Boolean
        get() {
            return isRecoveryOrder.not().and(isTintingOrder.not())
        }

    @IgnoredOnParcel
    val isNinjaAssigned: Boolean
        get() {
            return this.cleaner?.id != null
        }


    // Sums each item's duration. Callers treat the sum as minutes (TimeUnit.MINUTES). No items
    // gives 0, and a negative sum is clamped to 0.
    val serviceEstimateWorkTime: Long
        get() {
            var time = 0L
            this.items?.forEach { item ->
                time += item.duration
            }

            return max(0, time)
        }

    // Seconds left, never negative. For started orders it counts toward the started time plus the
    // estimated minutes. For example, a 30-minute estimate started 10 minutes ago gives 1200.
    // Otherwise it counts toward timeBookOrder, which here is converted without the true argument
    // used elsewhere.
    val trackingDurationTime: Long
        get() {

            val time: Long

            if (OrderStatus.isStartedOrder(this.bucketStatus)) {
                val startTime =
                    TimeUnit.MINUTES.toMillis(this.serviceEstimateWorkTime)
                        .plus(this.timeStarted.toMillis(true))
                time = TimeUnit.MILLISECONDS.toSeconds(
                    max(
                        0,
                        startTime - Calendar.getInstance().timeInMillis
                    )
                )

            } else {

                val arrivalTime = this@OrderData.timeBookOrder.toMillis()

                time =
                    TimeUnit.MILLISECONDS.toSeconds(
                        max(
                            0,
                            arrivalTime - Calendar.getInstance().timeInMillis
                        )
                    )
            }

            return max(0L, time)
        }


    // "remove-old" marks the removal of existing tint rather than a new tint position.
    val isRemoveTintedSelected: Boolean
        get() {
            return this.items?.any { it.tintPosition == "remove-old" }.getDefault()
        }

    // Skips removal items so the slug belongs to an actual tinting service.
    val firstTintingServiceSlugFromItem: String?
        get() {
            return this.items?.firstOrNull { it.tintPosition != "remove-old" }?.slug
        }

    // Updates only this object: it marks the order as rated and replaces ratings with one holding
    // just the rate.
    fun onRatedNinja(value: Int) {
        this.isRating = 1
        this.ratings = Ratings().apply {
            this.rate = value.toFloat()
        }

    }

    // While the staff location is tracked, the value is stored as-is as the travel duration.
    // Otherwise the passed object itself is mutated. It gains arrivalDelay × 60 seconds plus the
    // seconds until booking (never negative), then is stored as zoneDuration. For example, 600
    // with a delay of 5 and a booking 20 minutes ahead becomes 600 + 300 + 1200 = 2100.
    fun setArrivalTime(value: Value) {
        if (OrderStatus.isTrackingStaffLocation(this.bucketStatus)) {
            this.duration = value
        } else {
            val bookTime = this.timeBookOrder.toMillis(true)
            val currentTime = Calendar.getInstance().timeInMillis
            value.apply {
                this.value += this@OrderData.zoneSettings?.arrivalDelay.getDefault() * 60 + (TimeUnit.MILLISECONDS.toSeconds(
                    max(
                        0,
                        bookTime - currentTime
                    )
                ))
            }
            this.zoneDuration = value
        }

    }


    // Returns a location and a flag, checking in this order. A confirm order gives the zone center
    // with false. A tracked staff location gives the cleaner's location with true. An approved
    // order gives the zone center, flagged true only when the status is Assigned. A started order
    // opened from tracking gives the shifted customer point with true. Anything else gives (null,
    // false). Each run block returns only when its location is non-null, so a missing location
    // falls through to the next check.
    fun getTrackingLocation(isConfirmOrder: Boolean = false, isFromTrackingOrder: Boolean = false): Pair<LatLng?, Boolean> {
        // customer location shifted slightly, or (0, 0) when unknown
        val randomLocation = this.customerLocation?.let {
            // The point is moved 0.00001 degrees south-west of the customer.
            val lat = it.latitude - 0.00001
            val lng = it.longitude - 0.00001
            LatLng(lat, lng)
        } ?: LatLng(0.0, 0.0)

        if (isConfirmOrder) {
            zone?.center?.location?.run {
                return Pair(this@OrderData.zone?.center?.location, false)
            }
        }

        if (OrderStatus.isTrackingStaffLocation(this.bucketStatus)) {
            this.cleaner?.location?.location?.run {
                return Pair(this@OrderData.cleaner?.location?.location, true)
            }
        }

        if (OrderStatus.isApprovedOrder(this.bucketStatus)) {
            this.zone?.center?.location?.run {
                return Pair(
                    this@OrderData.zone?.center?.location,
                    this@OrderData.bucketStatus == OrderStatus.Assigned.value
                )
            }
        }

        return if (isFromTrackingOrder && OrderStatus.isStartedOrder(this.bucketStatus)) {
            Pair(randomLocation, true)
        } else {
            Pair(null, false)
        }
    }


    // Builds the timeline rows in a fixed order. Each row appears only when its source field is
    // non-null, so the list grows as the order progresses.
    fun getTrackingOrderDetail(context: Context): ArrayList<TrackingOderDetail> {
        val listDetail = arrayListOf<TrackingOderDetail>()

        this.createdAt?.run {
            listDetail.add(
                TrackingOderDetail(context.getString(R.string.text_order_at), this)
            )
        }

        this.timeBookOrder?.run {
            when {
                // Flexi orders show "after" or "before" plus the flexi time, depending on whether
                // the schedule type is FLEX_AFTER. The booking date is attached as a tag.
                this@OrderData.flex?.time != null -> {
                    val title = this@OrderData.flex?.time

                    val newTitle = context.getString(R.string.flexi_order)
                    val newValue = ((if (OrderBody.ScheduleType.getByValue(
                            this@OrderData.timeBookType
                        ) == OrderBody.ScheduleType.FLEX_AFTER
                    )
                        context.getString(R.string.txt_after)
                    else
                        context.getString(R.string.txt_before)) + " $title").trim()
                    val tag =
                        Utils.getDisplayTime(this@OrderData.timeBookOrder, "dd/MM/yyyy").getDefault()

                    listDetail.add(
                        TrackingOderDetail(
                            newTitle,
                            newValue,
                            isShowLabel = true,
                            tag = tag,
                            tagColor = R.color.color_black
                        )
                    )
                }
                // Recovery orders without flexi get no scheduled row at all.
                !isRecoveryOrder -> {
                    listDetail.add(
                        TrackingOderDetail(
                            context.getString(R.string.text_scheduled_for),
                            Utils.getDisplayTime(this, " dd/MM/yyyy, HH:mm"),
                            isShowLabel = true
                        )
                    )
                }
                else -> {
                }
            }


        }


        this.updatedAt?.run {
            listDetail.add(
                TrackingOderDetail(context.getString(R.string.text_updated_at), this)
            )
        }

        this.updatedBy?.run {
            listDetail.add(
                TrackingOderDetail(
                    context.getString(R.string.txt_update_by),
                    this.name,
                    isShowLabel = true
                )
            )
        }

        this.assignedBy?.run {
            listDetail.add(
                TrackingOderDetail(
                    context.getString(R.string.txt_assign_by),
                    this.name,
                    isShowLabel = true
                )
            )
        }

        this.timeAssigned?.run {
            listDetail.add(
                TrackingOderDetail(context.getString(R.string.text_assign_at), this)
            )
        }

        this.timeEnroute?.run {
            listDetail.add(
                TrackingOderDetail(context.getString(R.string.text_en_route_at), this)
            )

            // Expected arrival is the en-route time plus the travel duration in seconds.
            val time =
                this@OrderData.getLatestTime(this, TimeUnit.SECONDS.toMillis(this@OrderData.duration?.value.getDefault().toLong()))
            // With isCheckEnroute set, a negative first value means work started after the
            // expected arrival. The row then turns red and carries the "Late by" text as its tag.
            this@OrderData.getLateByDisplayTime(context, true).run {
                listDetail.add(
                    TrackingOderDetail(
                        context.getString(R.string.be_the_at).replace(":", ""),
                        Utils.formatDateTime(time, "dd/MM/yyyy, HH:mm"),
                        textColor = if (this.first.compareTo(0) < 0) R.color.color_red_carnation else R.color.black,
                        tag = if (this.first.compareTo(0) < 0) this.second else null,
                        isShowLabel = true,
                        tagColor = if (this.first.compareTo(0) < 0) R.color.color_red_carnation else R.color.black,
                    )
                )
            }
        }

        this.timeStarted?.run {

            // Without isCheckEnroute, lateness compares the completion time against the started
            // time plus the estimate.
            val lateByCompareToEnRoute = this@OrderData.getLateByDisplayTime(context)

            listDetail.add(
                TrackingOderDetail(
                    context.getString(R.string.text_task_started),
                    this,
                    textColor = R.color.color_green_dark,
                    tag = if (lateByCompareToEnRoute.first.compareTo(0) < 0) lateByCompareToEnRoute.second else null,
                    tagColor = R.color.color_red_carnation
                )
            )
        }

        this.timeCompleted?.run {
            listDetail.add(
                TrackingOderDetail(
                    context.getString(R.string.text_task_completed),
                    this,
                    textColor = R.color.color_red_carnation
                )
            )

            listDetail.add(
                TrackingOderDetail(
                    context.getString(R.string.text_late_to_reach_title),
                    this@OrderData.getLateToReachDisplay(context).first, isShowLabel = true,
                    textColor = R.color.color_red_carnation
                )
            )

            // The service time row is added only when the items carry an estimate.
            if (this@OrderData.serviceEstimateWorkTime > 0) {
                listDetail.add(
                    TrackingOderDetail(
                        context.getString(R.string.text_service_time).replace(":", ""),
                        this@OrderData.getCompleteServiceTimeDisplay(context).first,
                        isShowLabel = true
                    )
                )
            }
        }

        return listDetail
    }


    // Compares the actual travel minutes (started minus en route) with the expected minutes from
    // duration. For example, a duration of 900 s (15 min) with en route at 10:00 and started at
    // 10:20 gives 5, shown as "5 minutes" in red. Red is used above 1 minute, otherwise green. The
    // span colours the last displayLateTime.length characters, so it lands on the time only if
    // text_late_to_reach ends with its argument.
    fun getLateToReachDisplay(context: Context): Pair<String, SpannableString> {
        val workTime = TimeUnit.SECONDS.toMinutes(this.duration?.value.getDefault().toLong())
        val arrivedTime = this.timeEnroute.toMillis(true)
        val completedTime = this.timeStarted.toMillis(true)
        val timeDiff = TimeUnit.MILLISECONDS.toMinutes(completedTime - arrivedTime)

        val lateTime = timeDiff - workTime

        // The displayed value is clamped to 0, while the colour still uses the unclamped lateTime.
        val displayLateTime =
            getDisplayTime(context, max(0, lateTime), true, false)

        val timeCompleteString =
            context.getString(R.string.text_late_to_reach, displayLateTime)

        val span = SpannableString(timeCompleteString).apply {

            val color =
                if (lateTime > 1) R.color.color_red_carnation else R.color.color_green

            this.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        color
                    )
                ),
                timeCompleteString.length - displayLateTime.length,
                timeCompleteString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return Pair(displayLateTime, span)
    }

    // Shows the estimate followed by the actual minutes in parentheses. For example, an estimate
    // of 30 with 42 actual minutes gives "30 (42)", coloured red because 42 > 30.
    fun getCompleteServiceTimeDisplay(context: Context): Pair<String, SpannableString> {
        val completedTime = this.timeCompleted.toMillis(true)
        val startTime = this.timeStarted.toMillis(true)
        val workTime = this.serviceEstimateWorkTime

        val displayTime = TimeUnit.MILLISECONDS.toMinutes(
            max(0, completedTime - startTime)
        )

        val displayCompleteWorkTime = "${workTime}" + " (${displayTime})"
        val timeCompleteString =
            context.getString(R.string.text_service_time) + displayCompleteWorkTime
        val span = SpannableString(timeCompleteString).apply {

            val color =
                if (displayTime > workTime) R.color.color_red_carnation else R.color.color_green

            this.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        color
                    )
                ),
                timeCompleteString.length - displayCompleteWorkTime.length,
                timeCompleteString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return Pair(displayCompleteWorkTime, span)
    }

    // Returns the signed difference in milliseconds plus a label. With isCheckEnroute it is the
    // expected arrival minus the started time. Otherwise it is the started time plus the estimate,
    // minus the completed time. A negative value means late. For example, expected at 10:15 and
    // started at 10:27 gives -12 minutes and "(Late by: 12 minutes)".
    private fun getLateByDisplayTime(
        context: Context,
        isCheckEnroute: Boolean = false
    ): Pair<Long, String> {

        val enrouteTime =
            TimeUnit.SECONDS.toMillis(this.duration?.value.getDefault().toLong())

        val workTime = TimeUnit.MINUTES.toMillis(this.serviceEstimateWorkTime)

        //Comparative time
        val arrivedTime =
            this.timeEnroute.toMillis(true)
                .plus(enrouteTime)

        ///Comparative time
        val completedTime =
            this.timeStarted.toMillis(true)
                .plus(workTime)

        val  checkTime = if (isCheckEnroute.not()) completedTime  to this.timeCompleted.toMillis(true) else arrivedTime to this.timeStarted.toMillis(true)
        val lateTime = checkTime.first - checkTime.second

        val lateTimeString = if (lateTime < 0) {

            val displayCompleteTime =
                getDisplayTime(
                    context,
                    TimeUnit.MILLISECONDS.toMinutes(abs(lateTime)),
                    isCheckMoreThan120 = false
                )

            val timeLateString = "(${String.format("Late by: %s", displayCompleteTime)})"

            timeLateString
        } else ""

        return Pair(lateTime, lateTimeString)
    }

    // Parses time and adds poorCondition milliseconds to it.
    private fun getLatestTime(time: String, poorCondition: Long): Long {

        return Calendar.getInstance().apply {
            this.timeInMillis = Utils.convertStringDateTime(time)
        }.run {

            ///I will get the latest time
            this.timeInMillis + poorCondition
        }

    }

    // Milliseconds until the expected arrival (en-route time plus duration seconds). The value
    // goes negative once that moment passes, which isLate treats as late.
    val remainArrivedTimeInMillis: Long
        get() {
            val enrouteTime =
                TimeUnit.SECONDS.toMillis(this.duration?.value.getDefault().toLong())

            ///Comparative time
            val arrivedTime =
                this.timeEnroute.toMillis(true)
                    .plus(enrouteTime)

            return arrivedTime - Calendar.getInstance().timeInMillis
        }


    @IgnoredOnParcel
    val isLate: Boolean
        get() {
            return this.remainArrivedTimeInMillis <= 0
        }


    // Recovery orders use the whole order's bucketStatus. Other orders are in this state when any
    // car's numeric status matches, and a null cars list gives false. The same pattern applies to
    // isAssigned, isConfirmed and isCancelled.
    @IgnoredOnParcel
    val isEnRoute: Boolean
        get() {
            return if (this.isRecoveryOrder) OrderStatus.isTrackingStaffLocation(this.bucketStatus)
            else {
                val response = this.cars?.any { it.orderStatus.getDefault() == OrderStatus.EnRoute.value.toInt() }
                return response ?: false
            }
        }

    @IgnoredOnParcel
    val isAssigned: Boolean
        get() {
            return if (this.isRecoveryOrder) OrderStatus.isAssignedOrder(this.bucketStatus)
            else {
                val response = this.cars?.any { it.orderStatus.getDefault() == OrderStatus.Assigned.value.toInt() }
                return response ?: false
            }
        }

    @IgnoredOnParcel
    val isConfirmed: Boolean
        get() {
            return if (this.isRecoveryOrder) OrderStatus.isConfirmedOrder(this.bucketStatus)
            else {
                val response = this.cars?.any { it.orderStatus.getDefault() == OrderStatus.Confirmed.value.toInt() }
                return response ?: false
            }
        }


    @IgnoredOnParcel
    val isCancelled: Boolean
        get() {
            return if (this.isRecoveryOrder) OrderStatus.isCancelledOrder(this.bucketStatus)
            else {
                val response = this.cars?.any { it.orderStatus.getDefault() == OrderStatus.Cancelled.value.toInt() }
                return response ?: false
            }
        }

    // Rows in order: balance, optional VAT, optional promo code, then the total. Balance is the
    // origin minus the promo deduction, so an origin of 100 with 20 deducted shows "80.0". The
    // total shows totalReal rather than a sum of the rows.
    fun getPriceStaff(context: Context): ArrayList<OrderPrice> {

        val prices = arrayListOf<OrderPrice>()

        val deductedAmount = this.promoDetailsData?.deductedAmount.getDefault()

        val serviceCharge =
            OrderPrice(
                title = context.getString(R.string.text_balance),
                priceColor = R.color.color_black,
                value = (this.originValue.toDouble()
                    .minus(deductedAmount)).toString(),
                isTextView = true
            )
        prices.add(serviceCharge)

        val vatPrice = this.vatData?.run {
            OrderPrice(
                title = context.getString(R.string.text_vat),
                priceColor = R.color.color_black,
                value = this.amount.toString(),
                isTextView = true
            )
        }

        vatPrice?.run {
            prices.add(this)
        }

        this.promotionCode?.run {
            val promoCodePrice =
                OrderPrice(
                    title = context.getString(R.string.text_promo_code),
                    priceColor = R.color.color_black,
                    value = this,
                    isTextView = true
                )

            prices.add(promoCodePrice)
        }

        val displayPrice = OrderPrice(
            isTextView = true,
            title = context.getString(R.string.txt_order_charges),
            value = this.totalRealData,
            textColor = R.color.colorPrimary,
            priceColor = R.color.colorPrimary
        )

        prices.add(displayPrice)

        return prices

    }

    fun getPromosStaff(context: Context): ArrayList<OrderPrice> {
        val prices = arrayListOf<OrderPrice>()

        val servicePriceDetail =
            OrderPrice(
                isTextView = true,
                title = context.getString(R.string.text_service_charge),
                value = this.originValue,
            )

        prices.add(servicePriceDetail)


        // The flexi discount is totalOrigin × promo value × 0.01, so 200 at 10 gives 20.0. A null
        // totalOrigin or promo value makes a !! throw, and the catch then turns the amount into
        // 0.0.
        this.flex?.run {
            val total = try {
                this@OrderData.totalOrigin!!.times(
                    this.promo?.value!!
                ).times(0.01)
            } catch (e: Throwable) {
                0.0
            }

            prices.add(
                OrderPrice(
                    isTextView = true,
                    isPrice = true,
                    title = "${this.promo?.value}% ${context.getString(R.string.txt_off_flexi_oder)}",
                    value = total.toString(),
                    textColor = R.color.color_red_carnation,
                    priceColor = R.color.color_red_carnation
                )
            )
        }

        // Shows the promotion's raw value field, not deductedAmount.
        this.promoDetails?.run {
            prices.add(
                OrderPrice(
                    title = context.getString(R.string.txt_promo_applied),
                    value = this.value.toString().getDefault(),
                    isTextView = true,
                    isPrice = true,
                    textColor = R.color.color_red_carnation,
                    priceColor = R.color.color_red_carnation
                )
            )
        }

        return prices
    }

    @Parcelize
    data class OrderHistory(
        var action: String? = null,
        var modifydBy: ModifiedNinja? = null,
        var modifydRole: Int? = null,
        var cleaner: Ninja? = null,
        var time: String? = null
    ) : Parcelable
    @Parcelize
    data class Subscriber(

        var name: String? = null,
        var description: String? = null,
        @SerializedName("start_time")
        var startTime: String? = null,
        @SerializedName("month_count")
        var monthCount: String? = null
    ) : Parcelable

    @Parcelize
    data class UpdatedBy(
        var id: String? = null,
        var name: String? = null,
    ) : Parcelable

    enum class ModifiedRole(val value: Int) {
        NINJA(0),
        ADMIN(1)
    }

    @Parcelize
    data class ModifiedNinja(
        var id: String? = null,
        var name: String? = null,
        var avatar: String? = null,
        var app: String? = null,
    ) : Parcelable

    @Parcelize
    data class Item(
        var slug: String? = null,
        val count: Int? = 0,
        var vehicle: String? = null,
        @SerializedName("item_id")
        val id: String? = null,
        @SerializedName("tint_percent")
        var tintPercent: Int? = null,
        val name: String? = null,
        val cost: String? = null,
        val image: ImageDefault? = null,
        @SerializedName("s_time")
        val duration: Long = 0L,
        var isPercent: Int = 0,
        @SerializedName("money_type")
        var moneyType: String? = null,
        var isEndService : Boolean = false,
        @SerializedName("service_size")
        var size: ServiceSize? = null,
        @SerializedName("service_unit")
        var serviceUnit: String? = null,

        @SerializedName("is_subs_scheduled")
        var isSubsScheduled: String? = null,

        var recommended: String? = null,

        @SerializedName("origin_cost")
        var originCost: Double? = 0.0,
        @SerializedName("tint_position")
        var tintPosition: String? = null

    ) : Parcelable

    @Parcelize
    data class Ratings(
        var rate: Float = 0f,
        val review: String? = null,
        val tip: Int? = null
    ) : Parcelable {
        /**
         * Rounds to at most one decimal, so 3.0 would print as "3". 0 and 5 are therefore spelled
         * out as "0.0" and "5.0". A comma decimal separator from the locale is replaced with a
         * dot.
         */
        val displayRate: String
            get() {
                val df = DecimalFormat("#.#")
                return when (this.rate.toDouble()) {
                    0.0 -> "0.0"
                    5.0 -> "5.0"
                    else -> df.format(this.rate.toDouble()).replace(",", ".")
                }
            }
    }


    // Identity is bucketId alone, so two orders with a null bucketId are equal. hashCode matches
    // this, and a null id hashes to 0.
    override fun equals(other: Any?): Boolean {

        return when {
            other == null -> false
            other === this -> true
            other is OrderData -> other.bucketId == this.bucketId
            else -> false
        }
    }

    override fun hashCode(): Int {
        return this.bucketId.hashCode()
    }

    override fun toString(): String {
        return "OrderData(cleaner=$cleaner, vat=$vat, items=$items, isRating=$isRating, " +
            "timeBookType=$timeBookType, timeBookOrder=$timeBookOrder, timeConfirmed=$timeConfirmed, " +
            "timeAssigned=$timeAssigned, timeEnroute=$timeEnroute, timeStarted=$timeStarted, " +
            "timeCompleted=$timeCompleted, timeCanceled=$timeCanceled, status=$bucketStatus, " +
            "address=$address, paymentMethod=$paymentMethod, totalOrigin=$totalOrigin, " +
            "totalReal=$totalReal, promoDetails=$promoDetails, flex=$flex, cars=$cars, shop=$shop)"
    }


    companion object {

        /**
         * The value is treated as minutes. Above 120 with the check on, it returns now plus
         * value/60 whole hours as a date, so 150 adds 2 hours. Otherwise it splits into days,
         * hours and minutes. For example, 1505 gives 1 day, 1 hour and 5 minutes, or "01:05"
         * without labels, where days are dropped.
         */
        fun getDisplayTime(
            context: Context,
            millis: Long,
            isAddTimeString: Boolean = true,
            isCheckMoreThan120: Boolean = true
        ): String {

            // beyond 120 minutes, show the resulting date and time instead of a duration
            if (millis > 120 && isCheckMoreThan120) {

                return (Calendar.getInstance().clone() as Calendar).apply {
                    this.add(Calendar.HOUR, (millis / 60).toInt())
                }.let { calendar ->
                    Utils.formatDateTime(calendar.timeInMillis, "dd MMM yyyy, hh:mm a")
                }

            }


            var days = 0L
            var hours = 0L
            var minutes = 0L

            var timeString = ""

            days = millis / (60 * 24)
            hours = (millis - days * 60 * 24) / 60
            minutes = (millis % 60)

            return if (isAddTimeString) {

                if (days > 0) {
                    timeString += "$days ${
                        context.getString(
                            if (days > 1) R.string.text_days else R.string.text_day
                        )
                    }"
                }

                if (hours > 0) {
                    timeString += " $hours ${
                        context.getString(
                            if (hours > 1) R.string.text_hours else R.string.text_hour
                        )
                    }"
                }

                // Always true for non-negative input, so the minutes part appears even when it is
                // 0, for example "0 minutes".
                if (minutes >= 0) {

                    timeString += " $minutes ${
                        context.getString(
                            if (minutes == 1L) R.string.text_minute else R.string.text_minutes
                        )
                    }"

                }

                timeString.trim()

            } else {
                val hoursText = String.format(Locale.ENGLISH, "%02d", hours)
                val minutesText = String.format(Locale.ENGLISH, "%02d", minutes)
                "$hoursText:$minutesText"
            }


        }

        /**
         * Joins service names with "|" and keeps the trailing one, so "A" and "B" give "A|B|".
         */
        fun getServiceName(
            services: ArrayList<Service>
        ): String {
            var serviceName = ""
            services.forEach {
                serviceName = serviceName + it.serviceName + "|"
            }

            return serviceName
        }
    }
}

/**
 * orEmpty turns missing parts into "", so a customer with no names gives a single space.
 */
fun Customer.getName(): String = "${custFirstName.orEmpty()} ${custLastName.orEmpty()}"
