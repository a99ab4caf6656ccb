/*
 * Keeps one Subscription in LiveData and lets the subscription screens edit it: car activation,
 * schedule add, edit and delete, top-ups, payment method and promo code. Local edits change that
 * held object in place and post it again. Edits that change selected services first recount each
 * package's remaining uses. Server actions go through the repository with the loading flag on.
 * Their results are broadcast as SystemEvent.SubscriptionSuccess, and the listener in init puts
 * them back only when the id matches the held subscription. Prices come from calculateOrderAmount,
 * which writes totals back through resetCalculateAmount and publishes promo details on
 * calculatorObs.
 */
package com.bellavex.common.feature.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.book.IPlaceOrderViewModel
import com.bellavex.common.feature.subscription.SubscriptionActivity.OpenType
import com.bellavex.common.model.Area
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.Car
import com.bellavex.common.model.Card
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Reason
import com.bellavex.common.model.ScheduleSettings
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.Subscription.SubscriptionCar
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.request.ScheduleSettingRequest
import com.bellavex.common.model.request.SubscriptionBody
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.Single

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements IPlaceOrderViewModel so the shared order screens can drive a subscription purchase,
 * renewal or car change through baseData, paymentMethod, onApplyPromoCode, calculateOrderAmount
 * and confirmCharge.
 */
class SubscriptionViewModel @Inject constructor(
    private val prefs: IConfigurationPrefs, private val repository: SubscriptionsRepository,
    private val analytics: Analytics
) : TemplateViewModel(), IPlaceOrderViewModel {
    var isPlaceSchedule: Boolean = false

    /**
     * Most methods below read this value, mutate its cars, schedules or packages in place and post
     * the same object again, so observers get the same instance after each change.
     */
    private val _subscriptionObs = MutableLiveData<Subscription>()
    val subscriptionObs: LiveData<Subscription> get() = _subscriptionObs
    private val _cancelReasonList = MutableLiveData<ArrayList<Reason>>()
    val cancelReasonList: LiveData<ArrayList<Reason>> get() = _cancelReasonList
    private val _carIds = MutableLiveData<ArrayList<String>>()
    val carIds: LiveData<ArrayList<String>> get() = _carIds
    /**
     * Set to null when a promo code is cleared; otherwise filled with a new OrderCalculator after
     * each price calculation.
     */
    private val _calculatorObs = MutableLiveData<OrderCalculator?>()
    override val calculatorObs: LiveData<OrderCalculator?> get() = _calculatorObs
    private val _availableDate = MutableLiveData<ArrayList<ScheduleSettings.DateTime>>()
    val availableDate: LiveData<ArrayList<ScheduleSettings.DateTime>> get() = _availableDate
    private val _dayOff = MutableLiveData<ArrayList<String>>()
    val daysOff: LiveData<ArrayList<String>> get() = _dayOff
    /**
     * Filled, together with chooseCarsTitle, by getSubscriptionDetailWithSubInfo from the matching
     * entry of the subscriptions list.
     */
    var additionalsCars: Subscription.AdditionalCar? = null
    var chooseCarsTitle: String? = null
    var selectedArea: Area? = null
    var selectedTimeZoneId: String? = null
    var oldDateSchedule: String? = null
    /**
     * Car and schedule id of the schedule being worked on; findSchedule reads it and
     * onRemoveTempSchedule uses it, then clears it.
     */
    var requestedScheduleData: Pair<Subscription.SubscriptionCar?, String?>? = null

    fun setCurrentRequestedScheduleData(data: Pair<Subscription.SubscriptionCar?, String?>?) {
        this.requestedScheduleData = data
    }

    init {
        // The broadcast also carries subscriptions sent by other callers, so an event is taken
        // only if it has a subscription and its id equals the held one; anything else is ignored.
        addDisposable(RxEvent.listen(SystemEvent.SubscriptionSuccess::class.java).subscribe {
            val data = it.subscription ?: return@subscribe
            if (data.id != _subscriptionObs.value?.id) return@subscribe
            _subscriptionObs.postValue(data)
            Timber.e("_subscriptionObs.packages||${Gson().toJson(data.packages)}")

        })
    }

    /**
     * Does not remove the schedule: it clears its date, marks it editing and turns the car off, so
     * the user has to pick a new date. Remaining counts are not recomputed here. If the
     * subscription, car or schedule is not found, it returns without calling onSuccess.
     */
    fun onDeleteSchedule(
        carId: String, schedule: Subscription.SubscriptionSchedule, onSuccess: () -> Unit
    ) {
        val data = _subscriptionObs.value ?: return
        val car = data.cars?.firstOrNull { it.id == carId } ?: return
        val scheduleFound = car.schedules?.firstOrNull { it.id == schedule.id } ?: return
        scheduleFound.date = null
        scheduleFound.isEditing = true
        car.isActive = 0
        _subscriptionObs.postValue(data)
        onSuccess()
    }

    fun getListCancelReason() {
        addDisposable(repository.getListCancelReason().observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }.subscribe({
                _cancelReasonList.postValue(it.data)
            }, { onApiError(it) }))
    }

    /**
     * A null time means now; lat and lng default to empty strings and are passed through
     * unchanged.
     */
    fun getAvailableDate(
        catId: String? = null,
        time: Long? = null,
        lat: String = "",
        lng: String = "",
    ) {
        addDisposable(repository.dateAvailableSchedule(
            catId,
            time ?: Calendar.getInstance().timeInMillis,
            lat,
            lng
        ).observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }.subscribe({ res ->
                res?.data?.run {
                    // Any returned slot with a null or empty date is reported with the request
                    // that produced it. The list is still posted unchanged, including the empty
                    // entries.
                    if ((dateTime?.firstOrNull { it.date.isNullOrEmpty() }) != null) {
                        // The clock is read again here when time is null, so the logged start time
                        // can be a few milliseconds after the time actually sent.
                        val startDate =
                            Utils.formatDateTime(time ?: Calendar.getInstance().timeInMillis, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US, TimeZone.getTimeZone("UTC"))
                        val requestBody =
                            ScheduleSettingRequest(catId,lat, lng,startDate)
                        logSentry("Error sub date",requestBody, res)
                    }
                    _availableDate.postValue(dateTime)
                }
            }, { onApiError(it, catId) }), true)
    }

    fun setAutoRenew(
        customerSubscribeId: String, autoRenew: Int, onSuccess: ((Subscription) -> Unit)? = null
    ) {
        // Only reports the result through onSuccess, and only when the response has data; the held
        // subscription is not updated here.
        addDisposable(repository.setAutoRenewSubscription(customerSubscribeId, autoRenew)
            .observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }.subscribe({ res ->
                res?.data?.let {
                    onSuccess?.invoke(it)
                }
            }, { onApiError(it, customerSubscribeId) }))
    }

    fun setDayOff(value: ArrayList<String>) {
        _dayOff.postValue(value)
    }

    /**
     * When the car has a single schedule, that must be the one found, so the list is set to null
     * and the car is turned off. Otherwise only that entry is removed. Remaining counts are then
     * recomputed, which also posts the subscription.
     */
    fun onRemoveSchedule(
        carId: String, schedule: Subscription.SubscriptionSchedule
    ) {
        val data = _subscriptionObs.value ?: return
        val car = data.cars?.firstOrNull { it.id == carId } ?: return
        val scheduleFound = car.schedules?.firstOrNull { it.id == schedule.id } ?: return
        if (car.schedules?.size == 1) {
            car.schedules = null
            car.isActive = 0
        } else {
            car.schedules?.remove(scheduleFound)
        }
        onServiceRemainingChanged(data)
        _subscriptionObs.postValue(data)
    }

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread, and observers
     * see the new subscription at once.
     */
    fun setSubscription(subscription: Subscription) {
        _subscriptionObs.value = subscription
    }

    fun setCarIds(carIds: ArrayList<String>) {
        _carIds.postValue(carIds)
    }

    fun getSelectedCard(): Card? {
        return prefs.getDefaultCard(_subscriptionObs.value?.paymentId)
    }

    /**
     * Single.zip waits for both calls, and a failure of either one goes to onApiError. The
     * subscriptions list result is not used. If the detail response has no data, the non-null
     * assertion throws inside the zipper, and that also ends in onApiError.
     */
    fun getDataForActionOnSubscription(
        id: String?, listCar: ArrayList<Subscription.SubscriptionCar>?, onSuccess: (() -> Unit)? = null
    ) {
        val getSubscriptionsSingle = repository.getSubscriptions()
        val getSubDetailSingle = repository.getSubscriptionDetails(id)
        addDisposable(
            Single.zip(getSubscriptionsSingle, getSubDetailSingle) { _, t2 ->
                // renewals and car changes are priced and charged on this subscription, with the cars chosen for it
                return@zip t2.data!!.apply {
                    renewSubId = this.id
                    // An empty or null listCar keeps the cars that came from the server.
                    if (!listCar.isNullOrEmpty()) cars = listCar
                }
            }.observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }.subscribe({ response ->
                    response ?: return@subscribe
                    setSubscription(response)
                    onSuccess?.invoke()
                }, { onApiError(it) })
        )
    }

    fun getSubscriptionDetailWithSubInfo(id: String?, onSuccess: (() -> Unit)? = null) {
        val getSubscriptionsSingle = repository.getSubscriptions()
        val getSubDetailSingle = repository.getSubscriptionDetails(id)
        addDisposable(
            Single.zip(getSubscriptionsSingle, getSubDetailSingle) { t1, t2 ->
                val sub = t2.data ?: Subscription()
                val subList = t1.data ?: return@zip sub
                if (subList.isEmpty()) return@zip sub
                // Takes the list entry whose id equals the detail's subId, or the first entry if
                // none matches. For example, with entries p1 and p2 and subId p2, p2's additional
                // cars and title are copied onto the detail and onto this view model.
                val data = subList.firstOrNull { it.id == t2.data?.subId } ?: subList[0]
                sub.additionalsCars = data.additionalsCars
                sub.chooseCarsTitle = data.chooseCarsTitle
                additionalsCars = data.additionalsCars
                chooseCarsTitle = data.chooseCarsTitle
                return@zip sub
            }.observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }.subscribe({ response ->
                    response ?: return@subscribe
                    setSubscription(response)
                    onSuccess?.invoke()
                }, { onApiError(it) })
        )
    }

    /**
     * onSuccess runs only when the response has data; errors are reported with the requested id.
     */
    fun getSubscriptionDetail(id: String?, onSuccess: (() -> Unit)? = null) {
        addDisposable(repository.getSubscriptionDetails(id).observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }.subscribe({ response ->
                response.data?.let {
                    setSubscription(it)
                    onSuccess?.invoke()
                }
            }, {
                onApiError(it, JsonObject().apply {
                    addProperty("SubscriptionId", id)
                })
            }))
    }

    /**
     * Returns null when nextRepeat is null or empty; otherwise the value comes from
     * Utils.convertStringDateTime.
     */
    fun getNextRepeat(): Long? {
        val nextRepeat: String? = _subscriptionObs.value?.nextRepeat
        Timber.e(nextRepeat.toString())
        if (nextRepeat.isNullOrEmpty()) return null
        return Utils.convertStringDateTime(nextRepeat)
    }

    /**
     * Sets the flag to 1 or 0. When the car then counts as active but has no schedules, it gets
     * one new editing schedule. The id is the current time in milliseconds followed by the car id,
     * for example 1000 and c1 give "1000c1". It is preset with the auto-selected service when one
     * still has uses left. Remaining counts are recomputed, which also posts the change, and the
     * new schedule is returned.
     */
    fun onActiveCar(
        carId: String, isActive: Boolean
    ): Subscription.SubscriptionSchedule? {
        Timber.d("onActiveCar")
        val data = _subscriptionObs.value ?: return null
        val car = data.cars?.firstOrNull { it.id == carId } ?: return null
        car.isActive = if (isActive) 1 else 0
        if (car.isCarActive && car.schedules.isNullOrEmpty()) {
            val schedule = Subscription.SubscriptionSchedule(
                Calendar.getInstance().timeInMillis.toString() + car.id.getDefault()
            )
            schedule.isEditing = true
            getDefaultSelectedService()?.run {
                service?.run {
                    schedule.services = arrayListOf(this)
                }
            }
            car.schedules = arrayListOf(schedule)
            onServiceRemainingChanged(data)
            return schedule
        }
        _subscriptionObs.postValue(data)
        // For an already scheduled or deactivated car, this returns the first schedule, if any,
        // after posting the update.
        return car.schedules?.firstOrNull()
    }

    /**
     * Picks the first package whose service has autoSelect. Uses remaining, or defaultRemaining
     * while remaining is still null. For example, remaining null and defaultRemaining 2 gives a
     * package, but remaining 0 gives null. The package is also marked selected as a side effect.
     */
    private fun getDefaultSelectedService(): Subscription.SubscriptionService? {
        val data = _subscriptionObs.value ?: return null
        val packages = data.packages ?: return null
        val autoSelectService = packages.firstOrNull {
            it.service?.autoSelect.isTrue()
        } ?: return null
        if ((autoSelectService.remaining ?: autoSelectService.defaultRemaining) <= 0) return null
        autoSelectService.isSelected = true
        return autoSelectService
    }

    /**
     * Copies every non-null field of data onto the stored schedule with the same id, leaving the
     * others as they were. The car is matched by getCompareId. If data is null, only a schedule
     * whose id is null can match. When services are supplied, remaining counts are recomputed
     * before posting.
     */
    fun onScheduleData(carId: String, data: Subscription.SubscriptionSchedule?) {
        val subscription = _subscriptionObs.value ?: return
        val car = subscription.cars?.firstOrNull { it.getCompareId() == carId } ?: return
        val schedule = car.schedules?.firstOrNull { it.id == data?.id } ?: return
        schedule.isAddMore = data?.isAddMore ?: schedule.isAddMore
        schedule.date = data?.date ?: schedule.date
        schedule.address = data?.address ?: schedule.address
        schedule.services = data?.services ?: schedule.services
        schedule.isEditing = data?.isEditing ?: schedule.isEditing
        schedule.isRepeat = data?.isRepeat ?: schedule.isRepeat
        schedule.isEditSchedule = data?.isEditSchedule ?: schedule.isEditSchedule
        schedule.isConfirmed = data?.isConfirmed ?: schedule.isConfirmed
        if (data?.services != null) {
            onServiceRemainingChanged(subscription)
        } else {
            _subscriptionObs.postValue(subscription)
        }
    }

    /**
     * Same field merge as onScheduleData, but it never recomputes remaining counts, even when
     * services change; it only posts.
     */
    fun onChangeScheduleData(
        carId: String, data: Subscription.SubscriptionSchedule?
    ) {
        val subscription = _subscriptionObs.value ?: return
        val car = subscription.cars?.firstOrNull { it.getCompareId() == carId } ?: return
        val schedule = car.schedules?.firstOrNull { it.id == data?.id } ?: return
        schedule.isAddMore = data?.isAddMore ?: schedule.isAddMore
        schedule.date = data?.date ?: schedule.date
        schedule.address = data?.address ?: schedule.address
        schedule.services = data?.services ?: schedule.services
        schedule.isEditing = data?.isEditing ?: schedule.isEditing
        schedule.isRepeat = data?.isRepeat ?: schedule.isRepeat
        schedule.isEditSchedule = data?.isEditSchedule ?: schedule.isEditSchedule
        schedule.isConfirmed = data?.isConfirmed ?: schedule.isConfirmed
        _subscriptionObs.postValue(subscription)
    }

    fun findSchedule(): Subscription.SubscriptionSchedule? {
        val subscription = _subscriptionObs.value
        val requested = requestedScheduleData
        if (requested == null || subscription == null) return null
        val (car, scheduleId) = requested
        // The car is matched on its id, or on carId when id is null or empty, against the
        // requested car's id.
        val k = subscription.cars?.firstOrNull { fcar ->
            ((fcar.id.orEmpty().ifEmpty { fcar.carId }) == car?.id)
        } ?: return null
        return k.schedules?.firstOrNull { it.id == scheduleId }
    }

    /**
     * Counts selected services per slug and sets each package's remaining to defaultRemaining
     * minus that count, never below 0. For example, a package with defaultRemaining 4 and three
     * selected services of its slug gets 1; with five selected it gets 0. The count starts again
     * from defaultRemaining each time, so calling this twice gives the same result.
     */
    private fun onServiceRemainingChanged(data: Subscription) {
        Timber.d("onServiceRemainingChanged")
        val allServiceIsSelect = data.getSelectedService()
        val servicesGroupByType = hashMapOf<String?, ArrayList<Service>>()
        allServiceIsSelect.forEach {
            servicesGroupByType.getOrPut(it.slug) {
                arrayListOf()
            }.add(it)
        }
        data.packages?.forEach {
            it.remaining = maxOf(
                0, it.defaultRemaining - servicesGroupByType[it.service?.slug.getDefault()]?.size.getDefault()
            )
        }
        // A "Service Scheduled" analytics event is sent on each recount that finds selected
        // services, not only when a new one is added.
        if(allServiceIsSelect.isNotEmpty()) {
            analytics.track("Service Scheduled", getAnalyticsSubscriptionProperties(allServiceIsSelect))
        }
        _subscriptionObs.postValue(data)
    }

    fun getAnalyticsSubscriptionProperties(services: ArrayList<Service> = arrayListOf()): Properties {
        return Properties().apply {
            put("service_category", "Subscription")
            put("list_service", OrderData.getServiceName(services))
        }
    }

    /**
     * Returns early only when the list is empty and no package already holds top-ups (tCount above
     * 0). Otherwise each listed item updates the package with the same slug, and items with no
     * matching package are skipped. After all items, the subscription is posted and the price is
     * recalculated.
     */
    fun onTopUpsServiceChanged(list: List<Subscription.SubscriptionService>) {
        Timber.d("onTopUpsServiceChanged")
        var data = _subscriptionObs.value
        val topUpsService = data?.packages?.firstOrNull { it.tCount.getDefault() > 0 }
        if (list.isEmpty() && topUpsService == null) return
        list.forEach { topUpsData ->
            val service =
                data?.packages?.firstOrNull { it.service?.slug == topUpsData.service?.slug }
                    ?: return@forEach
            val tCount = service.getTopUpsRemaining()
            // For a selected top-up, the old top-up uses from getTopUpsRemaining are taken out of
            // remaining and the new tCountRemaining is added. For example, remaining 5, old 2 and
            // new 3 give max(0, 5 − 2) + 3 = 6. tCount becomes the item's tCount minus the old
            // uses plus the new ones.
            if (topUpsData.isSelected) {
                service.remaining =
                    maxOf(
                        0, service.remaining.getDefault() - tCount
                    ) + topUpsData.tCountRemaining
                service.tCount = topUpsData.tCount.getDefault() - tCount + topUpsData.tCountRemaining
            } else {
                // For an unselected item, its tCountRemaining is added to remaining and replaces
                // tCount.
                service.remaining = service.remaining.getDefault() + topUpsData.tCountRemaining
                service.tCount = topUpsData.tCountRemaining
            }
        }
        _subscriptionObs.postValue(data)
        calculateOrderAmount()
    }

    /**
     * Makes the subscription's cars match the given selection. The cars argument is mutated: cars
     * already in the subscription are removed from it, so only newly chosen cars are left. The
     * subscription is not posted here; the update reaches observers when the price result is
     * posted by resetCalculateAmount.
     */
    fun onSelectedCarChanged(cars: ArrayList<Car>) {
        Timber.d("onSelectedCarChanged")
        val subscription = _subscriptionObs.value
        val unSelectedCars = subscription?.unSelectedCars
        // runCatching swallows any exception from this pass, and the method goes on with whatever
        // was changed before the exception.
        runCatching {
            subscription?.cars?.let { carList ->
                val iterator = carList.iterator()
                while (iterator.hasNext()) {
                    val car = iterator.next()
                    val k = cars.firstOrNull { it.id == car.id }
                    // A car that was deselected leaves the list. It is kept in unSelectedCars only
                    // if it has schedules and is not already stored there, so it can be restored
                    // later.
                    if (k == null) {
                        val existedCar = unSelectedCars?.find { it.id == car.id }
                        if (existedCar == null) {

                            if (!car.schedules.isNullOrEmpty()) {
                                unSelectedCars?.add(car)
                            }
                        }
                        iterator.remove()
                    } else {
                        cars.remove(k)
                    }
                }
            }
        }

        // Each newly chosen Car becomes a SubscriptionCar through copyObject, with carId set to
        // its id.
        val addCars = ArrayList(cars.map { it.copyObject(SubscriptionCar::class.java)!! }
            .map { it.apply { carId = it.id } })

        // A newly chosen car that was deselected earlier is swapped for its stored copy, so its
        // old schedules come back, and the stored copy is dropped. For example, with cars A and B
        // and selection A and C, B is stored and removed. If C was stored before, the stored C is
        // added instead of a new one.
        runCatching {
            unSelectedCars?.run {
                val copyOfUnSelectedCars = unSelectedCars.iterator()
                while (copyOfUnSelectedCars.hasNext()) {
                    val car = copyOfUnSelectedCars.next()
                    val k = addCars.firstOrNull { it.id == car.id }
                    k?.run {
                        addCars.remove(k)
                        addCars.add(car)
                        copyOfUnSelectedCars.remove()
                    }
                }
            }
        }

        subscription?.run {
            this.unSelectedCars = unSelectedCars

            this.cars?.addAll(addCars)
        }
        calculateOrderAmount()
    }

    /**
     * The passed schedule is changed and added directly: add-more flags set, id set to the current
     * time in milliseconds and the auto-selected service preset. It is only appended when the car
     * already has a schedule list. Still, remaining counts are recomputed and onSuccess runs
     * whenever the car is found.
     */
    fun onAddMoreSchedule(
        carId: String, schedule: Subscription.SubscriptionSchedule, onSuccess: (() -> Unit)? = null
    ) {
        val data = _subscriptionObs.value ?: return
        data.cars?.firstOrNull { it.getCompareId() == carId }?.run {
            this.schedules?.also {
                schedule.run {
                    isAddMore = true
                    isConfirmed = false
                    isEditSchedule = false
                    this.id = Calendar.getInstance().timeInMillis.toString()

                    getDefaultSelectedService()?.run {
                        service?.run {
                            schedule.services = arrayListOf(this)
                        }
                    }

                    it.add(schedule)
                }
            }

            onServiceRemainingChanged(data)
            onSuccess?.invoke()
        }
    }

    /**
     * Like onAddMoreSchedule but without a default service or a recount. The generated id is
     * passed to onSuccess even when no subscription or car was found and nothing was added.
     */
    fun onAddMore(
        carId: String, schedule: Subscription.SubscriptionSchedule, onSuccess: ((String) -> Unit)? = null
    ) {
        val data = _subscriptionObs.value
        val id = Calendar.getInstance().timeInMillis.toString()
        data?.cars?.firstOrNull { it.getCompareId() == carId }?.run {
            this.schedules?.also {
                schedule.run {
                    isAddMore = true
                    isConfirmed = false
                    isEditSchedule = false
                    this.id = id
                    carSub = this.carSub ?: carSub
                    it.add(schedule)
                }
            }
        }
        _subscriptionObs.postValue(data)
        onSuccess?.invoke(id)
    }

    /**
     * Unlike findSchedule, the car is matched only on its id. The requested schedule is removed
     * only while the car reports isEditingSchedule. The car is turned off if no schedules are
     * left. requestedScheduleData is cleared even when no car matched.
     */
    fun onRemoveTempSchedule() {
        val (car, scheduleId) = requestedScheduleData ?: return
        val data = _subscriptionObs.value ?: return
        data.cars?.firstOrNull { fcar ->
            (fcar.id == car?.id)
        }?.run {
            val def = schedules?.firstOrNull { it.id == scheduleId }
            if (def != null && isEditingSchedule) {
                schedules?.remove(def)
            }
            if (schedules.isNullOrEmpty()) {
                isActive = 0
            }
            onServiceRemainingChanged(data)
        }
        _subscriptionObs.postValue(data)
        requestedScheduleData = null
    }

    fun onDeleteSchedule(
        carId: String, schedule: Subscription.SubscriptionSchedule
    ) {
        val data = _subscriptionObs.value ?: return
        val scheduleCar = schedule.car
        // A schedule with no car is treated as local only and is removed in memory. Otherwise the
        // server deletes it and its answer is shown.
        if (scheduleCar == null) {
            val car = data.cars?.firstOrNull { it.id == carId } ?: return
            val scheduleFound = car.schedules?.firstOrNull { it.id == schedule.id } ?: return
            car.schedules?.remove(scheduleFound)
            if (car.schedules.isNullOrEmpty()) {
                car.isActive = 0
            }
            onServiceRemainingChanged(data)
        } else {
            // The server answer is broadcast, and the listener in init puts it into
            // subscriptionObs because its id matches. The held subscription is not changed before
            // that.
            addDisposable(repository.deleteSchedule(schedule.id).observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }.subscribe({ response ->
                    response.data?.let { RxEvent.send(SystemEvent.SubscriptionSuccess(it)) }
                }, {
                    onApiError(it, JsonObject().apply {
                        addProperty("carId", carId)
                        addProperty("scheduleId", schedule.id)
                        addProperty("_subscriptionObs", Gson().toJson(data))
                    })
                }))
        }
    }

    /**
     * Does nothing when no subscription is held. Otherwise it asks the server to drop the car and
     * broadcasts the updated subscription the server returns.
     */
    fun onDeleteSubscriptionCar(carId: String) {
        val data = _subscriptionObs.value

        data?.run {
            addDisposable(repository.deleteSubscriptionCar(data.id, carId).observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }.subscribe(
                    { response ->
                        response.data?.let { RxEvent.send(SystemEvent.SubscriptionSuccess(it)) }
                    }, {
                        onApiError(it, JsonObject().apply {
                            addProperty("carId", carId)
                            addProperty("_subscriptionObs", Gson().toJson(data))
                        })
                    }
                ))
        }
    }

    fun onAddSubscriptionCar(list: List<SubscriptionCar>) {
        val data = _subscriptionObs.value

        data?.run {
            // Changes the passed cars: an active car keeps only saved schedules (not editing and
            // with isEnableSaveButton), or an empty list; an inactive car has its schedules set to
            // null. confirmCharge and reactivate use the same rule.
            list.forEach {
                val schedules = if (it.isCarActive) it.schedules?.filter { schedule ->
                    schedule.isEditing == false && schedule.isEnableSaveButton
                }?.let { sc -> ArrayList(sc) } ?: arrayListOf()
                else null

                it.apply {
                    this.schedules = schedules
                }
            }

            val body = SubscriptionBody(
                subId, paymentMethod, paymentId, promotionCode, cars = ArrayList(list)
            )
            // With an empty list no request is sent, although the loop above has already run.
            if (list.isNotEmpty()) {
                addDisposable(repository.placeOrderSubscription(
                    id, body, OpenType.FROM_MODIFY_CAR, getStatus_2()
                ).observeOnUiThread()
                    .doOnSubscribe { isLoading().postValue(true) }
                    .doFinally { isLoading().postValue(false) }.subscribe(
                        { response ->
                            response.data?.let { RxEvent.send(SystemEvent.SubscriptionSuccess(it)) }
                        }, {
                            onApiError(it, JsonObject().apply {
                                addProperty("_subscriptionObs", Gson().toJson(data))
                                addProperty("List<Subscription.SubscriptionCar>", Gson().toJson(list))
                            })
                        }
                    ))
            }
        }
    }

    fun cancelSubscription(
        reason: Reason, onSuccess: () -> Unit
    ) {
        val data = _subscriptionObs.value
        data?.run {
            // onSuccess is called before the broadcast, and it is called even when the response
            // has no subscription.
            addDisposable(repository.cancelSubscription(this.id.getDefault(), reason)
                .observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }.subscribe({
                    onSuccess()
                    if (it.data != null) {
                        RxEvent.send(SystemEvent.SubscriptionSuccess(it.data))
                    }
                }, {
                    onApiError(it, JsonObject().apply {
                        addProperty("_subscriptionObs", Gson().toJson(_subscriptionObs.value))
                    })
                }), true)
        }
    }

    /**
     * Prices and charges the held subscription with the current openType. Car schedules are
     * filtered to saved ones, carId is set from id, and top-ups are sent as slug and count pairs.
     * Success calls onSuccess with the returned subscription, or an empty one, broadcasts it and
     * sends a "Charged" analytics event. A failure reports the request body.
     */
    override fun confirmCharge(onSuccess: (BaseOrderData) -> Unit) {
        val data =
            _subscriptionObs.value?.run { copyObject(Subscription::class.java) } ?: return
        val cars = data.cars?.run {
            this.copyObject(Array<SubscriptionCar>::class.java)?.onEach {
                it.schedules =
                    if (it.isCarActive) it.schedules?.filter { schedule -> schedule.isEditing == false && schedule.isEnableSaveButton }
                        ?.let { sc -> ArrayList(sc) } ?: arrayListOf() else null
                it.carId = it.id
            }
        }
        val topUpServices = arrayListOf<SubscriptionBody.TopUps>()
        data.getTopUpsServices().forEach {
            topUpServices.add(
                SubscriptionBody.TopUps(
                    it.service?.slug, it.tCount
                )
            )
        }
        // Sent as 1 or 0 only when renewing; for every other open type it is null.
        val isContinueSchedule =
            if (openType == OpenType.FROM_RENEW) (if (data.isContinueSchedule) 1 else 0)
            else null
        val body = SubscriptionBody(
            data.id,
            data.paymentMethod,
            data.paymentId,
            data.promotionCode,
            topUpServices,
            isContinueSchedule,
            cars?.toCollection(arrayListOf())
        )
        addDisposable(repository.placeOrderSubscription(
            data.renewSubId.getDefault(), body, openType, data.getStatus_2()
        ).observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
            .doOnSuccess { isLoading().postValue(false) }
            .doOnError { isLoading().postValue(false) }.subscribe({ res ->
                val orderBody = res?.data ?: Subscription()
                onSuccess.invoke(orderBody)

                RxEvent.send(SystemEvent.SubscriptionSuccess(res.data))

                val order = res?.data ?: Subscription()
                val properties = Properties()
                properties.putValue("service_category", "Subscription")
                properties.putValue("list_service", order.name.getDefault())
                // Amount and revenue are the price plus the top-up total, for example 100 and 20
                // give 120.
                properties.putValue("amount", order.price.getDefault() + order.totalTopUps.getDefault())
                properties.putValue("revenue", order.price.getDefault() + order.totalTopUps.getDefault())
                properties.putValue("currency", "AED")
                properties.putValue("cars_quanlity", order.cars?.size)
                properties.putValue("charge_id", order.paymentId.getDefault())
                properties.put("payment_method", OrderBody.PaymentMethod.getByValue(order.paymentMethod))
                properties.putValue("promo_code", order.promotionCode.getDefault())
                properties.putValue("vat", order.vat?.amount.getDefault())
                analytics.track("Charged", properties)
            }, {
                onApiError(it, body)
            }), true)
    }

    /**
     * Sends the same car filtering as confirmCharge, but always as a renewal with the
     * subscription's own id. subId is used as the body's first field, no top-ups are sent and no
     * continue-schedule flag is set. No analytics event is sent.
     */
    fun reactivate(onSuccess: (BaseOrderData) -> Unit) {
        val data =
            _subscriptionObs.value?.run { copyObject(Subscription::class.java) } ?: return
        val cars = data.cars?.run {
            this.copyObject(Array<SubscriptionCar>::class.java)?.onEach {
                it.schedules = if (it.isCarActive) it.schedules?.filter { schedule ->
                    schedule.isEditing == false && schedule.isEnableSaveButton
                }?.let { sc -> ArrayList(sc) } ?: arrayListOf() else null
                it.carId = it.id
            }
        }
        val topUpServices = arrayListOf<SubscriptionBody.TopUps>()
        val body = SubscriptionBody(
            data.subId,
            data.paymentMethod,
            data.paymentId,
            data.promotionCode,
            topUpServices,
            cars = cars?.toCollection(arrayListOf())
        )
        addDisposable(repository.placeOrderSubscription(
            data.id.getDefault(), body, OpenType.FROM_RENEW, data.getStatus_2()
        ).observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
            .doOnSuccess { isLoading().postValue(false) }
            .doOnError { isLoading().postValue(false) }.subscribe({ res ->
                onSuccess.invoke(res?.data ?: Subscription())
                RxEvent.send(SystemEvent.SubscriptionSuccess(res.data))
            }, {
                onApiError(it, body)
            }), true)
    }

    override val baseData: BaseOrderData? get() {
        return _subscriptionObs.value
    }

    /**
     * A null code also clears calculatorObs right away, so the discount disappears before the new
     * price arrives.
     */
    override fun onApplyPromoCode(isShowLoading: Boolean, code: String?) {
        _subscriptionObs.value?.promotionCode = code
        if (code == null) _calculatorObs.postValue(null)
        calculateOrderAmount(isShowLoading)
    }

    /**
     * Schedules are stripped from the cars, so only cars, payment, promo code and top-ups affect
     * the price. Top-ups are sent only when there is at least one car. The result waits an extra
     * 500 ms before resetCalculateAmount writes it back. The loading flag follows isShowLoading.
     */
    override fun calculateOrderAmount(
        isShowLoading: Boolean, onSuccess: ((OrderCalculator?) -> Unit)?
    ) {
        removeDisposable()

        val data =
            _subscriptionObs.value?.run { copyObject(Subscription::class.java) } ?: return

        val cars = data.cars?.run {
            this.copyObject(Array<SubscriptionCar>::class.java)?.onEach {
                it.schedules = null
            }
        }
        val topUpServices = arrayListOf<SubscriptionBody.TopUps>()
        if (!cars.isNullOrEmpty()) {
            data.getTopUpsServices().forEach {
                topUpServices.add(
                    SubscriptionBody.TopUps(
                        it.service?.slug, it.tCount
                    )
                )
            }
        }
        val body = SubscriptionBody(
            data.id,
            data.paymentMethod,
            data.paymentId,
            data.promotionCode,
            topUpServices,
            cars = cars?.toCollection(arrayListOf())
        )

        addDisposable(
            repository.calculateAmountSubscription(data.renewSubId.getDefault(), body, openType)
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(isShowLoading) }
                .doFinally { isLoading().postValue(false) }.subscribe({ res ->
                    resetCalculateAmount(res.data)
                }, { onApiError(it, body) }), true
        )
    }

    /**
     * Totals are replaced by the response values, so a missing field becomes null. Only vat keeps
     * its old value when the response has none. The promo details get the current promotion code
     * before being published in a new OrderCalculator. The subscription is posted even when it is
     * null.
     */
    private fun resetCalculateAmount(subscription: Subscription?) {
        val data = _subscriptionObs.value
        if (data != null) {
            data.totalOrigin = subscription?.totalOrigin
            data.totalReal = subscription?.totalReal
            data.totalAfterDiscount = subscription?.totalAfterDiscount
            data.totalBeforeDiscount = subscription?.totalBeforeDiscount
            data.vat = subscription?.vat ?: data.vat
            data.promoDetails = subscription?.promoDetails
            data.totalTopUps = subscription?.totalTopUps
            data.totalOriginIncVat = subscription?.totalOriginIncVat

            val calculator = OrderCalculator()
            val mPromoDetail = data.promoDetails
            mPromoDetail?.promoCode = data.promotionCode
            calculator.promoDetails = mPromoDetail
            _calculatorObs.postValue(calculator)
        }
        _subscriptionObs.postValue(data)
    }

    override val paymentMethod: Pair<OrderBody.PaymentMethod?, String?> get() {
        return Pair(
            OrderBody.PaymentMethod.getByValue(_subscriptionObs.value?.paymentMethod),
            _subscriptionObs.value?.paymentId
        )
    }

    /**
     * Nothing happens when the id is unchanged. Without a subId only local fields change: the card
     * method is set when id is non-null, or cleared, then the price is recalculated. Otherwise the
     * server updates the payment first, and the price is recalculated from the returned
     * subscription. No loading flag is shown for that call.
     */
    override fun onChangePaymentMethod(id: String?) {
        val data = _subscriptionObs.value ?: return
        if (data.paymentId == id) return
        if (data.subId == null) {
            data.paymentMethod = if (id != null) OrderBody.PaymentMethod.CARD.value else null
            data.paymentId = id
            calculateOrderAmount(false)
        } else {
            addDisposable(
                repository.updateSubscriptionPayment(data.id.getDefault(), id.getDefault())
                    .observeOnUiThread()
                    .subscribe({
                        it.data?.let { updatedSubsData ->
                            // a renewal or car change goes on with the updated subscription, the cars
                            // chosen for it and their price
                            updatedSubsData.renewSubId = data.renewSubId
                            updatedSubsData.cars = data.cars
                            _subscriptionObs.postValue(updatedSubsData)
                            calculateOrderAmount(false)
                        }
                    }, {
                        onApiError(it, JsonObject().apply {
                            addProperty("_subscriptionObs", Gson().toJson(_subscriptionObs.value))
                            addProperty("paymentId", id)
                        })
                    })
            )
        }
    }

    override fun onSetOrderNotes(note: String?) {}

    /**
     * Read by confirmCharge and calculateOrderAmount, so it has to be set before either is called;
     * it stays FROM_NORMAL until then.
     */
    var openType: OpenType = OpenType.FROM_NORMAL

}
