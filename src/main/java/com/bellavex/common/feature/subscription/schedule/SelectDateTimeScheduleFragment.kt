/*
 * Lets the user pick a day and a time slot for a subscription schedule, then hands the chosen hour
 * to the parent activity and moves on to service selection. initView first registers any
 * "SCHEDULE" argument with the shared base view model. It then builds the repeat toggle, the
 * suggested-days grid, the time-slot strip and the month calendar. Both lateinit adapters must
 * exist before initViewModel runs, because its observers and day-change handlers write into them.
 * Picking a day in the calendar or the grid calls onResetTime to reload that day's slots. The
 * availableTimes and suggestionDate observers refill the adapters and decide whether Next is
 * enabled.
 */
package com.bellavex.common.feature.subscription.schedule

import android.os.Handler
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDefaultTimeZone
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.schedule.CalendarAdapter
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment
import com.bellavex.common.feature.subscription.time.TimeScheduleAdapter
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.CalendarView
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SelectDateTimeScheduleFragment : BaseSubscriptionFragment<TimeScheduleViewModel>(),
    CalendarView.OnCalendarListener {
    /**
     * Saved date string of the current schedule. It seeds the time adapter and the calendar
     * selection, and is the start time for the first slot and date requests; when null, the
     * current time is used instead.
     */
    private var selectedTime: String? = null
    private var nextRepeat: Long? = null
    private var cloneScheduled: ArrayList<Subscription.SubscriptionSchedule>? = null
    private lateinit var timeScheduleAdapter: TimeScheduleAdapter
    private lateinit var suggestedDatesAdapter: CalendarAdapter
    /**
     * Passed to updateSpecialDay. It becomes false once that callback runs, and onResume sets it
     * back to true so the first-load behaviour repeats when the screen is shown again.
     */
    var isFirst = true
    override fun getLayoutId(): Int {
        return R.layout.fragment_select_date_time
    }

    override fun initView() {
        super.initView()
        // Only entries opened with isFromMyOrder true are registered with the base view model;
        // every other argument is ignored here.
        arguments?.getParcelable<Subscription.SubscriptionSchedule>("SCHEDULE")?.run {
            if (isFromMyOrder.getDefault()) {
                carSub?.id = carSub?.carId.getDefault()
                baseViewModel.oldDateSchedule = this.date.getDefault()
                // An add-more entry that has never been confirmed is treated as a new schedule:
                // onAddMore supplies the id that is then stored with carSub as the requested
                // schedule data.
                if (this.isAddMore.getDefault() && this.isConfirmed == null) {
                    isEditSchedule = false
                    baseViewModel.onAddMore(this.carSub?.getCompareId().getDefault(), this) {
                        baseViewModel.setCurrentRequestedScheduleData(
                            Pair(
                                this.carSub,
                                it
                            )
                        )
                    }
                    baseViewModel.onChangeScheduleData(this.car?.id.getDefault(), this)
                } else if (this.id.getDefault().length > 0) {
                    isEditSchedule = true
                    isAddMore = false
                    baseViewModel.setCurrentRequestedScheduleData(
                        Pair(
                            this.carSub,
                            this.id.getDefault()
                        )
                    )
                    baseViewModel.onChangeScheduleData(this.carSub?.id.getDefault(), this)
                }
            }
        }
        getParentActivity().onChangeCartBottomBarStage(this::class.simpleName.getDefault())
        val schedule = baseViewModel.findSchedule()
        // Last selectable day: one month from today, minus one day
        nextRepeat =
            Calendar.getInstance().apply {
                // Calendar.add clamps the day of month. Starting on the 31st of a month that is
                // followed by a 30-day month, adding one month gives the 30th, and subtracting a
                // day then gives the 29th.
                add(Calendar.MONTH, 1)
                add(Calendar.DAY_OF_MONTH, -1)
            }.timeInMillis
        schedule?.run {
            this@SelectDateTimeScheduleFragment.selectedTime = schedule.date
            view?.findViewById<RadioButton?>(R.id.sw_repeat)?.run {
                isChecked = schedule.isRepeat.isTrue()
                setOnClickListener {
                    // Both branches of the elvis yield schedule.isRepeat, so the box is always set
                    // to the inverse of the stored flag. Only the id and the new 1/0 repeat value
                    // are sent to the parent.
                    isChecked = !(schedule.id?.run { schedule.isRepeat }
                        ?: schedule.isRepeat).isTrue()
                    getParentActivity().onHandleScheduleChangeData(
                        Subscription.SubscriptionSchedule(
                            id = schedule.id,
                            isRepeat = if (this.isChecked) 1 else 0
                        )
                    )
                }
            }
        }
        // The grid and strip adapters are created here, before initViewModel and before the
        // calendar's onChangeDateSelected can call handleAfterChangeDay, since both use them.
        initSuggestDateRv()
        initAvailableTimeRv()
        view?.findViewById<CalendarView?>(R.id.calendar_view)?.run {
            onSelectedCalendar(selectedTime)
            setCalendarListener(this@SelectDateTimeScheduleFragment)
            // Limits the calendar to the range from now to nextRepeat and shows it in the user's
            // language preference.
            updateCalendar(Calendar.getInstance().timeInMillis, prefs.language, nextRepeat)
            onChangeDateSelected = {
                handleAfterChangeDay(it, schedule?.isEditSchedule.getDefault())
            }
        }

        view?.findViewById<AppCompatButton?>(com.bellavex.common.R.id.btn_next)?.let {
            // Kept disabled until a time is picked or the availableTimes observer finds slots
            // after isCheckDay is set.
            it.isEnabled = false
            it.setOnDelayClickListener {
                getParentActivity().onHandleScheduleChangeData(Subscription.SubscriptionSchedule(date = timeScheduleAdapter.getSelectedTime().hour.getDefault()))
                // An empty subId sends the flow to the new-subscription services screen; otherwise
                // it goes to the my-subscriptions variant. onLocationChange uses the same rule.
                if (baseViewModel.subscriptionObs.value?.subId.getDefault().isEmpty()) {
                    Timber.e("selectServicesFragment")
                    navController.navigate(R.id.action_selectDateTimeScheduleFragment_to_selectServicesFragment)
                } else {
                    Timber.e("selectServicesMySubsFragment")
                    navController.navigate(R.id.action_selectDateTimeScheduleFragment_to_selectServicesMySubsFragment)
                }
            }
        }

        // Local blocked days: dates of this car's confirmed schedules, leaving out the one being
        // edited so its own day stays selectable.
        val daysOff = arrayListOf<String>()

        cloneScheduled = getListScheduled()
        getListScheduled().forEach {
            if (it.isConfirmed.getDefault() && !it.isEditSchedule.getDefault()) {
                daysOff.add(it.date.getDefault())
            }
        }
        initViewModel()


        // Suggestions are requested once now and again every time the base view model's daysOff
        // list changes.
        viewModel.getSuggestionDays(
            nextRepeat,
            baseViewModel.daysOff.value,
            daysOff
        )
        baseViewModel.daysOff.observe(viewLifecycleOwner) {
            viewModel.getSuggestionDays(
                nextRepeat,
                baseViewModel.daysOff.value,
                daysOff
            )

            view?.findViewById<CalendarView?>(R.id.calendar_view)?.run {
                // Marks blocked days and the car's own confirmed days on the calendar. The
                // callback receives isFirst, which is then cleared so later daysOff changes are
                // not treated as the first load.
                updateSpecialDay(
                    daysOff,
                    listDayOff = baseViewModel.daysOff.value ?: arrayListOf(),
                    isEditSchedule = schedule?.isEditSchedule.getDefault(),
                    isFirst = isFirst
                ) {
                    isFirst = false
                    view?.findViewById<AppCompatButton?>(R.id.btn_next)?.isEnabled = false
                    // After 200 ms, the selected day's slots are reloaded with isFromClick false,
                    // so the current time choice is kept. isCheckDay is then set, which lets the
                    // next slot result enable Next.
                    Handler().postDelayed({
                        handleAfterChangeDay(
                            mAdapter?.selectedDate,
                            schedule?.isEditSchedule.getDefault(),
                            false
                        )
                        isCheckDay = true
                    }, 200)
                }
            }
        }
    }

    /**
     * Gate for the availableTimes observer: while false, a slot list keeps Next disabled.
     */
    var isCheckDay=false

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.run {
            availableTimes.observe(viewLifecycleOwner) { data ->
                timeScheduleAdapter.run {
                    // Inside run, selectedTime is the adapter's property: the chosen time stays when
                    // the day has it (an edited schedule opens at its saved time), else the first slot.
                    if (!data.isNullOrEmpty() && isCheckDay) {
                        view?.findViewById<AppCompatButton?>(R.id.btn_next)?.isEnabled = true
                        selectedTime = data.find { Utils.getDisplayTime(it.hour) == Utils.getDisplayTime(selectedTime) }?.hour ?: data[0].hour
                    } else {
                        view?.findViewById<AppCompatButton?>(R.id.btn_next)?.isEnabled = false
                    }
                    updateAdapter(data)

                    // Scrolls the strip to whichever slot ends up selected, matching hours by
                    // their display form.
                    val selected = data.find { Utils.getDisplayTime(it.hour) == Utils.getDisplayTime(selectedTime) }
                    view?.findViewById<RecyclerView?>(R.id.rvAvailableTime)
                        ?.scrollToPosition(data.indexOf(selected))
                }
                timeScheduleAdapter.notifyDataSetChanged()
            }

            // Converts each suggested day's milliseconds (0 when missing) into a Date and replaces
            // the grid's contents wholesale.
            suggestionDate.observe(viewLifecycleOwner) { listDay ->
                val days = arrayListOf<Date>()
                listDay.orEmpty().forEach {
                    val date = Date()
                    date.time = it.miliseconds ?: 0
                    days.add(date)
                }

                suggestedDatesAdapter.days.clear()
                suggestedDatesAdapter.days.addAll(days)
                suggestedDatesAdapter.notifyDataSetChanged()

            }

            // First load for the selected day or today: slots go through the fragment's view
            // model, while available dates go through the base view model.
            val subscription = baseViewModel.subscriptionObs.value
            val location = subscription?.address?.location?.location
            val categotyId = subscription?.mainCategories.getDefault().toString()
            getAvailableTime(
                    categotyId,
                    if (selectedTime != null) Utils.convertStringDateTime(selectedTime!!) else Calendar.getInstance().timeInMillis,
                    location?.latitude.toString(),
                    location?.longitude.toString()
            )
            baseViewModel.getAvailableDate(
                categotyId,
                if (selectedTime != null) Utils.convertStringDateTime(selectedTime!!) else Calendar.getInstance().timeInMillis,
                location?.latitude.toString(),
                location?.longitude.toString()
            )
            // Whenever order-slot data is bound, the slots are refreshed using the subscription's
            // category, its location and the selected area.
            onBindUpdateOrderSlotData {
                updateAvailableTime(
                    it,
                    categotyId, location, baseViewModel.selectedArea
                )
            }
        }
    }

    /**
     * Reloads slots for the new day and highlights that day in the suggestion grid. Only a user
     * click on a non-edited schedule resets the choice to the first slot; runCatching absorbs the
     * index error when mDays is empty.
     */
    fun handleAfterChangeDay(
        calendar: Calendar?,
        isEditSchedule: Boolean = false,
        isFromClick: Boolean = true
    ) {
        onResetTime(calendar?.timeInMillis)
        suggestedDatesAdapter.updateAdapter(selectedDate = calendar)
        if (isFromClick && !isEditSchedule) {
            runCatching {
                timeScheduleAdapter.selectedTime = timeScheduleAdapter.mDays[0].hour
                view?.findViewById<RecyclerView?>(R.id.rvAvailableTime)?.scrollToPosition(0)
            }
        }
    }

    private fun initAvailableTimeRv() {
        view?.findViewById<RecyclerView>(R.id.rvAvailableTime)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The callback enables Next as soon as the user taps a slot. The time zone comes from
            // the base view model's selected zone id.
            timeScheduleAdapter = TimeScheduleAdapter(
                selectedTime,
                baseViewModel.selectedTimeZoneId
                    .getDefaultTimeZone(), {
                    view?.findViewById<AppCompatButton?>(R.id.btn_next)?.isEnabled = true
                }
            )

            adapter = timeScheduleAdapter
            // Mirrors the horizontal padding for right-to-left layouts: 12dp on the leading side
            // and 20dp on the trailing side in either direction.
            if (Utils.isLTR(requireContext())) {
                setPadding(12.getDp(), 16.getDp(), 20.getDp(), 28.getDp())
            } else {
                setPadding(20.getDp(), 16.getDp(), 12.getDp(), 28.getDp())
            }
        }
    }

    /**
     * A missing location yields the string "null" for latitude and longitude, because Kotlin's
     * toString on a null receiver returns that text.
     */
    private fun onResetTime(it: Long?) {
        val subscription = baseViewModel.subscriptionObs.value
        val location = subscription?.address?.location?.location
        viewModel.getAvailableTime(
            subscription?.mainCategories.getDefault().toString(),
            it,
            location?.latitude.toString(),
            location?.longitude.toString()
        )
    }

    private fun initSuggestDateRv() {
        view?.findViewById<RecyclerView?>(R.id.suggestion_calendar_grid)?.run {
            // Suggested days are laid out six per row.
            layoutManager =
                GridLayoutManager(context, 6)
            // Choosing a suggested day reloads its slots and mirrors the choice into the month
            // calendar. It then selects the first slot, with runCatching covering an empty slot
            // list.
            suggestedDatesAdapter =
                CalendarAdapter(
                    arrayListOf(),
                    Calendar.getInstance() ?: Calendar.getInstance(),
                    arrayOf(),
                    isSuggestionDay = true,
                    onDateSelected = {
                        onResetTime(it.timeInMillis)
                        view?.findViewById<CalendarView?>(R.id.calendar_view)
                            ?.onSelectedCalendar(isSelectedSuggestionDate = true, calendar = it)
                        runCatching {
                            timeScheduleAdapter.selectedTime = timeScheduleAdapter.mDays[0].hour
                            view?.findViewById<RecyclerView?>(R.id.rvAvailableTime)
                                ?.scrollToPosition(0)
                        }
                    }
                )
            adapter = suggestedDatesAdapter
        }
    }

    /**
     * True only when another schedule of this car, with a different id, falls on the same local
     * dd-MM-yyyy day. The schedule being edited never blocks its own day, and no match gives
     * false.
     */
    private fun hasScheduleInDay(calendar: Calendar, schedule: Subscription.SubscriptionSchedule?) =
        getListScheduled().find {
            Utils.parseTimeUTCToLocal(it.date ?: "", "dd-MM-yyyy") == Utils.formatDateTime(
                calendar.timeInMillis,
                "dd-MM-yyyy"
            )
        }?.run {
            this.id != schedule?.id
        } ?: false

    /**
     * Finds the car whose id, or carId when id is empty, equals the requested schedule's car id;
     * with no match the list is empty.
     */
    private fun getListScheduled(): ArrayList<Subscription.SubscriptionSchedule> =
        baseViewModel.subscriptionObs.value?.cars?.find {
            (if (it.id.isNotEmpty()) it.id else it.carId) == baseViewModel.requestedScheduleData?.first?.id.getDefault()
        }?.schedules ?: arrayListOf()

    /**
     * A location change is pushed to the parent as an address-only schedule update, then
     * navigation follows the same subId rule as Next.
     */
    override fun onLocationChange(address: Address, selectedArea: Area?) {
        super.onLocationChange(address, selectedArea)
        getParentActivity().onHandleScheduleChangeData(Subscription.SubscriptionSchedule(address = address))
        if (baseViewModel.subscriptionObs.value?.subId.getDefault().isEmpty()) {
            Timber.e("selectServicesFragment")
            navController.navigate(R.id.action_selectDateTimeScheduleFragment_to_selectServicesFragment)
        } else {
            Timber.e("selectServicesMySubsFragment")
            navController.navigate(R.id.action_selectDateTimeScheduleFragment_to_selectServicesMySubsFragment)
        }
    }

    /**
     * Days already holding another schedule only show a dialog; all other days let the calendar
     * complete the selection through onSuccess.
     */
    override fun onDayClick(calendar: Calendar, onSuccess: () -> Unit) {
        val next = hasScheduleInDay(calendar, baseViewModel.findSchedule())
        if (next) {
            Utils.showDialogDateHasSchedule(requireContext(), calendar)
        } else {
            onSuccess.invoke()
        }
    }

    override fun onResume() {
        // Reset before super.onResume so any day-marking that runs during resume sees the
        // first-load state.
        isFirst = true
        super.onResume()
    }
}
