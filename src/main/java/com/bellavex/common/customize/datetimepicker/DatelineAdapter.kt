/*
 * Shows a horizontal strip of schedule dates, one item per ScheduleSettings.DateTime in mDates,
 * each with a short weekday name and day of month read in the timeZoneId zone. onBindViewHolder
 * hands each entry to ViewHolder.bind, which uses the entry's selection and off state to set
 * colors, fading, enabled state and edge padding. Taps on selectable days go to onDateSelected.
 * The adapter never changes isSelected itself, so a new selection appears only after mDates is
 * updated and the items are rebound.
 */
package com.bellavex.common.customize.datetimepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.SquircleImageView
import com.bellavex.common.extension.getDimension
import com.bellavex.common.model.ScheduleSettings
import com.bellavex.common.utils.Utils
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DatelineAdapter(
    var mDates: ArrayList<ScheduleSettings.DateTime>,
    var currentLanguge : String? = null,
    var timeZoneId: String,
    private val onDateSelected: (item: ScheduleSettings.DateTime) -> Unit
) : RecyclerView.Adapter<DatelineAdapter.ViewHolder>() {
    companion object {
        /**
         * Short weekday names in the default locale, looked up once, in an array indexed by
         * Calendar.DAY_OF_WEEK values 1 to 7; bind builds its own names from currentLanguge
         * instead.
         */
        val WEEK_DAYS : Array<String> = DateFormatSymbols.getInstance().shortWeekdays
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.timeline_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mDates[position], position)
    }

    override fun getItemCount(): Int {
        return this.mDates.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(date: ScheduleSettings.DateTime, position: Int) {
            with(itemView) {

               // The string is parsed with a minute-precision pattern, then put into a calendar
               // set to timeZoneId so the weekday and day of month are read in that zone.
               val dateInMillis = Utils.convertStringDateTime(mDates[position].date, "yyyy-MM-dd'T'HH:mm")

                val calendar = Calendar.getInstance()

                calendar.timeZone = TimeZone.getTimeZone(timeZoneId)
                calendar.timeInMillis = dateInMillis

                // A null language falls back to English weekday names.
                val lang = currentLanguge ?: "en"
                val locale = Locale(lang)
                val dfs = DateFormatSymbols(locale)

                val weekdays = dfs.shortWeekdays

                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, which matches the
                // shortWeekdays index, so a Tuesday reads index 3.
                findViewById<AppCompatTextView>(R.id.dayView).text = weekdays[calendar.get(Calendar.DAY_OF_WEEK)]
                findViewById<AppCompatTextView>(R.id.dateView).text = "${calendar.get(Calendar.DAY_OF_MONTH)}"

                isSelected = date.isSelected
                // A null off counts as a working day; only an explicit true disables the item.
                isEnabled = date.off != true
                // The first item gets 24dp before it and the others 12dp, and the last item also
                // gets 24dp after it; in RTL the left and right values swap so spacing follows
                // reading order. With a single item, position 0 is also the last, so it gets 24dp
                // on both sides.
                if (Utils.isLTR(context)) {
                    setPadding(
                        getDimension(itemView, if (position == 0) R.dimen.dp_24 else R.dimen.dp_12), 0,
                        if (position == itemCount - 1) getDimension(itemView, R.dimen.dp_24) else 0, 0
                    )
                } else {
                    setPadding(
                        if (position == itemCount - 1) getDimension(itemView, R.dimen.dp_24) else 0, 0,
                        getDimension(itemView, if (position == 0) R.dimen.dp_24 else R.dimen.dp_12), 0
                    )
                }

                findViewById<SquircleImageView>(R.id.constraint_view)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        when {
                            // Selected is checked before off, so a selected off day still gets the
                            // accent fill.
                            date.isSelected -> R.color.colorAccent
                            date.off == true  -> R.color.color_grey_light
                            else -> R.color.white
                        }
                    )
                )
                findViewById<AppCompatTextView>(R.id.dayView)
                    ?.setTextColor(ContextCompat.getColor(context, if (date.isSelected) R.color.white else R.color.black))
                findViewById<AppCompatTextView>(R.id.dateView)
                    ?.setTextColor(ContextCompat.getColor(context, if (date.isSelected) R.color.white else R.color.black))


                alpha = if (date.off == true) 0.5f else 1f
                // Taps on the current selection or on off days are ignored.
                setOnClickListener {
                    if (!date.isSelected && date.off != true)
                    onDateSelected(date)
                }

            }
        }
    }
}
