/*
 * Drives the ninja, date and time step of booking or editing an order, publishing each list and
 * choice through LiveData for the screen to observe. setupBaseViewModel must run first, because
 * every other method reads the shared OrderViewModel it stores. getOrderSettings loads the ninja
 * list and then the schedule settings, picks a date and calls setScheduleDate. That calls
 * getAvailableTime, which feeds the date's hours through onGetTimeSuccess into
 * onChangeSelectedTime. When an order is being edited, editDate and editHour carry its current
 * time so its date and hour stay offered and selected even if no longer open.
 */
package com.bellavex.common.feature.order.book.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDate
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDefaultTimeZone
import com.bellavex.common.extension.getHour
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.book.OrderViewModel
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.ScheduleSettings.DateTime
import com.bellavex.common.model.ScheduleSettings.Flexi
import com.bellavex.common.model.ScheduleSettings.Hour
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.GetTimeRequest
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.request.ScheduleSettingRequest
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.repository.BookOrderRepository
import com.bellavex.common.utils.Utils
import com.segment.analytics.Analytics
import javax.inject.Inject

class BookOrderDetailsViewModel @Inject constructor(
    private val prefs: IConfigurationPrefs,
    internal val repository: BookOrderRepository,
    internal val baseConfig: BaseConfig,
    private val analytics: Analytics,
) : TemplateViewModel() {

    /**
     * Reading this before setupBaseViewModel throws UninitializedPropertyAccessException, which is
     * why onDestroy checks isInitialized first.
     */
    lateinit var mOrderViewModel: OrderViewModel

    /**
     * Holds the assignable ninjas, with an auto-assign placeholder at index 0 unless the config is
     * for staff.
     */
    internal val _ninjas = MutableLiveData<ArrayList<Ninja>>()
    val ninja: LiveData<ArrayList<Ninja>> get() = _ninjas

    internal val _scheduleSettings = MutableLiveData<Flexi>()
    val scheduleSettings: LiveData<Flexi> get() = _scheduleSettings

    private val _availableTime = MutableLiveData<ArrayList<Hour>>()
    val availableTime: LiveData<ArrayList<Hour>> get() = _availableTime

    private val _availableDate = MutableLiveData<ArrayList<DateTime>>()
    val availableDate: LiveData<ArrayList<DateTime>> get() = _availableDate

    private val _flexTimeSelected = MutableLiveData<OrderBody.ScheduleType>()
    val flexTimeSelected: LiveData<OrderBody.ScheduleType> get() = _flexTimeSelected

    /**
     * Null when the loaded slots contain no free hour.
     */
    private val _timeSelected = MutableLiveData<Hour?>()
    val timeSelected: LiveData<Hour?> get() = _timeSelected

    private val _dateSelected = MutableLiveData<DateTime?>()
    val dateSelected: LiveData<DateTime?> get() = _dateSelected

    /**
     * Posts -1 when nothing matches, since indexOf(null) and indexOf of a missing item both return
     * -1.
     */
    private val _selectDatePosition = MutableLiveData<Int>()
    val selectDatePosition: LiveData<Int> get() = _selectDatePosition

    private val _selectTimePosition = MutableLiveData<Int>()
    val selectTimePosition: LiveData<Int> get() = _selectTimePosition

    /**
     * Seeded from the order's selected time in setupBaseViewModel. editDate is replaced once
     * schedule settings load, and editHour is consumed and cleared by the first onGetTimeSuccess.
     */
    var editDate: DateTime? = null
    var editHour: Hour? = null

    /**
     * Must be called before getOrderSettings, setScheduleDate or onFlexTimeChanged, since those
     * dereference mOrderViewModel. Subscription details are fetched only when none have been
     * loaded yet.
     */
    fun setupBaseViewModel(viewModel: OrderViewModel) {
        mOrderViewModel = viewModel
        mOrderViewModel.selectedTimeZoneId.getDefaultTimeZone().also {
            selectedTimeZone = it
        }

        _flexTimeSelected.postValue(mOrderViewModel.flexTime)

        val selectedTime = mOrderViewModel.selectedTime
        if (selectedTime != null) {
            // Both values are built from the same timestamp, so an edit pre-selects the order's
            // own date and hour.
            editDate = DateTime(selectedTime)
            editHour = Hour(selectedTime)
        }

        if (mOrderViewModel.subscriptionObs.value == null) {
            mOrderViewModel.getSubscriptionDetails()
        }
    }

    /**
     * Runs the schedule-settings request only after the ninja list arrives, by way of flatMap, and
     * an error in either request goes to onApiError.
     */
    fun getOrderSettings() {
        val categoryId = mOrderViewModel.category?.id

        val bookOrderDisposable =
            repository.getNinjaAssigningList(
                mOrderViewModel.orderData.value?.cleaner,
                mOrderViewModel.address,
                prefs.userInfo?.custId,
                3,
            )
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .flatMap {
                    val data = ArrayList<Ninja>()
                    // The placeholder starts selected, so with no matching ninjaId the system
                    // keeps auto-assignment as the choice.
                    if (!baseConfig.isFromStaff) {
                        // Placeholder entry that lets the system auto-assign a ninja
                        data.add(Ninja().apply {
                            isSelected = true
                            isAutoAssign = true
                        })
                    }
                    data.addAll(it.data ?: arrayListOf())
                    // True only when the order already names a ninja that is in the list; a
                    // ninjaId that is absent leaves the default selection alone.
                    val isSelectNinja = mOrderViewModel.ninjaId?.let { id ->
                        data.find {
                            it.id == id
                        }
                    } != null

                    if (isSelectNinja) {
                        for (item in data) {
                            // Resets every entry, including the placeholder, so only the named
                            // ninja stays selected.
                            item.isSelected = item.id == mOrderViewModel.ninjaId
                        }
                    }

                    // Uses setValue, not postValue, so the list is in place before the next
                    // request; LiveData setValue throws off the main thread.
                    _ninjas.value = data

                    // A missing location turns into the literal string "null" for lat and lng,
                    // because toString on a null Double yields "null".
                    repository.getScheduleSettings(
                        catId = categoryId,
                        lat = mOrderViewModel.address?.location?.location?.latitude.toString(),
                        lng = mOrderViewModel.address?.location?.location?.longitude.toString()
                    ).observeOnUiThread()
                }
                .subscribe(
                    {
                        it.data?.flex?.also { flexi ->
                            if (mOrderViewModel.isEditOrder()) {
                                flexi.isEditOrder = true

                                // The flex option the order already uses is forced on, so an
                                // edited order can keep it even when isAfterEnable or
                                // isBeforeEnable would now refuse it.
                                flexi.isEnableAfter =
                                    if (mOrderViewModel.flexTime == OrderBody.ScheduleType.FLEX_AFTER) {
                                        true
                                    } else {
                                        flexi.isAfterEnable(selectedTimeZone)
                                    }
                                flexi.isEnableBefore =
                                    if (mOrderViewModel.flexTime == OrderBody.ScheduleType.FLEX_BEFORE) {
                                        true
                                    } else {
                                        flexi.isBeforeEnable(selectedTimeZone)
                                    }
                            }

                            // Re-posts the order's flex choice and sends an analytics event on
                            // every settings load.
                            onFlexTimeChanged(mOrderViewModel.flexTime)
                            _scheduleSettings.postValue(flexi)
                        }

                        it.data?.dateTime?.also { times ->
                            mOrderViewModel.orderData.value?.timeBookOrder?.also { orderTime ->
                                if (mOrderViewModel.isEditOrder() && orderTime.isNotEmpty()) {
                                    // Dates are compared by their getDate form only, so an offered
                                    // date matches the order whatever its time of day.
                                    val orderDate = times.find {
                                        orderTime.getDate() == it.date.getDate()
                                    }

                                    // When the order's date is no longer offered it is prepended
                                    // with isPastDateOrder, so it can be shown and later gets a
                                    // single slot without a time request.
                                    if (orderDate == null) {
                                        times.add(0, DateTime(orderTime).apply {
                                            isPastDateOrder = true
                                        })
                                    } else {
                                        orderDate.isNeedToCheckPastHourOrder = true
                                    }
                                }
                            }

                            // An open date flagged for the past-hour check is the edited order's
                            // date and is selected. Otherwise the first open date is selected.
                            // Throws NoSuchElementException when every offered date is off.
                            editDate = times.find { it.isNeedToCheckPastHourOrder && !it.off.getDefault() }
                                ?: times.first { !it.off.getDefault() }
                            // Passes the freshly loaded list so selection flags are set on it
                            // rather than on the previous _availableDate value.
                            editDate?.also { date ->
                                setScheduleDate(date, times)
                            }

                            // Scans the list after any past-date insertion, since it is the same
                            // list as times, and logs the request parameters with the whole
                            // response when a date is empty.
                            val hasErrorDate = it.data?.dateTime?.find { it.date.isNullOrEmpty() }

                            if (hasErrorDate != null) {
                                logSentry(
                                    "Error order date",
                                    ScheduleSettingRequest(
                                        categoryId,
                                        mOrderViewModel.address?.location?.location?.latitude.toString(),
                                        mOrderViewModel.address?.location?.location?.longitude.toString()
                                    ),
                                    it
                                )
                            }
                        }
                    },
                    {
                        onApiError(it)
                    }
                )

        addDisposable(bookOrderDisposable)
    }

    /**
     * Prefers the hour already selected on screen and falls back to the order's hour. Clearing
     * editHour stops later date changes from reapplying the order's hour.
     */
    internal fun onGetTimeSuccess(hours: ArrayList<Hour>, isUseData: Boolean = true) {
        onChangeSelectedTime(_timeSelected.value ?: editHour, hours, isUseTime = isUseData)
        editHour = null
    }

    /**
     * FLEX_AFTER and FLEX_BEFORE are tracked as "Flexi"; any other value, null included, as
     * "Particular Day". Every call sends one event.
     */
    fun onFlexTimeChanged(option: OrderBody.ScheduleType?) {
        _flexTimeSelected.postValue(option)

        mOrderViewModel.getAnalyticsProperties().apply {
            put(
                "time",
                when (option) {
                    OrderBody.ScheduleType.FLEX_AFTER, OrderBody.ScheduleType.FLEX_BEFORE -> "Flexi"
                    else -> "Particular Day"
                }
            )
            analytics.track("Day and Time Selected", this)
        }
    }

    /**
     * Used by the flex enable checks; setupBaseViewModel replaces it with the order's time zone.
     */
    var selectedTimeZone: String = "Asia/Dubai"

    /**
     * Clears every date's flag and marks each open date whose day equals the chosen one. An off
     * date is still stored in dateSelected and its hours are still requested, but nothing in the
     * list is marked.
     */
    fun setScheduleDate(date: DateTime, dates: ArrayList<DateTime>? = _availableDate.value) {
        _dateSelected.value = date
        dates?.let {
            for (item in dates) {
                item.isSelected = false
                if (date.date.getDate() == item.date.getDate() && !item.off.getDefault()) {
                    item.isSelected = true
                    _selectDatePosition.postValue(dates.indexOf(item))
                }
            }
        }
        // Posts even when no list is given, so observers can receive null.
        _availableDate.postValue(dates)
        getAvailableTime(date)
    }

    fun getAvailableTime(date: DateTime) {
        // A past-date order asks the server nothing; its one slot is the order's own hour, and
        // isUseData false makes onChangeSelectedTime select that slot when it is not off.
        if (date.isPastDateOrder) {
            onGetTimeSuccess(arrayListOf(Hour(date.date)), false)
        } else {
            // Holds the category id. Without a category the method returns and the time list is
            // left unchanged.
            val customerId = mOrderViewModel.category?.id ?: return

            val availableTimeDisposable = repository.getTimeAvailable(
                catId = customerId,
                date = date.date,
                lat = mOrderViewModel.address?.location_2?.latitude.toString().getDefault(),
                lng = mOrderViewModel.address?.location_2?.longitude.toString().getDefault(),
            )
                .observeOnUiThread()
                .subscribe(
                    {
                        // Any exception thrown while handling the response is caught and dropped,
                        // leaving the previous slots shown.
                        runCatching {
                            it.data?.also { times ->
                                if (date.isNeedToCheckPastHourOrder) {
                                    val orderDate = times.find {
                                        it.hour.getHour() == date.date.getHour()
                                    }

                                    if (orderDate == null) {
                                        times.add(0, Hour(date.date))
                                    } else {
                                        if (orderDate.off.getDefault()) {
                                            orderDate.off = false
                                        }
                                    }
                                }

                                if (times.any { it.hour.isNullOrEmpty() }) {
                                    logSentry(
                                        "Error order time",
                                        GetTimeRequest(
                                            customerId,
                                            date.date,
                                            mOrderViewModel.address?.location?.location?.latitude.toString(),
                                            mOrderViewModel.address?.location?.location?.longitude.toString(),
                                        ),
                                        it
                                    )
                                }

                                // The first load of the edited order's date keeps the order's hour;
                                // other loads select the first free slot.
                                onGetTimeSuccess(times, date.isNeedToCheckPastHourOrder && editHour != null)
                            }
                        }
                    },
                    {
                        onApiError(it)
                    }
                )

            addDisposable(availableTimeDisposable)
        }
    }

    /**
     * Slots are matched by their Utils.getDisplayTime text, not by object. When several match,
     * each is marked and the last becomes the selection. Without a match, or with isUseTime false,
     * the first slot whose off is not true is chosen; off null counts as free.
     */
    fun onChangeSelectedTime(
        time: Hour?,
        data: ArrayList<Hour>? = _availableTime.value,
        isUseTime: Boolean = true
    ) {
        var hasTimeChecked = false
        val newTimeSlots = data ?: arrayListOf()

        if (isUseTime) {
            _timeSelected.value = time
            for (item in newTimeSlots) {
                item.isSelected = false
                if (Utils.getDisplayTime(time?.hour) == Utils.getDisplayTime(item.hour)) {
                    _selectTimePosition.postValue(newTimeSlots.indexOf(item))
                    _timeSelected.value = item
                    hasTimeChecked = true
                    item.isSelected = true
                }
            }
        }

        if (!isUseTime || !hasTimeChecked) {
            // With the list empty or every slot off, no time is selected and the new slots are
            // still shown.
            val freeTime = newTimeSlots.firstOrNull { it.off != true }
            _selectTimePosition.postValue(newTimeSlots.indexOf(freeTime))
            _timeSelected.value = freeTime
            freeTime?.isSelected = true
        }

        _availableTime.postValue(newTimeSlots)
    }

    private fun onSubscriptionChanged(subscription: BaseResponse<Subscription>) {
        mOrderViewModel.onSubscriptionChanged(subscription.data)
    }

    /**
     * Asks OrderViewModel for subscription details with true and clears its schedule time, only
     * when setupBaseViewModel has run. runCatching drops any exception from these calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            if (this::mOrderViewModel.isInitialized) {
                mOrderViewModel.apply {
                    getSubscriptionDetails(true)
                    setTimeScheduleSelected("")
                }
            }
        }
    }
}
