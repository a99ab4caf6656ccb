/*
 * Lists the available hours of a schedule as selectable time items, showing each
 * ScheduleSettings.Hour as a time formatted for timeZoneId and uppercased. Each bind sets
 * selection, enabled state, fading and edge padding from the entry. Taps on selectable hours go to
 * onClickItem, and since the adapter never changes isSelected, a new selection appears only after
 * mTimes is updated and rebound.
 */
package com.bellavex.common.customize.datetimepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.extension.getDimension
import com.bellavex.common.model.ScheduleSettings
import com.bellavex.common.utils.Utils
import java.util.Locale

class TimeAvailableAdapter(
        var mTimes: ArrayList<ScheduleSettings.Hour>,
    var timeZoneId: String,
    private val onClickItem: (item: ScheduleSettings.Hour) -> Unit
) : RecyclerView.Adapter<TimeAvailableAdapter.TimeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        return TimeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pick_time_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return mTimes.size
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        if (position < itemCount) {
            holder.bindData(mTimes[position], position)
        }
    }

    inner class TimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindData(time: ScheduleSettings.Hour, position: Int) {
            with(itemView) {
                // Uppercasing uses the device's default locale, not timeZoneId.
                findViewById<AppCompatTextView>(R.id.tvTime)?.text = Utils.getDisplayTimeWithTimeZone(time.hour, timeZoneId = timeZoneId).uppercase(Locale.getDefault())
                // Selection is set on the text view only, whereas the date strip marks the whole
                // item.
                findViewById<AppCompatTextView>(R.id.tvTime)?.isSelected = time.isSelected
                // Same edge padding as the date strip: 24dp before the first item, 12dp before the
                // others and 24dp after the last, mirrored in RTL.
                if (Utils.isLTR(context)) {
                    setPadding(getDimension(itemView, if (position == 0) R.dimen.dp_24 else R.dimen.dp_12), 0,
                        if (position == itemCount - 1) getDimension(itemView, R.dimen.dp_24) else 0, 0)
                } else {
                    setPadding(if (position == itemCount - 1) getDimension(itemView, R.dimen.dp_24) else 0, 0,
                        getDimension(itemView, if (position == 0) R.dimen.dp_24 else R.dimen.dp_12), 0)
                }

                // A null off counts as available; only an explicit true disables and fades the
                // hour.
                isEnabled = time.off != true
                alpha = if (time.off == true) 0.5f else 1f
                // Clicks on the selected hour or on an off hour do nothing.
                setOnClickListener {
                    if (!time.isSelected && time.off != true)
                    onClickItem(time)
                }
            }
        }
    }
}
