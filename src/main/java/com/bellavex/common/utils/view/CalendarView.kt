/*
 * Custom view showing a month as a 35-day grid of seven columns, whose first cell is the Tuesday
 * on or before the 1st. currentDate holds the shown month and is moved by the prev/next buttons,
 * onNextMonth and onSelectedCalendar. updateCalendar rebuilds the adapter's day list and the month
 * title from it. onCreatedView must run before any update call, since it creates mAdapter. Day
 * clicks go from the adapter to the registered OnCalendarListener, and adapter selections are
 * stored in dateSelected and reported through onChangeDateSelected.
 */
package com.bellavex.common.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.schedule.CalendarAdapter
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle), CalendarAdapter.OnDayClickListener {
    /**
     * Month being shown; its day-of-month does not affect the grid because updateCalendar works on
     * a copy moved to the 1st.
     */
    private val currentDate = Calendar.getInstance()
    private var dateSelected: Calendar = Calendar.getInstance()
    lateinit var mAdapter: CalendarAdapter
    /**
     * Stored by updateSpecialDay and reused by onNextMonth when selectability is recomputed for a
     * new month.
     */
    private var isFirst = true
    private var onCalendarListener: OnCalendarListener? = null
    var onChangeDateSelected: ((day: Calendar) -> Unit)? = null

    override fun getLayout() = R.layout.calendar_view

    override fun onCreatedView() {
        super.onCreatedView()
        findViewById<ImageView>(R.id.calendar_next_button).setOnDelayClickListener {
            currentDate.add(Calendar.MONTH, 1)
            updateCalendar()
        }
        findViewById<ImageView>(R.id.calendar_prev_button).setOnDelayClickListener {
            currentDate.add(Calendar.MONTH, -1)
            updateCalendar()
        }
        findViewById<RecyclerView>(R.id.calendar_grid)?.apply {
            val mContext = context
            val days = context.resources.getStringArray(R.array.days_off_week)
            // DAYS_COUNT / 5 gives 7 columns, so the 35 cells form five week rows.
            layoutManager = GridLayoutManager(mContext, DAYS_COUNT / 5)
            // The onDateSelected callback keeps dateSelected in step, so later updateCalendar
            // calls hand the same selection back to the adapter.
            mAdapter = CalendarAdapter(ArrayList(), dateSelected ?: Calendar.getInstance(), days, dayClickListener = this@CalendarView, onDateSelected = { day ->
                dateSelected = day
                onChangeDateSelected?.invoke(dateSelected)
            })
            adapter = mAdapter
        }
    }

    /**
     * A null nextSchedule keeps the adapter's previous value, but a null currentLanguage
     * overwrites it with null.
     */
    fun updateCalendar(startDate: Long? = null, currentLanguage: String? = null, nextSchedule: Long? = null) {
        startDate?.let {
            currentDate.timeInMillis = it
        }
        val listDay = ArrayList<Date>()
        (currentDate.clone() as Calendar).let { calendar ->
            calendar.set(Calendar.DATE, 1)
            // Grid rows start on Tuesday
            val day = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> 8
                Calendar.MONDAY -> 9
                else -> calendar.get(Calendar.DAY_OF_WEEK)
            }
            // Example: a 1st on Monday maps to 9 and steps back 6 days to the previous Tuesday; a
            // 1st on Saturday maps to 7 and steps back 4.
            calendar.add(Calendar.DATE, -(day - 3))

            while (listDay.size < DAYS_COUNT) {
                listDay.add(calendar.time)
                calendar.add(Calendar.DATE, 1)
            }
        }

        // The adapter's own list is cleared and refilled in place rather than replaced.
        mAdapter.days.clear()
        mAdapter.days.addAll(listDay)
        mAdapter.selectedDate = dateSelected
        mAdapter.selectedMonth = currentDate
        mAdapter.currentLanguage = currentLanguage
        mAdapter.nextSchedule = nextSchedule ?: mAdapter.nextSchedule
        mAdapter.mListDayScheduled = mAdapter.mListDayScheduled
        mAdapter.notifyDataSetChanged()
        // The title is formatted in the device locale, such as the full month name followed by the
        // year.
        SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .run {
                    findViewById<TextView>(R.id.tv_calendar_date)?.text = format(currentDate.time)
                }
    }

    /**
     * Replaces the adapter's schedule and day-off data, with null lists becoming empty, then
     * recomputes which shown days are selectable, redraws and calls onSuccess.
     */
    fun updateSpecialDay(listDateSchedules: ArrayList<String>, listSchedules: ArrayList<Subscription.SubscriptionSchedule>? = arrayListOf(),
                         listDayOff: ArrayList<String>? = arrayListOf(), isEditSchedule: Boolean? = null, isFirst: Boolean? = null, onSuccess: (() -> Unit)? = null) {
        this.isFirst = getDefault(isFirst)
        mAdapter.mListDayScheduled = listDateSchedules
        mAdapter.mListScheduled = listSchedules ?: arrayListOf()
        mAdapter.isEditSchedule = getDefault(isEditSchedule)
        mAdapter.mListDayOff = listDayOff ?: arrayListOf()
        // Receives the raw isFirst argument, which may be null, while the field above keeps the
        // getDefault result.
        mAdapter.setDayAbleSelect(mAdapter.days, isFirst)
        mAdapter.notifyDataSetChanged()
        onSuccess?.invoke()
    }

    /**
     * A time string only updates dateSelected; the adapter's highlighted date changes only on the
     * suggestion path below.
     */
    fun onSelectedCalendar(time: String? = null, isSelectedSuggestionDate: Boolean = false, calendar: Calendar? = null) {
        time?.let {
            Calendar.getInstance().apply {
                timeInMillis = Utils.convertStringDateTime(it)
            }.run {
                dateSelected = this
            }
        }

        if (isSelectedSuggestionDate) {
            (calendar ?: Calendar.getInstance()).let { cal ->
                val month = cal.get(Calendar.MONTH)
                val year = cal.get(Calendar.YEAR)
                // Month and year are compared and copied; the day moves to the 1st of that month.
                if (currentDate.get(Calendar.MONTH) != month || currentDate.get(Calendar.YEAR) != year) {
                    currentDate.set(year, month, 1)
                    updateCalendar()
                }
                // The adapter highlights cal, which is the current moment when no calendar is
                // passed, not the parsed dateSelected.
                mAdapter.selectedDate = cal
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    fun setCalendarListener(listener: OnCalendarListener) {
        this.onCalendarListener = listener
    }

    /**
     * With no listener registered, the click is dropped and onSuccess is never called.
     */
    override fun onDayClick(calendar: Calendar, onSuccess: () -> Unit) {
        onCalendarListener?.onDayClick(calendar, onSuccess)
    }

    override fun onNextMonth() {
        currentDate.add(Calendar.MONTH, 1)
        updateCalendar()
        // Needed because updateCalendar has just replaced the days whose selectability was
        // computed earlier.
        mAdapter.setDayAbleSelect(mAdapter.days, isFirst)
    }

    interface OnCalendarListener {
        fun onDayClick(calendar: Calendar, onSuccess: () -> Unit)
    }

    companion object {
        /**
         * Five weeks of seven days.
         */
        private const val DAYS_COUNT = 35
    }
}
