/*
 * Holds the state of a booking form and turns it into order requests, price quotes and
 * subscription schedules. UI callbacks fill the plain fields and the cars, services and
 * subscription LiveData. getPlaceOrderBody turns that state into an OrderBody.
 * calculateOrderAmount sends that body for a quote and publishes it through calculatorObs, and
 * getOrderData merges form and quote into an OrderData for display. confirmCharge submits the
 * order, stores the response in _orderData and then asks for the arrival time. isPlaceSchedule is
 * shared state that switches both the car source, subscription cars or selected cars, and the
 * submit path, schedule confirmation or order placement. onResetOrderBody must run before editing
 * an existing order, because it loads that order into the fields.
 */
package com.bellavex.common.feature.order.book

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.address.MapViewModel
import com.bellavex.common.feature.order.BaseOrderViewModel
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.OrderRequest
import com.bellavex.common.model.ScheduleSettings
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.TypeTinting
import com.bellavex.common.model.request.ConfirmRequestOrderBody
import com.bellavex.common.model.request.CustomerScheduleBody
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.request.OrderBody.PaymentMethod
import com.bellavex.common.model.request.RequestOrderBody
import com.bellavex.common.repository.BookOrderRepository
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import retrofit2.HttpException
import java.util.Calendar
import javax.inject.Inject

/**
 * Staff behaviour comes from baseConfig.isFromStaff, and the methods read it at every call rather
 * than once.
 */
class OrderViewModel @Inject constructor(
    repository: BookOrderRepository,
    private val mapViewModel: MapViewModel,
    private val baseConfig: BaseConfig,
    private val analytics: Analytics,
    private val subscriptionsRepository: SubscriptionsRepository
) : BaseOrderViewModel(repository, analytics), IPlaceOrderViewModel {
    /**
     * Set only by onResetOrderBody, and read only to choose the "Menu" or "Quick Form" source of
     * the Service Selected event.
     */
    private var isFromMenu = false

    var tintingType: TypeTinting? = null
    /**
     * Filled only from the order items in onResetOrderBody, and sent only by requestOrder.
     */
    var tintPercent: Int? = null
    var tintLevel: Service.SubService? = null
    var promo: String? = null
    var paymentId: String? = null
    var orderNotes: String? = null
    var ninjaId: String? = null
    var address: Address? = null
    var dropAddress: Address? = null
    var category: Category? = null
    var selectedArea: Area? = null
    /**
     * Copied into every OrderBody; onResetOrderBody sets it to the bucket id unless the order's
     * request type is ADD_ORDER, where it becomes null.
     */
    var editBucketId: String? = null
    /**
     * Read only when baseConfig.isFromStaff is true: true places a new order for a customer, false
     * approves the fleet request named by orderRequestId.
     */
    var isCreateOrderFromStaff = false
    /**
     * Records whether the most recent onServicesChanged call came from the dialog.
     */
    var isServicedChanged = false
    // flexi config
    var settings: ScheduleSettings.Flexi? = null
    /**
     * When true, cars come from the active cars of the subscription and confirmCharge confirms
     * schedules instead of placing an order.
     */
    var isPlaceSchedule = false
    /**
     * Passed to fleetConfirmOrderRequest through getDefault, so a null id is still sent as a
     * default value.
     */
    var orderRequestId: String? = null
    var selectedDate: String? = null
    var selectedTimeZoneId: String? = null
    var selectedTime: String? = null
    /**
     * Any value other than DATE_TIME means a flexible booking, which sends no scheduleTime.
     */
    var flexTime: OrderBody.ScheduleType = OrderBody.ScheduleType.DATE_TIME
    var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Latest price quote; it is reset to null when there is nothing to price, and getOrderData
     * copies its totals.
     */
    private val _calculator = MutableLiveData<OrderCalculator?>()
    private val _subscriptionObs = MutableLiveData<Subscription?>()
    val subscriptionObs: LiveData<Subscription?>
        get() = _subscriptionObs
    //cars
    private val _cars = MutableLiveData<ArrayList<Car>?>()
    val cars: LiveData<ArrayList<Car>?>
        get() = _cars

    private val _services = MutableLiveData<ArrayList<Service>?>()
    val services: LiveData<ArrayList<Service>?>
        get() = _services

    private val _dayOff = MutableLiveData<ArrayList<String>?>()
    val dayOff: LiveData<ArrayList<String>?>
        get() = _dayOff

    override val calculatorObs: LiveData<OrderCalculator?>
        get() = _calculator

    /**
     * A null category makes this check and the next two false.
     */
    val isDonate: Boolean
        get() = category?.otType == Category.Type.DONATE.value

    val isCarWash: Boolean
        get() = category?.otType == Category.Type.CAR_WASH.value

    val isMaintenance: Boolean
        get() = category?.otType == Category.Type.MAINTENANCE.value

    /**
     * postValue lets this be called off the main thread; observers get the value later, not during
     * the call.
     */
    fun setDayOff(value: ArrayList<String>) {
        _dayOff.postValue(value)
    }

    fun onSubscriptionChanged(subscription: Subscription?) {
        _subscriptionObs.postValue(subscription)
    }

    /**
     * Sets the value synchronously, so it must run on the main thread, and reports the new list to
     * analytics at once.
     */
    fun onServicesChanged(services: ArrayList<Service>, isChangeFromDialog: Boolean = false) {
        this.isServicedChanged = isChangeFromDialog
        this._services.value = services
        analytics.track(
            "Service Selected",
            getAnalyticsProperties(services).apply {
                put(
                    "source",
                    if (isFromMenu) {
                        "Menu"
                    } else {
                        "Quick Form"
                    }
                )
            }
        )
    }

    /**
     * One month ahead minus one day at the current time of day; on 10 March it returns 9 April,
     * and on 31 January the month add clamps to the end of February before the day is removed.
     */
    fun getNextRepeat(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.timeInMillis
    }

    /**
     * The default argument reads the current services at call time, and a null list is reported as
     * an empty one.
     */
    fun getAnalyticsProperties(services:  ArrayList<Service>? = _services.value): Properties {
        return Properties().apply {
            put(
                "service_category",
                category?.otName
            )
            put(
                "list_service",
                OrderData.getServiceName(
                    services ?: ArrayList()
                )
            )
        }
    }

    /**
     * Staff always edit. For a customer, this is true only when the stored order has a non-empty
     * bucket id and is neither cancelled nor completed, and with no stored order it is false.
     */
    fun isEditOrder(): Boolean {
        return if (baseConfig.isFromStaff) {
            true
        } else if (!this._orderData.value?.bucketId.isNullOrEmpty()
            && !OrderStatus.isCancelledOrder(this._orderData.value?.bucketStatus)
            && !OrderStatus.isCompletedOrder(this._orderData.value?.bucketStatus)
        ) {
            true
        } else {
            false
        }
    }

    /**
     * With no stored order, this builds a fresh OrderData from the current form fields.
     */
    override val baseData: BaseOrderData
        get() = this._orderData?.value ?: getOrderData()

    /**
     * Pairs the chosen method with paymentId, and reports UNKNOWN when no method was chosen.
     */
    override val paymentMethod: Pair<PaymentMethod?, String?>
        get() = Pair(selectedPaymentMethod ?: PaymentMethod.UNKNOWN, paymentId)

    /**
     * A null id means cash and any id means card, after which the price is quoted again because
     * the payment method is part of the body.
     */
    override fun onChangePaymentMethod(id: String?) {
        paymentId = id
        selectedPaymentMethod = if (id == null) {
            PaymentMethod.CASH
        } else {
            PaymentMethod.CARD
        }
        calculateOrderAmount()
    }

    override fun onApplyPromoCode(isLoading: Boolean, code: String?) {
        // Stored before recalculating so that the quote request carries the code; an HTTP error
        // during that quote clears it again.
        promo = code
        calculateOrderAmount(isLoading)
    }

    fun onTintingChanged(
        tinting: TypeTinting? = null,
        tintLevel: Service.SubService? = null
    ) {
        // A null argument keeps the old value, so this method cannot clear the tinting type or
        // level.
        this.tintingType = tinting ?: this.tintingType
        this.tintLevel = tintLevel ?: this.tintLevel
    }

    fun onCarsChanged(cars: ArrayList<Car>) {
        this._cars.value = cars
    }

    override fun onSetOrderNotes(note: String?) {
        this.orderNotes = note
    }

    /**
     * Loads an existing order into the form fields; the cars are marked selected and published
     * before the services, and onServicesChanged also sends a Service Selected event.
     */
    fun onResetOrderBody(orderData: OrderData) {
        this.isFromMenu = orderData.isFromMenu
        this.category = orderData.category
        this.address = orderData.address
        this.ninjaId = orderData.cleaner?.id
        this.paymentId = orderData.paymentId
        this.promo = orderData.promotionCode
        this.orderNotes = orderData.orderNotes
        orderData.paymentMethod?.let {
            this.selectedPaymentMethod = PaymentMethod.getByValue(it)
        }
        orderData.cars?.let {
            for (car in it) {
                car.isSelected = true
            }
            onCarsChanged(it)
        }
        // The book type is read before the date check below, which only restores a time for
        // DATE_TIME bookings.
        flexTime = OrderBody.ScheduleType.getByValue(orderData.timeBookType)

        // Past or flexible bookings keep the previously selected date and time, so the user has to
        // pick a new one.
        if (!Utils.isPast(Utils.convertStringDateTime(orderData.timeBookOrder))
            && flexTime == OrderBody.ScheduleType.DATE_TIME
        ) {
            this.selectedDate = orderData.timeBookOrder
            this.selectedTime = orderData.timeBookOrder
        }
        // Reading the first item of an empty items list throws, and runCatching swallows that,
        // leaving tintingType unchanged; a missing position becomes an empty description.
        runCatching {
            tintingType = TypeTinting(
                description = orderData.tintPosition ?: orderData.items?.get(0)?.tintPosition ?: ""
            )
        }
        // The last item wins; with items at 30 and 50 percent, tintPercent ends as 50, and a null
        // on the last item overwrites an earlier value.
        orderData.items?.forEach {
            this.tintPercent = it.tintPercent
        }
        orderData.tintLevel?.let {
            tintLevel = it
        }
        this.dropAddress = orderData.dropAddress
        onServicesChanged(orderData.services)
        // Staff or still active orders are kept for editing; a cancelled or completed order stores
        // null, so isEditOrder is false and confirmCharge places a new order.
        _orderData?.value =
            if (baseConfig.isFromStaff || (!OrderStatus.isCancelledOrder(orderData.bucketStatus) && !OrderStatus.isCompletedOrder(
                    orderData.bucketStatus
                ))
            ) {
                editBucketId = if (orderData.getRequestOrderType() != OrderRequest.Type.ADD_ORDER) {
                    orderData.bucketId
                } else {
                    null
                }
                orderData
            } else {
                null
            }
    }

    /**
     * With isCompleteOrder true and an order already stored, that stored order is returned
     * untouched; otherwise a new OrderData is built from the form and the latest quote.
     */
    fun getOrderData(isCompleteOrder: Boolean = false): OrderData {
        val orderData =
            (if (isCompleteOrder) _orderData?.value else null) ?: OrderData().apply {
                this.category = this@OrderViewModel.category
                this.address = this@OrderViewModel.address
                this.dropAddress = this@OrderViewModel.dropAddress
                this.timeBookOrder = this@OrderViewModel.selectedTime
                this.timeBookType = flexTime.value
                this.settings = this@OrderViewModel.category?.settings
                // In schedule mode only the active subscription cars are included, and a missing
                // subscription gives null cars.
                this.cars =  if (isPlaceSchedule) {_subscriptionObs.value?.cars?.filter {
                        car -> car.isCarActive
                }?.toCollection(ArrayList())} else {
                    _cars.value
                }
                this.serviceData = _services.value
                this.paymentMethod = this@OrderViewModel.selectedPaymentMethod?.value
                this@OrderViewModel.tintLevel?.let {
                    this.tintLevel = it
                }
                this@OrderViewModel.tintingType?.let {
                    it.description?.let {description ->
                        this.tintPosition = description
                    }
                }
                // Without a quote, the totals, flex, promo, VAT and items stay at OrderData
                // defaults.
                _calculator.value?.let {calc ->
                    this.totalReal = calc.totalReal.toString()
                    // The quote's subtotal fills totalOrigin, and the quote's totalOrigin fills
                    // totalService.
                    this.totalOrigin = calc.subtotal
                    this.totalService = calc.totalOrigin
                    // This changes the flex object held by the current quote itself: FLEX_AFTER
                    // takes the after time from settings, and every other type takes the before
                    // time.
                    this.flex = calc.flex?.let { flex->
                            flex.time = if (this.timeBookType != OrderBody.ScheduleType.FLEX_AFTER.value) {
                                this@OrderViewModel.settings?.before
                            } else {
                                this@OrderViewModel.settings?.after
                            }
                        flex
                    }
                this.promoDetails = calc.promoDetails
                this.vat = calc.vat
                this.items = calc.items?.let {items ->
                    items.copyObject(Array<OrderData.Item>::class.java)?.toCollection(ArrayList())
                }
            }
        }
        return orderData
    }

    override fun calculateOrderAmount(isShowLoading: Boolean, onSuccess: ((OrderCalculator?) -> Unit)?) {
        // With no cars and a category other than recovery there is nothing to price, so the quote
        // is cleared and no request is made.
        if (cars.value.isNullOrEmpty() && Category.Type.getByValue(category?.otType) != Category.Type.RECOVERY) {
            this._calculator.value = null
            return
        }
        removeDisposable()
        // Built with isCalculate true, so the quote request carries no scheduleTime.
        val disposable = repository.calculateOrderAmount(getPlaceOrderBody(true))
            .doOnSubscribe { isLoading.postValue(isShowLoading) }
            .doFinally { isLoading.postValue(false) }
            .doOnError { throwable ->
                if (throwable is HttpException) {
                    // Only HTTP errors clear the promo code, so later quotes and orders are sent
                    // without it; other errors keep it.
                    this@OrderViewModel.promo = null
                }
            }
            .observeOnUiThread()
            .subscribe({
                // The response does not keep the code the user entered, so it is written back into
                // promoDetails for display.
                _calculator.value = it.data?.apply {
                    promoDetails?.promoCode = this@OrderViewModel.promo
                }
                onSuccess?.invoke(it.data)
            }, {
                onApiError(it)
            })
        addDisposable(disposable, true)
    }

    /**
     * Schedule mode confirms subscription schedules. Staff either place an order for the customer
     * or approve a fleet request. A customer edits when a bucket id is stored and places a new
     * order otherwise.
     */
    override fun confirmCharge(onSuccess: (BaseOrderData) -> Unit) {
        if (isPlaceSchedule) {
            confirmSubscriptionSchedule(onSuccess)
        } else {
            // Worked out before the request because the success handler replaces _orderData, which
            // would change the answer.
            val isEdit = !baseConfig.isFromStaff && orderData.value?.bucketId != null
            val observable = if (baseConfig.isFromStaff) {
                if (isCreateOrderFromStaff) {
                    repository.placeOrderFromStaff(getPlaceOrderBody().apply {
                        // The customer id comes from the stored order, so staff order creation
                        // needs onResetOrderBody to have stored one.
                        this.customerId = orderData.value?.customer?.custId
                    })
                } else {
                    repository.fleetConfirmOrderRequest(orderRequestId.getDefault(),
                        ConfirmRequestOrderBody().apply {
                            this.status = OrderRequest.Status.APPROVE.value
                            this.body = getPlaceOrderBody()
                        })
                }
            } else {
                if (orderData.value?.bucketId != null) {
                    repository.editOrder(getPlaceOrderBody(), orderData.value?.bucketId ?: "")
                } else {
                    repository.placeOrder(getPlaceOrderBody())
                }
            }
            val disposable = observable
                .observeOnUiThread()
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnSuccess { isLoading.postValue(false) }
                .doOnError { isLoading.postValue(false) }
                .subscribe({ response ->
                    response.data?.let {
                        // The response becomes the stored order before the caller is notified, and
                        // getArrivalTime(true) then reads it.
                        this._orderData?.value = it
                        onSuccess(it)
                        getArrivalTime(true)
                        //tracking
                        if (baseConfig.isFromStaff) {
                            // For staff the tracked data is the nested body when there is one,
                            // otherwise the response itself.
                            val orderData = it.body ?: it
                            Utils.identifyCustomer(orderData, analytics)
                            // tracking
                            Handler().postDelayed({
                                analytics.track(
                                    "Order Edited",
                                    Utils.getPropertiesForOrderData(orderData)
                                )
                            }, 1000)

                            Handler().postDelayed({
                                analytics.reset()
                            }, 2000)
                        } else {
                            analytics.track(
                                if (isEdit) "Order Edited" else "Order Confirmed",
                                Utils.getPropertiesForOrderData(it)
                            )
                        }
                    }
                }, {
                    onApiError(it)
                })
            addDisposable(disposable)
        }
    }

    /**
     * The reject body carries only the REJECTED status, with no order body.
     */
    fun rejectOrderRequest(onSuccess: () -> Unit) {
        val disposable = repository.fleetConfirmOrderRequest(orderRequestId.getDefault(),
            ConfirmRequestOrderBody().apply {
                this.status = OrderRequest.Status.REJECTED.value
            })
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doOnSuccess { isLoading.postValue(false) }
            .doOnError { isLoading.postValue(false) }
            .subscribe({
                onSuccess()
            }, {
                onApiError(it)
            })
        addDisposable(disposable)
    }

    override fun getArrivalTime(isConfirmOrder: Boolean) {
        // With no stored order there is nothing to route, so the method does nothing.
        val orderData = _orderData.value ?: return
        val trackingLocation = orderData.getTrackingLocation(isConfirmOrder)
        // The route runs from the first value of the tracking location to the order address. The
        // callback's second value is the arrival time, and the second and third values are both
        // sent to the server.
        mapViewModel.getDirection(trackingLocation.first, orderData.address?.location_2) {
            // update arrival time to server
            if (isConfirmOrder && OrderStatus.isApprovedOrder(orderData.bucketStatus) && it.second != null && it.third != null) {
                val disposable = repository.updateBucketDistance(orderData.bucketId, it.second, it.third)
                    .observeOnUiThread()
                    .subscribe({

                    }, {})
                addDisposable(disposable)
            }
            it.second?.let { arrivalTime ->
                orderData.setArrivalTime(arrivalTime)
            }
            // The order is posted even without an arrival time, so observers refresh either way.
            this._orderData.postValue(orderData)
        }
    }

    /**
     * Sends an add or edit request for the stored bucket, with every selected car carrying the
     * same service list.
     */
    fun requestOrder(isEdit: Boolean, onSuccess: () -> Unit) {
        val body = RequestOrderBody()
        body.bucketId = this._orderData.value?.bucketId
        body.type = if (isEdit) OrderRequest.Type.EDIT_ORDER.value else OrderRequest.Type.ADD_ORDER.value
        val cars = ArrayList<OrderBody.Car>()
        val items = ArrayList<OrderBody.Item>()
        this._services.value?.forEach {
            items.add(OrderBody.Item(it.slug))
        }
        this._cars.value?.forEach {
            cars.add(OrderBody.Car(it.id, items))
        }
        body.cars = cars
        body.tintLevel = tintLevel
        body.tintPercent = tintPercent
        val disposable = repository.requestOrder(body)
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                onSuccess()
            }, {
                this.onApiError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Builds the request body from the form fields; null fields are skipped so the body keeps its
     * own defaults for them.
     */
    private fun getPlaceOrderBody(isCalculate: Boolean = false): OrderBody {
        val orderBody = OrderBody()
        orderBody.editBucketId = editBucketId
        category?.let {
            orderBody.categoryId = it.id
            orderBody.categoryType = it.otType
        }
        address?.let {
            orderBody.address = it
        }
        dropAddress?.let {
            orderBody.dropAddress = it
        }
        tintLevel?.let {
            orderBody.tintlevel = it
        }
        tintingType?.description?.let {
            // An empty tint description is treated the same as none.
            if (it.isNotEmpty()) {
                orderBody.tintPosition = it
            }
        }
        ninjaId?.let {
            orderBody.cleanerId = it
        }
        val cars = ArrayList<OrderBody.Car>()
        val items = ArrayList<OrderBody.Item>()
        this._services.value?.forEach {
            items.add(OrderBody.Item(it.slug))
            // For recovery and donate categories the last service in the list sets the slug, and
            // for donate its quantity too.
            if (Category.Type.getByValue(category?.otType) == Category.Type.RECOVERY) {
                orderBody.recoverySlug = it.slug
            } else if (Category.Type.getByValue(category?.otType) == Category.Type.DONATE) {
                orderBody.donateSlug = it.slug
                orderBody.count = it.quantity
            }
        }

        if (isPlaceSchedule) {
            this._subscriptionObs.value?.cars?.forEach {
                if (it.isCarActive) {
                    cars.add(OrderBody.Car(it.id, items))
                    // Cars are assigned only when at least one car is added, so with no eligible
                    // car the body keeps its default cars value.
                    orderBody.cars = cars
                }
            }
        } else {
            this._cars.value?.forEach {
                cars.add(OrderBody.Car(it.id, items))
                orderBody.cars = cars
            }
        }

        // Requests default to cash when no method was chosen, while paymentMethod reports
        // UNKNOWN for the same state.
        orderBody.paymentMethod = (selectedPaymentMethod ?: PaymentMethod.CASH).value
        orderBody.paymentId = paymentId
        // Schedule mode sends neither a schedule type nor a time, and quotes and flexible bookings
        // also leave out the time.
        if (!isPlaceSchedule) {
            orderBody.scheduleType = flexTime.value
            if (!isCalculate && flexTime == OrderBody.ScheduleType.DATE_TIME) {
                orderBody.scheduleTime = selectedTime
            }
        }
        // The subscription id is sent only when it is non-empty.
        if ((_subscriptionObs.value?.id ?: "").isNotEmpty()) {
            orderBody.subId = _subscriptionObs.value?.id
        }
        orderBody.promotionCode = promo
        orderBody.orderNotes = orderNotes
        return orderBody
    }

    /**
     * Builds the schedule request from the subscription. Only active cars are used, and of their
     * schedules only those not being edited and with the save button enabled.
     */
    private fun getScheduleData(): CustomerScheduleBody {
        val orderBody = CustomerScheduleBody()
        orderBody.orderTypeId = category?.id
        this._subscriptionObs.value?.apply {
            orderBody.subId = id
            val cars = cars?.copyObject(Array<Subscription.SubscriptionCar>::class.java)
            val schedules = ArrayList<CustomerScheduleBody.Schedule>()
            cars?.forEach { car ->
                if (car.isCarActive) {
                    car.schedules?.filter {
                        it.isEditing == false && it.isEnableSaveButton
                    }?.forEach { item ->
                        val items = ArrayList<OrderBody.Item>()
                        item.services?.forEach {
                            items.add(OrderBody.Item(it.slug))
                        }
                        val schedule = CustomerScheduleBody.Schedule().apply {
                            this.items = items
                            this.timeBookOrder = item.date
                            this.repeat = item.isRepeat
                            this.address = item.address
                            // The car id comes from the schedule's own car, not from the
                            // subscription car being walked.
                            carId = item.car?.id
                        }
                        schedules.add(schedule)
                    }
                }
            }
            orderBody.schedules = schedules
        }

        // A missing payment method becomes cash here as well, matching getPlaceOrderBody.
        orderBody.paymentMethod = (selectedPaymentMethod ?: PaymentMethod.CASH).value
        orderBody.paymentId = paymentId
        return orderBody
    }

    /**
     * On success the returned subscription is published and a completed OrderData is stored with
     * its place_success flag. The caller is then notified and a SubscriptionSuccess event is
     * broadcast.
     */
    private fun confirmSubscriptionSchedule(onSuccess: (BaseOrderData) -> Unit) {
        val disposable = repository.confirmSubscriptionSchedule(getScheduleData())
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({ response ->
                response.data?.let {
                    this._subscriptionObs.postValue(it)
                    // The subscription is posted first, but posted values arrive later, so
                    // getOrderData(true) here reads what was already current.
                    this._orderData.postValue(getOrderData(true).apply {
                        category?.otSettings?.place_success = it.placeSuccess
                    })
                    onSuccess(it)
                    RxEvent.send(SystemEvent.SubscriptionSuccess(it))
                }
            }, { t: Throwable ->
                onApiError(t)
            })
        addDisposable(disposable)
    }

    fun getSubscriptionDetails(isRemoveSubscription: Boolean = false) {
        // Removing the subscription or having no cars leaves schedule mode and clears the
        // subscription.
        if (isRemoveSubscription || this@OrderViewModel.cars.value.isNullOrEmpty()) {
            isPlaceSchedule = false
            _subscriptionObs.postValue(null)
        } else {
            var id: String? = null
            // All cars must share one subscription id; with cars on sub1 and sub1 the details are
            // fetched, while sub1 and sub2 clear the subscription and return before any request. A
            // leading car without an id is skipped for this check.
            this@OrderViewModel.cars.value?.forEach {
                if (id == null) {
                    id = it.subscriptionId
                } else {
                    if (id != it.subscriptionId) {
                        _subscriptionObs.postValue(null)
                        return
                    }
                }
            }
            // The details are fetched for the first car's subscription id, and errors are ignored.
            val disposable = subscriptionsRepository.getSubscriptionDetails(
                this@OrderViewModel.cars.value?.get(0)?.subscriptionId.getDefault()
            )
                .observeOnUiThread()
                .doOnSubscribe { isLoading.postValue(true) }
                .doFinally { isLoading.postValue(false) }
                .subscribe({ response ->
                    response.data?.let { subscription ->
                        val cars = ArrayList<Subscription.SubscriptionCar>()
                        // Cars in the subscription that are not selected are dropped, and each
                        // kept car starts with one new non-repeating schedule in editing state.
                        this@OrderViewModel.cars.value?.forEach {car ->
                            subscription.cars?.find { it.id == car.id }?.let { subCar ->
                                val repeatId = Calendar.getInstance().timeInMillis.toString() + subCar.carId.getDefault()
                                val schedule =  Subscription.SubscriptionSchedule(
                                    id = repeatId,
                                    car = car,
                                    address = this@OrderViewModel.address,
                                    services = _services.value,
                                    isRepeat = 0,
                                    subId = subscription.subId,
                                    carId = subCar.id).apply {
                                    isEditing = true
                                }
                                subCar.schedules = arrayListOf(schedule)
                                cars.add(subCar)

                            }
                        }
                        subscription.cars = cars
                        _subscriptionObs.postValue(subscription)
                    }
                }, {

                })
            addDisposable(disposable)
        }
    }

    /**
     * Finds the car and then the schedule with the same id. A null date becomes an empty string,
     * while a null editing, repeat or edit-schedule value keeps the old one.
     */
    fun onScheduleData(carId: String, data: Subscription.SubscriptionSchedule?) {
        this._subscriptionObs.value?.cars?.let {
            it.find { car ->
                car.id == carId
            }?.apply {
                val schedule = schedules?.find { schedule ->
                    schedule.id == data?.id
                }
                schedule?.apply {
                    date = data?.date ?: ""
                    isEditing = data?.isEditing ?: isEditing
                    isRepeat = data?.isRepeat ?: isRepeat
                    isEditSchedule = data?.isEditSchedule ?: isEditSchedule
                    // The same subscription object is posted again so that observers re-render
                    // after the change in place.
                    _subscriptionObs.postValue(this@OrderViewModel._subscriptionObs.value)
                }
            }
        }
    }

    fun onAddMoreSchedule(carId: String, schedule: Subscription.SubscriptionSchedule) {
        this._subscriptionObs.value?.cars?.let {
            it.find { car ->
                car.id == carId
            }?.apply {
                // A car whose schedules list is null gets nothing added, but the subscription is
                // still posted again.
                schedules?.let {
                    schedule.isEditing = true
                    schedule.isAddMore = true
                    it.add(schedule)
                }
               _subscriptionObs.postValue(this@OrderViewModel._subscriptionObs.value)
            }
        }
    }

    /**
     * Deleting keeps the schedule in the list but clears its date, marks it inactive and editing;
     * onSuccess runs only when the schedule was found.
     */
    fun onDeleteSchedule(carId: String, schedule: Subscription.SubscriptionSchedule, onSuccess: () -> Unit) {
        this._subscriptionObs.value?.cars?.let {
            it.find { car ->
                car.id == carId
            }?.apply {
                this.schedules?.let {
                    it.find { modelData ->
                        modelData.id == schedule.id
                    }?.apply {
                        this.date = null
                        isEditing = true
                        isActive  = 0
                        this@OrderViewModel._subscriptionObs.postValue(this@OrderViewModel._subscriptionObs.value)
                        onSuccess()
                    }
                }
            }
        }
    }

    fun onActiveCar(carId: String, isActive: Boolean) {
        this._subscriptionObs.value?.cars?.let {
            it.find { car ->
                car.id == carId
            }?.apply {
                // Stored as 1 or 0, which isCarActive reads.
                this.isActive = if (isActive) { 1 } else { 0 }
                // A car that becomes active with no schedules gets one blank schedule in editing
                // state, so it always has something to edit.
                if (this.isCarActive && (this.schedules == null || this.schedules?.isEmpty() == true)) {
                    val id = Calendar.getInstance().timeInMillis.toString() + this.id.getDefault()
                    val schedule =  Subscription.SubscriptionSchedule(id).apply {
                        isEditing =  true
                    }
                    this.schedules = arrayListOf(schedule)
                }
                this@OrderViewModel._subscriptionObs.postValue(this@OrderViewModel._subscriptionObs.value)
            }
        }
    }
}
