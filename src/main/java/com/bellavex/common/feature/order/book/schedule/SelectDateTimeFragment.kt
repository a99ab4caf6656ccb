/*
 * Lets the user pick a date and a time slot during booking, then writes the chosen hour to the
 * shared order view model and returns to the previous screen. Arguments carry the repeat flag, a
 * preselected date string, a car and a schedule id. initView builds the suggestion grid, the slot
 * list and the calendar before initViewModel attaches observers, because the observers use those
 * adapters. Once date-schedule data arrives, the calendar marks scheduled and off days. Its first
 * callback then reloads slots after a short delay and sets isCheckDay, so later slot lists
 * preselect their first entry and enable the confirm button.
 */
package com.bellavex.common.feature.order.book.schedule

import android.os.Handler
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.dp
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDefaultTimeZone
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.schedule.CalendarAdapter
import com.bellavex.common.feature.subscription.time.TimeScheduleAdapter
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel
import com.bellavex.common.model.ScheduleSettings
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.CalendarView
import java.util.Calendar
import java.util.Date

/**
 * Implements the calendar listener so that onDayClick can stop the selection of days that already
 * hold a schedule.
 */
class SelectDateTimeFragment : BaseOrderFragment<TimeScheduleViewModel>(), CalendarView.OnCalendarListener {

    companion object {
        /**
         * Argument keys read in initView, initViewModel and getSchedule.
         */
        const val KEY_CURRENT_DATE_SELECTED = "KEY_CURRENT_DATE_SELECTED"
        const val KEY_START_DAY_MILLIS = "KEY_START_DAY_MILLIS"
        const val KEY_SUBSCRIPTION_CAR = "KEY_SUBSCRIPTION_CAR"
        const val KEY_SUBSCRIPTION_SCHEDULE_ID = "KEY_SUBSCRIPTION_SCHEDULE"
        const val KEY_SUBSCRIPTION_SCHEDULE_REPEAT = "KEY_SUBSCRIPTION_SCHEDULE_REPEAT"
    }

    /**
     * Stays false until the delayed reload after the first calendar update; while it is false,
     * incoming slot lists neither preselect a slot nor enable confirm.
     */
    var isCheckDay: Boolean = false
    /**
     * Upper bound in milliseconds for suggested dates; null means suggestions are not capped.
     */
    var nextRepeat: Long? = null
    private var selectedTime: String? = null
    private lateinit var suggestedDatesAdapter: CalendarAdapter
    lateinit var timeScheduleAdapter: TimeScheduleAdapter
    /**
     * Passed as the third argument to updateCalendar; initView replaces it whenever arguments
     * exist.
     */
    private var startDate = Calendar.getInstance().timeInMillis
    /**
     * Cached copy of the latest dateSchedule emission, read by hasScheduleInDay.
     */
    var dateSchedules = arrayListOf<ScheduleSettings.DateTime>()
    override fun getLayoutId() = R.layout.fragment_select_date_time
    override fun onStart() {
        super.onStart()
        onStepChanged(getString(BookOrderActivity.Step.SELECT_DATE_TIME.title))
        baseViewModel.setFromSelecDateSchedule(true)
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            // One month ahead minus one day: starting on 10 March this gives 9 April, at the
            // current time of day.
            startDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
                add(Calendar.DAY_OF_MONTH, -1)
            }.timeInMillis
            // Declared var because the click listener flips it.
            var isSwitchRepeat =
                it.getBoolean(KEY_SUBSCRIPTION_SCHEDULE_REPEAT, false)
            val repeat = requireView().findViewById<RadioButton>(R.id.sw_repeat)
            repeat?.apply {
                baseViewModel.setRepeat(isSwitchRepeat)
                isChecked = isSwitchRepeat
                // A tapped RadioButton does not uncheck itself, so the click flips the local flag
                // and pushes it to both the button and the view model.
                setOnDelayClickListener {
                    isSwitchRepeat = !isSwitchRepeat
                    repeat.isChecked = isSwitchRepeat
                    baseViewModel.setRepeat(isSwitchRepeat)
                }
            }
            selectedTime = it.getString(KEY_CURRENT_DATE_SELECTED)
        }

        // Both adapters are lateinit and must exist before initViewModel registers observers that
        // touch them.
        initSuggestDateRv()
        initAvailableTimeRv()
        requireView().findViewById<CalendarView?>(R.id.calendar_view)?.apply {
            onSelectedCalendar(selectedTime)
            setCalendarListener(this@SelectDateTimeFragment)
            updateCalendar(Calendar.getInstance().timeInMillis, prefs.language, startDate)
            // A user-chosen calendar day goes through handleAfterChangeDay with isClick true,
            // which can reset the slot selection.
            onChangeDateSelected = {
                handleAfterChangeDay(
                    requireView().findViewById<CalendarView>(R.id.calendar_view)?.mAdapter?.selectedDate,
                    true
                )
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_next)?.apply {
            text = getString(R.string.text_confirm_schedule)
            // Stays disabled until a slot is tapped or preselected by the availableTimes observer.
            isEnabled = false
            setOnClickListener {
                gone()
                // Stores the selected slot's hour, with getDefault applied, in the shared view
                // model before hiding the button and leaving.
                baseViewModel.setTimeScheduleSelected(timeScheduleAdapter.getSelectedTime().hour.getDefault())
                navController.popBackStack()
            }
        }
        initViewModel()
    }

    /**
     * True until the first updateSpecialDay callback; while true, handleAfterChangeDay leaves the
     * slot selection untouched.
     */
    var isFirst = true

    /**
     * Formats the day as dd-MM-yyyy, then compares it with each cached entry's date converted from
     * UTC to local time in the same pattern. The first match's has_schedule decides the result,
     * after getDefault.
     */
    private fun hasScheduleInDay(calendar: Calendar): Boolean {
        var dateFilter = Utils.formatDateTime(calendar.timeInMillis, "dd-MM-yyyy")
        val time = dateSchedules.firstOrNull { s -> Utils.parseTimeUTCToLocal(s.date ?: "", "dd-MM-yyyy") == dateFilter }
        return time?.has_schedule.getDefault()
    }

    /**
     * Requests slots for the day through onResetTime, requests them again directly, and moves the
     * suggestion grid's selection to the day. After the first load, a user click also resets the
     * selection to the adapter's first slot. runCatching absorbs the failure when that list is
     * empty.
     */
    private fun handleAfterChangeDay(calendar: Calendar?, isClick: Boolean = false) {
        onResetTime(calendar?.timeInMillis)

        // A null latitude or longitude reaches the request as the string "null", because toString
        // is called on a nullable value.
        val address = baseViewModel.address
        val location = address?.location?.location
        viewModel.getAvailableTime(
            baseViewModel.subscriptionObs.value?.mainCategories.getDefault().toString(),
            calendar?.timeInMillis,
            location?.latitude.toString(), location?.longitude.toString()
        )
        suggestedDatesAdapter.updateAdapter(null, calendar)

        if (!isFirst && isClick) {
            runCatching {
                timeScheduleAdapter.selectedTime = timeScheduleAdapter.mDays[0].hour
                requireView().findViewById<RecyclerView?>(R.id.rvAvailableTime)?.scrollToPosition(0)
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // Updates the adapter, then scrolls to the entry whose display time equals the selected
        // time, so slot strings in different formats still match.
        viewModel.availableTimes.observe(viewLifecycleOwner) { t ->
            if (!t.isNullOrEmpty() && isCheckDay) {
                requireView().findViewById<AppCompatButton>(R.id.btn_next).apply {
                    isEnabled = true
                }
                timeScheduleAdapter.selectedTime =  t!![0].hour
            }

            timeScheduleAdapter.updateAdapter(t)
            t.firstOrNull { Utils.getDisplayTime(it.hour) == Utils.getDisplayTime(timeScheduleAdapter.selectedTime) }
                .also {
                    requireView().findViewById<RecyclerView?>(R.id.rvAvailableTime)?.scrollToPosition(t?.indexOf(it).getDefault())
                    timeScheduleAdapter.notifyDataSetChanged()
                }
        }

        // The first slot request uses the preselected date string when the arguments supplied one,
        // otherwise the current time.
        val address = baseViewModel.address
        val location = address?.location?.location
        val currentCategory = baseViewModel.subscriptionObs.value?.mainCategories.getDefault().toString()
        viewModel.getAvailableTime(
            currentCategory,
            if (selectedTime == null) Calendar.getInstance().timeInMillis else Utils.convertStringDateTime(
                selectedTime
            ), location?.latitude.toString(), location?.longitude.toString()
        )

        nextRepeat = baseViewModel.getNextRepeat()
        // Stores the car and schedule id for later steps, then asks for per-day schedule data. The
        // date comes from the view model's own selectedTime, not from the fragment's field.
        arguments?.let {
            val car: Subscription.SubscriptionCar? =
                it.getParcelable(KEY_SUBSCRIPTION_CAR)
            val it2 = it.getString(KEY_SUBSCRIPTION_SCHEDULE_ID)
            baseViewModel.setRequestedScheduleData(Pair(car, it2.getDefault()))
            viewModel.dateAvailableSchedule(
                currentCategory,
                if (baseViewModel.selectedTime == null) Calendar.getInstance().timeInMillis else Utils.convertStringDateTime(
                    baseViewModel.selectedTime
                ), location?.latitude.toString(), location?.longitude.toString(), car?.id.getDefault()
            )
        }
        // Converts each suggestion to a Date, using epoch 0 when its milliseconds are null. Dates
        // after nextRepeat are dropped, and the adapter's list is replaced in place.
        viewModel.suggestionDate.observe(viewLifecycleOwner) { dates ->
            var listDate = arrayListOf<Date>()
            dates?.forEach {
                val date = Date().apply {
                    time = it.miliseconds ?: 0
                }
                listDate.add(date)
            }
            listDate = nextRepeat?.let { filterTime ->
                ArrayList(listDate.filter { it.time <= filterTime })
            } ?: listDate
            suggestedDatesAdapter.days.let {
                it.clear()
                it.addAll(listDate)
                suggestedDatesAdapter.notifyDataSetChanged()
            }
        }

        // Splits the dates into has-schedule and off lists, and one date can land in both. The off
        // days are published and used for suggestions, and both lists are drawn on the calendar.
        viewModel.dateSchedule.observe(viewLifecycleOwner) {
            dateSchedules.clear()
            dateSchedules.addAll(it)
            var specialDate = arrayListOf<String>()
            it.forEach {
                if (it.has_schedule.getDefault()) {
                    specialDate.add(it.date.getDefault())
                }
            }
            var specialDateOff = arrayListOf<String>()
            it.forEach {
                if (it.off.getDefault()) {
                    specialDateOff.add(it.date.getDefault())
                }
            }
            baseViewModel.setDayOff(specialDateOff)

            viewModel.getSuggestionDays(nextRepeat, specialDateOff, specialDate)
            requireView().findViewById<CalendarView?>(R.id.calendar_view)?.apply {
                updateSpecialDay(
                    specialDate,
                    null,
                    specialDateOff,
                    getSchedule()?.isEditSchedule.getDefault(),
                    isFirst
                ) {
                    isFirst = false
                    requireView().findViewById<AppCompatButton?>(R.id.btn_next)?.apply {
                        isEnabled = false
                    }
                    // Handler() binds to the current thread's looper. After 150 ms the selected
                    // day's slots reload, unless the view is gone by then.
                    Handler().postDelayed(
                        {
                            view?.let { v ->
                                handleAfterChangeDay(
                                    v.findViewById<CalendarView?>(R.id.calendar_view)?.mAdapter?.selectedDate,
                                    false
                                )
                                isCheckDay = true
                            }
                        },
                        150
                    )
                }
            }
        }

        // Forwards slot update data to the view model together with the category, location and
        // selected area.
        viewModel.onBindUpdateOrderSlotData {
            viewModel.updateAvailableTime(it, currentCategory, location, baseViewModel.selectedArea)
        }
    }

    private fun initAvailableTimeRv() {
        val availableTimeRv = requireView().findViewById<RecyclerView>(R.id.rvAvailableTime)
        availableTimeRv.apply {
            // Horizontal slot row whose padding is mirrored in right-to-left layouts: 12 dp at the
            // start edge and 20 dp at the end edge.
            layoutManager =
                LinearLayoutManager(availableTimeRv.context, RecyclerView.HORIZONTAL, false)
            requireContext().let {
                if (Utils.isLTR(it)) {
                    setPadding(12.dp, 16.dp, 20.dp, 28.dp)
                } else {
                    setPadding(20.dp, 16.dp, 12.dp, 28.dp)
                }
            }
            // Starts from the preselected date string and the chosen time zone; tapping a slot
            // enables confirm.
            timeScheduleAdapter = TimeScheduleAdapter(
                selectedTime,
                baseViewModel.selectedTimeZoneId.getDefaultTimeZone()
            ) {

                requireView().findViewById<AppCompatButton>(R.id.btn_next).apply {
                    isEnabled = true
                }

            }
            adapter = timeScheduleAdapter
        }
    }

    /**
     * Only requests slots for the given time; the availableTimes observer handles the result.
     */
    private fun onResetTime(time: Long?) {
        val address = baseViewModel.address
        val location = address?.location?.location
        viewModel.getAvailableTime(
            baseViewModel.subscriptionObs.value?.mainCategories.getDefault().toString(),
            time, location?.latitude.toString(), location?.longitude.toString()
        )
    }

    private fun initSuggestDateRv() {
        requireView().findViewById<RecyclerView?>(R.id.suggestion_calendar_grid)?.apply {
            // Six suggestion dates per row.
            layoutManager = GridLayoutManager(context, 6)
            val current = Calendar.getInstance()

            // Begins empty; the suggestionDate observer fills it. A tap loads that day's slots,
            // moves the big calendar to it and resets the selection to the first slot.
            suggestedDatesAdapter = CalendarAdapter(
                days = arrayListOf(),
                selectedDate = current,
                mDay = arrayOf(),
                isSuggestionDay = true,
                onDateSelected = { calendar ->
                    onResetTime(calendar.timeInMillis)
                    requireView().findViewById<CalendarView?>(R.id.calendar_view)
                        ?.onSelectedCalendar(null, true, calendar)
                    runCatching {
                        timeScheduleAdapter.selectedTime = timeScheduleAdapter.mDays[0].hour
                        requireView().findViewById<RecyclerView?>(R.id.rvAvailableTime)?.scrollToPosition(0)
                    }
                })
            adapter = suggestedDatesAdapter
        }
    }

    /**
     * Looks up the argument car in the subscription, then that car's schedule with the argument
     * id. Returns null when arguments are absent or either lookup misses; the result only supplies
     * the calendar's edit flag.
     */
    fun getSchedule(): Subscription.SubscriptionSchedule? {
        arguments?.let {
            var scheduleId = it.getString(KEY_SUBSCRIPTION_SCHEDULE_ID)
            val carSelected: Subscription.SubscriptionCar? = it.getParcelable(KEY_SUBSCRIPTION_CAR)
            baseViewModel.subscriptionObs.value?.cars?.find { car ->
                car.id == carSelected?.id
            }?.schedules?.find { scheduled ->
                scheduled.id == scheduleId
            }?.also {
                return it
            }
        }
        return null
    }

    /**
     * For a day with a schedule, shows a dialog and never calls onSuccess, so the calendar keeps
     * its previous selection.
     */
    override fun onDayClick(calendar: Calendar, onSuccess: () -> Unit) {
        if (hasScheduleInDay(calendar)) {
            Utils.showDialogDateHasSchedule(requireContext(), calendar)
        } else {
            onSuccess.invoke()
        }
    }
}
