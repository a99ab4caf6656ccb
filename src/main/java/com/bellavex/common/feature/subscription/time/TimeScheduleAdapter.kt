/*
 * Shows time slots as checkable rows and tracks the chosen hour string in `selectedTime`. A tap
 * stores that row's hour and redraws the list. When a matching row is bound, `onItemSelected` is
 * called, so the callback runs on every rebind of that row and not only on taps.
 */
package com.bellavex.common.feature.subscription.time

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout

import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.model.Day
import com.bellavex.common.utils.Utils

class TimeScheduleAdapter(
    var selectedTime: String? = null,
    var timeZoneId: String,
    private val onItemSelected: ((day: Day) -> Unit),
) : BaseAdapter() {
    val mDays = mutableListOf<Day>()

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return parent.inflateLayout(R.layout.item_time_schedule)
    }

    override fun bindViewHolder(view: View, position: Int) {
        val item = mDays[position]

        // Compares the display forms from `Utils.getDisplayTime`, so two raw hour strings that
        // display the same way both count as selected.
        val selected =
            (Utils.getDisplayTime(item.hour) == Utils.getDisplayTime(selectedTime))

        view.findViewById<CheckBox>(R.id.tv_time)?.let {
            it.text = Utils.getDisplayTimeWithTimeZone(item.hour, timeZoneId = timeZoneId)
                .toUpperCase()
            it.isChecked = selected
            // Disabled checkboxes are drawn at half opacity.
            it.alpha = if (!it.isEnabled) .5f else 1f
        }

        view.findViewById<CheckBox>(R.id.tv_time).setOnClickListener {
            selectedTime = item.hour
            notifyDataSetChanged()
        }

        view.findViewById<RelativeLayout>(
            R.id.root_view,
        )?.isSelected = selected

        if (selected) {
            onItemSelected(item)
        }
    }

    /**
     * Matches on the raw hour string, not the display form. Falls back to the first slot, then to
     * an empty `Day` when the list is empty.
     */
    fun getSelectedTime(): Day {
        return mDays.firstOrNull { it.hour == selectedTime } ?: mDays.getOrNull(0)
            ?: Day()
    }

    fun updateAdapter(mDays: List<Day>) {
        // Defaults the selection to the first slot only when nothing was chosen before. An
        // existing choice is kept even if the new list lacks it.
        if (this.selectedTime == null && mDays.isNotEmpty())
            this.selectedTime = mDays[0].hour
        this.mDays.clear()
        this.mDays.addAll(mDays)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDays.size
    }
}
