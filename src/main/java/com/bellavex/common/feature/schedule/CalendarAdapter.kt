/*
 * Renders a month of days as a RecyclerView grid and lets the user pick one date. Each cell is
 * styled by a fixed priority: off day, then the available selected day, then an already scheduled
 * day, then an ordinary day that is enabled or dimmed by availability. A day is available when it
 * falls between today and either nextSchedule or one month from now minus a day. Days are compared
 * by their day-of-year, shifted by 365 for the following year. setDayAbleSelect picks the first
 * free day, or asks the listener for the next month. Every selection, by click or by code, goes
 * through handleDaySelect, which redraws all cells and reports the date through onDateSelected.
 */
package com.bellavex.common.feature.schedule

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.SquareTextView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarAdapter(
    var days: ArrayList<Date>,
    var selectedDate: Calendar,
    private var mDay: Array<String> = arrayOf(),
    var mListDayScheduled: ArrayList<String> = arrayListOf(),
    var mListScheduled: ArrayList<Subscription.SubscriptionSchedule>? = arrayListOf(),
    var mListDayOff: ArrayList<String> = arrayListOf(),
    var currentLanguage: String? = null,
    var nextSchedule: Long? = null,
    var isEditSchedule: Boolean? = null,
    var isSuggestionDay: Boolean? = false,
    var initDate: Calendar? = null,
    var dayClickListener: OnDayClickListener? = null,
    var onDateSelected: (Calendar) -> Unit,
) : RecyclerView.Adapter<CalendarAdapter.VehicleViewHolder>() {
    var selectedMonth: Calendar = Calendar.getInstance()

    /**
     * Stores the new date before notifyDataSetChanged so that the redraw already highlights it,
     * then passes it to the caller's callback.
     */
    fun handleDaySelect(selectedCal: Calendar) {
        selectedDate = selectedCal
        notifyDataSetChanged()
        onDateSelected(selectedDate)
    }

    /**
     * Walks the given days (which shadow the field) and stops at the first one that is available,
     * not scheduled and not an off day. With isFirst it either selects that day or, while editing,
     * keeps the current selection and records it in initDate. If the walk reaches the last entry
     * without a match, onNextMonth is called. An empty list does nothing.
     */
    fun setDayAbleSelect(days: ArrayList<Date>, isFirst: Boolean?) {
        days.forEach { value ->
            val selectedCal = Calendar.getInstance().apply { timeInMillis = value.time }
            // For today the calendar is moved three hours ahead, so isAvailable below is told not
            // to add the hours a second time.
            val currentTime = if (Utils.isToday(selectedCal.timeInMillis)) {
                selectedCal.apply { add(Calendar.HOUR_OF_DAY, 3) }
            } else selectedCal
            val hasScheduled = checkDayHasScheduled(currentTime)
            if (isAvailable(currentTime, false) && !hasScheduled && !isOffDay(currentTime)) {
                if (isFirst.getDefault()) {
                    if (!isEditSchedule.getDefault()) selectedDate = currentTime
                    else initDate = selectedDate
                    onDateSelected(selectedDate)
                }
                return
            } else if (days[days.size - 1] == value) {
                dayClickListener?.onNextMonth()
            }
        }
    }

    private fun isOffDay(calendar: Calendar): Boolean {
        // Each entry is converted from a UTC string to a local dd-MM-yyyy date and compared with
        // the cell's date in the same format.
        return mListDayOff.any {
            Utils.parseTimeUTCToLocal(it.getDefault(), "dd-MM-yyyy") == Utils.formatDateTime(calendar.timeInMillis, "dd-MM-yyyy")

        }
    }


    /**
     * For today, the cell is rejected when adding three hours crosses midnight. For example, 22:00
     * plus 3 h is 01:00 the next day, so the result is false. Otherwise the day must lie between
     * today's day-of-year and getMaxAvailableDate, inclusive.
     */
    private fun isAvailable(viewCalendar: Calendar, needAddHour: Boolean = true): Boolean {
        val isToday = Utils.isToday(viewCalendar.timeInMillis)
        if (isToday) {
            val initDay = Calendar.getInstance().apply { timeInMillis = viewCalendar.timeInMillis }
            if (needAddHour) initDay.add(Calendar.HOUR_OF_DAY, 3)
            if (!Utils.isSameDateCalendar(viewCalendar, initDay)) {
                return false
            }
        }

        val isAfterCurrentDay = getRealDate(viewCalendar) >= Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val isBeforeMaxAvailableDate = getRealDate(viewCalendar) <= getMaxAvailableDate()

        return isAfterCurrentDay && isBeforeMaxAvailableDate
    }

    private fun compareDay(value1: Calendar, value2: Calendar): Boolean {
        // Only the two-digit day of the month is compared, not the month or the year.
        return Utils.formatDateTime(value1.timeInMillis, "dd") == Utils.formatDateTime(value2.timeInMillis, "dd")
    }

    // Day of year, shifted by 365 for dates in a later year than the current one
    private fun getRealDate(cal: Calendar): Int {
        // Example: 31 December of the current year gives 365, and 1 January of the next year gives
        // 365 + 1 = 366, so the two order correctly across the year end.
        return (if (cal.get(Calendar.YEAR) > Calendar.getInstance().get(Calendar.YEAR)) 365 else 0) + cal.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Without nextSchedule the limit is one month ahead minus one day; for example, 10 March gives
     * 9 April. With nextSchedule, that timestamp itself is the last available day.
     */
    private fun getMaxAvailableDate(): Int {
        val maxCalendar = Calendar.getInstance()
        if (nextSchedule != null) {
            maxCalendar.timeInMillis = nextSchedule ?: maxCalendar.timeInMillis
        } else {
            maxCalendar.add(Calendar.MONTH, 1)
            maxCalendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return getRealDate(maxCalendar)
    }

    private fun checkIsSundaySelected(calendar: Calendar): Boolean {
        return calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
    }

    private fun checkDayHasScheduled(calendar: Calendar): Boolean {
        // Uses the same UTC-to-local dd-MM-yyyy comparison as isOffDay, but against the scheduled
        // days.
        return mListDayScheduled.any {
            Utils.parseTimeUTCToLocal(it.getDefault(), "dd-MM-yyyy") == Utils.formatDateTime(calendar.timeInMillis, "dd-MM-yyyy")
        }
    }

    /**
     * A null argument keeps the current value. The days list is refilled in place rather than
     * replaced, then every cell is redrawn.
     */
    fun updateAdapter(days: ArrayList<Date>? = null, selectedDate: Calendar? = null, selectedMonth: Calendar? = null) {
        days?.apply {
            this@CalendarAdapter.days.clear()
            this@CalendarAdapter.days.addAll(this)
        }
        this@CalendarAdapter.selectedDate = selectedDate ?: this@CalendarAdapter.selectedDate
        this@CalendarAdapter.selectedMonth = selectedMonth ?: this@CalendarAdapter.selectedMonth
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.control_calendar_day, parent, false)
        return VehicleViewHolder(view)
    }

    override fun getItemCount() = days.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(position)
    }


    /**
     * Binds one date cell. Because views are recycled, every branch must set enabled state,
     * background, alpha and text colours again, or a reused view keeps the previous cell's look.
     */
    inner class VehicleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val date = days[position]
            val calendar = Calendar.getInstance().apply { timeInMillis = date.time }
            itemView.findViewById<SquareTextView>(R.id.tvDate)?.let { tvDate ->
                tvDate.setBackgroundResource(0)

                // Off days come first, so a day that is both off and selected still renders as
                // disabled.
                if (isOffDay(calendar)) {
                    itemView.isEnabled = false
                    tvDate.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_disable_date)
                    tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_bg_disable))
                    tvDate.alpha = 1f
                    itemView.findViewById<AppCompatTextView>(R.id.tv_day_name)
                        ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_bg_disable))
                    itemView.findViewById<AppCompatTextView>(R.id.tv_day_number)
                        ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_bg_disable))
                } else if (isAvailable(calendar) && compareDay(calendar, selectedDate)) {
                    itemView.isEnabled = true
                    tvDate.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_today)
                    tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_white))
                    tvDate.alpha = 1f
                    itemView.findViewById<AppCompatTextView>(R.id.tv_day_name)
                        ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_white))
                    itemView.findViewById<AppCompatTextView>(R.id.tv_day_number)
                        ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_white))

                } else if (checkDayHasScheduled(calendar)) {
                    tvDate.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_has_scheduled)
                    tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_white))
                    tvDate.alpha = 1f
                    itemView.isEnabled = true

                    // When the scheduled day matches initDate, it is restyled as an ordinary day.
                    // It is enabled or dimmed by availability like any other day.
                    if (initDate != null && compareDay(calendar, initDate!!)) {
                        if (!isAvailable(calendar)) {
                            itemView.isEnabled = false
                            tvDate.alpha = 0.32f
                        } else {
                            itemView.isEnabled = true
                            tvDate.alpha = 1f
                        }
                        tvDate.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_normal_date)
                        tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.defaultTitleColor))
                        itemView.findViewById<AppCompatTextView>(R.id.tv_day_name)
                            ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.defaultTitleColor))
                        itemView.findViewById<AppCompatTextView>(R.id.tv_day_number)
                            ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.defaultTitleColor))
                    }
                } else {
                    if (!isAvailable(calendar)) {
                        itemView.isEnabled = false
                        tvDate.alpha = 0.32f
                    } else {
                        itemView.isEnabled = true
                        tvDate.alpha = 1f
                    }
                    tvDate.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_normal_date)
                    tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.defaultTitleColor))
                    itemView.findViewById<AppCompatTextView>(R.id.tv_day_name)
                        ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.defaultTitleColor))
                    itemView.findViewById<AppCompatTextView>(R.id.tv_day_number)
                        ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.defaultTitleColor))
                }
                tvDate.setTypeface(null, Typeface.NORMAL)

                tvDate.text = date.date.toString()
                // In suggestion mode the weekday name and number move into ln_container and the
                // square text is blanked. In the other mode the container is hidden so recycled
                // cells do not keep it.
                if (isSuggestionDay == true) {
                    itemView.findViewById<LinearLayout>(R.id.ln_container)?.visible()
                    itemView.findViewById<AppCompatTextView>(R.id.tv_day_name)?.text = SimpleDateFormat("EEE", Locale.getDefault()).format(date)
                    itemView.findViewById<AppCompatTextView>(R.id.tv_day_number)?.text = date.date.toString()
                    tvDate.text = ""
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ln_container)?.gone()
                }
            }

            // currentLanguage selects the locale for weekday names and falls back to "en" when
            // null.
            val symbols = DateFormatSymbols(Locale(currentLanguage ?: "en"))
            val weekDays: Array<String> = symbols.shortWeekdays
            itemView.findViewById<AppCompatTextView>(R.id.tv_day_of_week)?.let { tvDayOfWeek ->
                tvDayOfWeek.visible(mDay.size == 7 && position < 7)
                tvDayOfWeek.findViewById<SquareTextView>(R.id.tvDate)?.visible(position > 6)

                if (position < 7 && mDay.size == 7) {
                    // shortWeekdays is indexed by the Calendar.DAY_OF_WEEK constants, so this
                    // highlights the header whose label equals the selected date's weekday in that
                    // locale.
                    tvDayOfWeek.isSelected = mDay[position] == weekDays[selectedDate.get(Calendar.DAY_OF_WEEK)]
                    tvDayOfWeek.text = mDay[position]
                }
            }

            // In suggestion mode an available day is selected at once. Otherwise the listener
            // decides and commits through onSuccess. With no listener, the click selects nothing.
            itemView.setOnDelayClickListener {
                if (isSuggestionDay.getDefault()) {
                    if (isAvailable(calendar)) {
                        handleDaySelect(calendar)
                    }
                } else {
                    dayClickListener?.onDayClick(calendar) {
                        handleDaySelect(calendar)
                    }
                }
            }
        }
    }

    /**
     * Lets the host approve a tapped day by invoking onSuccess, which then runs handleDaySelect.
     * onNextMonth is called by setDayAbleSelect when no selectable day remains in the given list.
     */
    interface OnDayClickListener {
        fun onDayClick(calendar: Calendar, onSuccess: () -> Unit)
        fun onNextMonth()
    }
}
