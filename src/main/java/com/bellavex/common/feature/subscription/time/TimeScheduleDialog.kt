/*
 * Lets the user pick a day and an hour for a subscription visit, then passes the chosen hour to
 * the onSuccess callback and closes. The caller sets schedule data through the setters before the
 * view exists. initView builds the suggestion grid and the hour list, then wires the CalendarView,
 * and initViewModel observes view model data and makes the first requests. A day change from
 * either the calendar or the suggestion grid asks the view model for available times for the
 * subscription's main category and location, and the availableTimes observer refills the hour
 * list. isFirst and isCheckDay carry state from the calendar callback to that observer.
 */
package com.bellavex.common.feature.subscription.time

import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Handler
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.dp
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.schedule.CalendarAdapter
import com.bellavex.common.model.Area
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.CalendarView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements CalendarView.OnCalendarListener so the calendar asks onDayClick before accepting a
 * tapped day; timeZoneId defaults to Asia/Dubai and is only handed on to TimeScheduleAdapter.
 */
class TimeScheduleDialog(
    private var subscription: Subscription? = null,
    private var nextScheduleDate: Long? = null,
    private var currentLanguge: String? = null,
    private val timeZoneId: String = "Asia/Dubai",
    internal var selectedArea: Area? = null,
    private val onSuccess: ((String) -> Unit)? = null
) : BaseFragmentDialog<TimeScheduleViewModel>(),
    CalendarView.OnCalendarListener {
    private lateinit var suggestedDatesAdapter: CalendarAdapter
    private lateinit var timeScheduleAdapter: TimeScheduleAdapter
    /**
     * Passed to the calendar's updateSpecialDay, so it has to be set through setIsEditSchedule
     * before the view is built.
     */
    private var isEditSchedule: Boolean = false
    private var listDateScheduled: ArrayList<String> = arrayListOf()
    private var listScheduled: ArrayList<Subscription.SubscriptionSchedule> = arrayListOf()
    /**
     * Id of the schedule being edited; hasScheduleInDay ignores a matching day whose schedule has
     * this id, so that schedule does not block its own date.
     */
    private var scheduleId: String = ""
    private var daysOff: ArrayList<String> = arrayListOf()
    /**
     * Passed to updateSpecialDay and set to false in its callback, so the calendar can tell the
     * first pass from later ones.
     */
    internal var isFirst = true
    /**
     * Stays false until 200 ms after the calendar's special-day callback; while false, the
     * availableTimes observer neither selects the first slot nor enables Done.
     */
    internal var isCheckDay = false
    private var selectedTime: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_time_schedule
    }

    override fun getStyle(): Int {
        return R.style.DialogAnimation
    }

    override fun initView() {
        super.initView()
        // Both adapters are lateinit and are used by the calendar callbacks below and by
        // initViewModel, so they must be created first.
        initSuggestDateRv()
        initAvailableTimeRv()
        requireView().findViewById<AppCompatImageView>(R.id.ib_close).setOnDelayClickListener {
            dismiss()
        }
        // An empty listener makes the card clickable, so taps on it are consumed by the card
        // itself.
        requireView().findViewById<CardView>(R.id.cv_container)?.setOnClickListener {

        }
        // Done starts disabled and is enabled once the user picks an hour or the observer selects
        // one; it hands the adapter's selected hour to onSuccess.
        requireView().findViewById<Button>(R.id.btn_done)?.apply {
            isEnabled = false
            setOnDelayClickListener {
                onSuccess?.invoke(timeScheduleAdapter.getSelectedTime().hour.getDefault())
                dismiss()
            }
        }
        requireView().findViewById<CalendarView>(R.id.calendar_view)?.apply {
            onSelectedCalendar(selectedTime)
            setCalendarListener(this@TimeScheduleDialog)
            updateCalendar(Calendar.getInstance().timeInMillis, currentLanguge, nextScheduleDate)
            updateSpecialDay(
                listDateScheduled,
                null,
                daysOff,
                isEditSchedule,
                isFirst
            ) {
                isFirst = false
                requireView().findViewById<Button>(R.id.btn_done)?.apply {
                    isEnabled = false
                }
                // The 200 ms delay comes before times are reloaded for the calendar's selected
                // date; the view check returns early if the dialog was dismissed in the meantime.
                Handler().postDelayed({
                    val currentView = view ?: return@postDelayed
                    onResetTime(
                        currentView.findViewById<CalendarView>(R.id.calendar_view)
                            ?.mAdapter?.selectedDate?.timeInMillis
                    )
                    isCheckDay = true
                }, 200)
            }
            // Runs when the calendar's selected day changes: it requests times for that day,
            // highlights the same day in the suggestion grid and selects the first slot held by
            // the hour adapter.
            onChangeDateSelected = {
                onResetTime(it?.timeInMillis)
                val latLng = subscription?.address?.location?.location
                viewModel.getAvailableTime(
                    subscription?.mainCategories.getDefault().toString(),
                    it?.timeInMillis, latLng?.latitude.toString(), latLng?.longitude.toString()
                )
                suggestedDatesAdapter.updateAdapter(selectedDate = it)
                try {
                    // mDays[0] throws when the list is empty, and the catch then leaves the
                    // selection unchanged.
                    var firstIndex = 0
                    val firstElement = timeScheduleAdapter.mDays[firstIndex]
                    timeScheduleAdapter.selectedTime = firstElement.hour
                    requireView().findViewById<RecyclerView>(R.id.rvAvailableTime)?.scrollToPosition(
                        firstIndex
                    )
                } catch (ignored: Throwable) {
                }

            }
        }
        initViewModel()
    }

    private fun initSuggestDateRv() {
        requireView().findViewById<RecyclerView>(R.id.suggestion_calendar_grid)?.apply {
            // Six columns; the list starts empty and is filled by the suggestionDate observer.
            layoutManager = GridLayoutManager(context, 6,)
            val days: ArrayList<Date> = arrayListOf()
            val calendar = Calendar.getInstance()
            val weekDays = arrayOf<String>()

            // Tapping a suggested day requests its times and pushes the day into the main
            // calendar, keeping both views on the same date.
            suggestedDatesAdapter = CalendarAdapter(days, calendar, weekDays, isSuggestionDay = true) {
                onResetTime(it.timeInMillis)
                requireView().findViewById<CalendarView>(R.id.calendar_view)?.onSelectedCalendar(null, true, it)
                try {
                    var firstIndex = 0
                    val firstElement = timeScheduleAdapter.mDays[firstIndex]
                    timeScheduleAdapter.selectedTime = firstElement.hour
                    requireView().findViewById<RecyclerView>(R.id.rvAvailableTime)?.scrollToPosition(
                        firstIndex
                    )
                } catch (ignored: Throwable) {
                }

            }
            adapter = suggestedDatesAdapter
        }
    }

    private fun initAvailableTimeRv() {
        requireView().findViewById<RecyclerView>(R.id.rvAvailableTime).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter's callback fires when the user picks an hour, and that enables Done.
            timeScheduleAdapter = TimeScheduleAdapter(selectedTime, timeZoneId) {
                requireView().findViewById<Button>(R.id.btn_done)?.apply {
                    isEnabled = true
                }
            }
            adapter = timeScheduleAdapter
            // Padding is 12dp at the start and 20dp at the end, mirrored for right-to-left
            // layouts.
            if (Utils.isLTR(requireContext()))
                this.setPadding(12.dp, 0, 20.dp, 0)
            else
                this.setPadding(20.dp, 0, 12.dp, 0)
        }
    }

    /**
     * Only sends the request; the result arrives through the availableTimes observer. A null
     * subscription or location turns latitude and longitude into the string "null".
     */
    internal fun onResetTime(timeInMillis: Long?) {
        val latLng = subscription?.address?.location?.location
        viewModel.getAvailableTime(
            subscription?.mainCategories.getDefault().toString(),
            timeInMillis, latLng?.latitude.toString(), latLng?.longitude.toString()
        )
    }

    fun setSelectedTime(selectedTime: String?) {
        this.selectedTime = selectedTime
    }

    /**
     * A null argument keeps the earlier value instead of clearing it.
     */
    fun setNextSchedule(nextSchedule: Long?) {
        if (nextSchedule != null) {
            this.nextScheduleDate = nextSchedule
        }
    }

    /**
     * Keeps the given list itself, whereas the two list setters below copy into the existing
     * lists, so the instance already handed to the calendar is the one that changes.
     */
    fun setDaysOff(value: ArrayList<String>) {
        this.daysOff = value
    }

    fun setListDateScheduled(list: ArrayList<String>) {
        this.listDateScheduled.clear()
        this.listDateScheduled.addAll(list)
    }

    fun setListScheduled(list: ArrayList<Subscription.SubscriptionSchedule>) {
        this.listScheduled.clear()
        this.listScheduled.addAll(list)
    }

    fun setScheduleId(id: String) {
        this.scheduleId = id
    }

    fun setIsEditSchedule(isEditSchedule: Boolean) {
        this.isEditSchedule = isEditSchedule
    }

    override fun initViewModel() {
        super.initViewModel()
        with(viewModel) {
            availableTimes.observe(viewLifecycleOwner) {
                timeScheduleAdapter.apply {
                    // Inside apply, selectedTime is the adapter's property, not the dialog's
                    // field. Once isCheckDay is true, a non-empty result selects its first hour
                    // and enables Done.
                    if (!it.isNullOrEmpty() && isCheckDay) {
                        requireView().findViewById<Button>(R.id.btn_done)?.apply {
                            isEnabled = true
                        }
                        selectedTime = it[0].hour
                    }
                    updateAdapter(it)
                    // Matches by display text, so different string forms of the same time still
                    // line up; when nothing matches, indexOf gives -1.
                    val position =
                        it.firstOrNull { day -> Utils.getDisplayTime(day.hour) == Utils.getDisplayTime(selectedTime) }
                    requireView().findViewById<RecyclerView>(R.id.rvAvailableTime)
                        ?.scrollToPosition(it.indexOf(position))
                    notifyDataSetChanged()
                }
            }
            // Rebuilds daysOff from the date strings of entries flagged off.
            dateSchedule.observe(viewLifecycleOwner) { dates ->
                val d = mutableListOf<String>()
                dates.forEach { subSchedule ->
                    if (subSchedule.off.getDefault()) {
                        d.add(subSchedule.date.getDefault())
                    }
                }
                setDaysOff(ArrayList(d))
            }
            suggestionDate.observe(viewLifecycleOwner) { list ->
                val days: ArrayList<Date> = arrayListOf()
                if (list != null) {
                    for (suggestionDay in list) {
                        val day = Date()
                        // A suggestion without milliseconds becomes a date at epoch 0.
                        day.time = suggestionDay.miliseconds ?: 0
                        days.add(day)
                    }
                }
                // With a next schedule date, only suggestions on or before it are kept; for
                // example, with nextScheduleDate 1000 and suggestions at 900, 1000 and 1100, the
                // grid shows 900 and 1000.
                nextScheduleDate?.let {
                    val filterScheduleDates = days.filter { date ->
                        it >= date.time
                    }
                    days.apply {
                        clear()
                        addAll(filterScheduleDates)
                    }
                }
                suggestedDatesAdapter.apply {
                    this.days.clear()
                    this.days.addAll(days)
                    notifyDataSetChanged()
                }
            }
            // The first requests are suggestions limited by nextScheduleDate, days off and already
            // scheduled dates, then times and day availability for the preset selectedTime (parsed
            // to milliseconds), or for the current moment when none is set.
            getSuggestionDays(
                nextRepeat = nextScheduleDate,
                daysOff = daysOff,
                scheduledDates = listDateScheduled,
            )
            val latLng = subscription?.address?.location?.location
            val mainCategory = subscription?.mainCategories.getDefault().toString()
            val main = subscription?.mainCategories.getDefault().toString()
            val timeInMillis: Long =
                selectedTime?.let { Utils.convertStringDateTime(it) } ?: Calendar.getInstance().timeInMillis
            getAvailableTime(
                main,
                timeInMillis,
                latLng?.latitude.toString(),
                latLng?.longitude.toString()
            )
            val time =
                (selectedTime?.let { Utils.convertStringDateTime(it) } ?: Calendar.getInstance().timeInMillis)
            dateAvailableSchedule(
                mainCategory,
                time,
                latLng?.latitude.toString(),
                latLng?.longitude.toString()
            )

            // Slot updates from the view model are forwarded to updateAvailableTime with the
            // category, location and selectedArea captured here.
            onBindUpdateOrderSlotData { updateOrderSlotData ->
                viewModel.updateAvailableTime(
                    updateOrderSlotData,
                    mainCategory,
                    latLng,
                    selectedArea
                )
            }
        }
    }

    /**
     * Converts each schedule's UTC date to a local dd-MM-yyyy string and compares it with the
     * tapped day in the same format; a null date becomes an empty string. Only the first match is
     * checked, and it counts only if its id differs from scheduleId.
     */
    private fun hasScheduleInDay(dateCalendar: Calendar): Boolean {
        val isHasSchedule = listScheduled.firstOrNull {
            val date = it.date ?: ""
            val localDate = Utils.parseTimeUTCToLocal(date, "dd-MM-yyyy")
            val selectedDate =
                Utils.formatDateTime(dateCalendar.timeInMillis, "dd-MM-yyyy")
            localDate == selectedDate
        }

        return isHasSchedule != null && isHasSchedule.id != scheduleId
    }

    /**
     * Called by the calendar before it accepts a tapped day. A day taken by another schedule shows
     * a notice, and onSuccess is not called, so the calendar is not told to go on.
     */
    override fun onDayClick(calendar: Calendar, onSuccess: () -> Unit) {
        if (hasScheduleInDay(calendar)) {
            Utils.showDialogDateHasSchedule(requireContext(), calendar)
        } else onSuccess()
    }
}
