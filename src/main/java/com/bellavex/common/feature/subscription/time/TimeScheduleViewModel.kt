/*
 * Loads subscription scheduling data from `SubscriptionsRepository` and exposes three LiveData
 * streams: time slots for a day, dates that offer a schedule, and weekly suggestion dates computed
 * locally. Both network calls register their subscriptions through `addDisposable` and receive
 * results on the UI thread. Responses that contain a blank hour or date are reported through
 * `logSentry` but are still published. `getAvailableTime` records its requested time in
 * `selectedDateTime`, and `updateAvailableTime` reuses it to refetch only when an incoming slot
 * update matches the current category, date and city.
 */
package com.bellavex.common.feature.subscription.time

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Area
import com.bellavex.common.model.Day
import com.bellavex.common.model.ScheduleSettings
import com.bellavex.common.model.UpdateOrderSlotData
import com.bellavex.common.model.request.GetTimeRequest
import com.bellavex.common.model.request.ScheduleSettingRequest
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.utils.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class TimeScheduleViewModel @Inject constructor(private val repository: SubscriptionsRepository) :
    TemplateViewModel() {
    private val _availableTimes = MutableLiveData<List<Day>>()

    val availableTimes: LiveData<List<Day>> get() = _availableTimes

    private val _suggestionDate = MutableLiveData<ArrayList<Day>>()

    val suggestionDate: LiveData<ArrayList<Day>> get() = _suggestionDate

    private val _dateSchedule = MutableLiveData<ArrayList<ScheduleSettings.DateTime>>()

    val dateSchedule: LiveData<ArrayList<ScheduleSettings.DateTime>> get() = _dateSchedule

    /**
     * `lat` and `lng` are sent as strings and default to empty.
     */
    fun getAvailableTime(
        catId: String?,
        time: Long? = null,
        lat: String? = "",
        lng: String? = "",
    ) {
        // Stores the argument as given, so a call without a time leaves this null and turns later
        // `updateAvailableTime` calls into no-ops.
        selectedDateTime = time
        // Sends the time as a UTC timestamp in the quoted-Z pattern, so 0 ms becomes
        // "1970-01-01T00:00:00.000Z".
        val requestTime = Utils.formatDateTime(
            time
                ?: Calendar.getInstance().timeInMillis,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US, TimeZone.getTimeZone("UTC")
        )
        addDisposable(repository.getSubscriptionAvailableTimes(catId, requestTime, lat, lng).observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(false) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({
                // Report responses containing a slot without an hour
                if (it?.data?.any { it.hour.isNullOrEmpty() } == true)
                    logSentry(
                        "Error sub time",
                        GetTimeRequest(catId, requestTime, lat, lng),
                        it
                    )
                // The whole response list is published, including slots without an hour.
                _availableTimes.postValue(it.data)
            }, {
                // On failure an empty list is published, so observers clear any slots they showed
                // before.
                _availableTimes.postValue(ArrayList())
            }))
    }

    /**
     * Written only by `getAvailableTime`.
     */
    var selectedDateTime: Long? = null

    fun updateAvailableTime(
        updateOrderSlotData: UpdateOrderSlotData,
        currentCategory: String,
        location: LatLng?,
        selectedArea: Area?,
    ) {
        // Nothing is refetched until a time has been recorded.
        val selectedTime = selectedDateTime ?: return
        val strDate = Utils.formatDateTime(
            selectedTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone = TimeZone.getTimeZone("UTC")
        )
        val sameCategory = updateOrderSlotData.catId == currentCategory
        val isSameDate =
            Utils.isSameDate(strDate, updateOrderSlotData.date)
        // The city check passes when the IDs match or when either side has no city.
        val isSameCity =
            selectedArea?.city?.id == updateOrderSlotData.city || selectedArea?.city == null
                || updateOrderSlotData.city == null
        if (sameCategory && isSameDate && isSameCity)
            // Refetches with the stored time. This also writes `selectedDateTime` again with the
            // same value.
            getAvailableTime(
                currentCategory,
                selectedTime,
                location?.latitude.toString(),
                location?.longitude.toString()
            )
    }

    /**
     * Steps weekly from now until `nextRepeat` (inclusive). Days off and already scheduled dates
     * are skipped. When `nextRepeat` is null, an empty list is published.
     */
    fun getSuggestionDays(
        nextRepeat: Long? = null,
        daysOff: ArrayList<String>?,
        scheduledDates: ArrayList<String>,
    ) {
        val nowCalendar = Calendar.getInstance()
        val listData = arrayListOf<Day>()
        val dateFormat = SimpleDateFormat("dd")
        nextRepeat?.let {
            val isAddedToSchedule = Utils.isCalendarContainedInDatetimeList(
                nowCalendar,
                scheduledDates
            )
            // If today is already scheduled, the walk starts tomorrow. Since each following step
            // adds 7 days, every later candidate falls on that weekday too.
            if (isAddedToSchedule) {
                nowCalendar.add(Calendar.DATE, 1)
            }

            // Example: starting Monday with `nextRepeat` 15 days later, the candidates are today,
            // day +7 and day +14.
            while (nowCalendar.timeInMillis <= it) {
                dateFormat.format(nowCalendar.time)
                // A date counts as a day off when its day-month-year string matches a `daysOff`
                // entry converted from UTC to local time.
                val dayOff = daysOff?.firstOrNull { day ->
                    Utils.parseTimeUTCToLocal(
                        day,
                        "dd-MM-yyyy"
                    ) == Utils.formatDateTime(
                        nowCalendar.timeInMillis,
                        "dd-MM-yyyy"
                    )
                }
                // A day off moves this candidate one day later. The +7 step is applied afterwards,
                // so all later candidates keep that shift, for example an off Monday gives
                // Tuesday, then the next Tuesday.
                if (dayOff != null) {
                    nowCalendar.add(Calendar.DATE, 1)
                    dateFormat.format(nowCalendar.time)
                }
                // Candidates that are already scheduled are left out, but the walk still advances
                // past them.
                val isTime = !Utils.isCalendarContainedInDatetimeList(
                    nowCalendar,
                    scheduledDates
                )
                if (isTime) {
                    listData.add(
                        Day(
                            miliseconds = nowCalendar.timeInMillis
                        )
                    )
                }
                nowCalendar.add(Calendar.DATE, 7)
            }
        }
        // Uses `value` rather than `postValue`, so the update is synchronous and this must run on
        // the main thread.
        _suggestionDate.value = listData
    }

    /**
     * Unlike `getAvailableTime`, this passes the time to the repository as milliseconds, and it
     * does not change `selectedDateTime`.
     */
    fun dateAvailableSchedule(
        catId: String?,
        time: Long? = null,
        lat: String? = "",
        lng: String? = "",
        carId: String? = null
    ) {
        addDisposable(repository.dateAvailableSchedule(
            catId,
            time ?: Calendar.getInstance().timeInMillis,
            lat,
            lng,
            carId
        ).observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({ response ->
                response.data?.let {
                    // Publishes only when both `data` and `dateTime` are present, otherwise the
                    // previous value stays.
                    it.dateTime?.let { dateTime ->
                        // Report schedules containing an entry without a date
                        if (dateTime.firstOrNull {
                                it.date.isNullOrEmpty()
                            } != null)
                            // The logged request repeats the parameters with the time formatted as
                            // a UTC timestamp.
                            logSentry(
                                "Error sub date",
                                ScheduleSettingRequest(
                                    catId,
                                    lat,
                                    lng,
                                    Utils.formatDateTime(
                                        time
                                            ?: Calendar.getInstance().timeInMillis,
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US, TimeZone.getTimeZone("UTC")
                                    )
                                ),
                                response
                            )
                        // The list is published even when some entries lack a date. Errors go to
                        // an empty handler, which leaves the last schedule in place.
                        _dateSchedule.postValue(dateTime)
                    }
                }
            }, { }))
    }
}
