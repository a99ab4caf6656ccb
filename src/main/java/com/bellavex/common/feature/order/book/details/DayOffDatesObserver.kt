/*
 * Reacts to a new list of schedule dates. It puts the list into the fragment's date adapter and
 * reports the dates flagged off to the base view model. When flexible ordering is enabled for the
 * selected time zone, it also turns the flexible option off if today is one of the off dates.
 */
package com.bellavex.common.feature.order.book.details

import androidx.lifecycle.Observer
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.ScheduleSettings
import com.bellavex.common.utils.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class DayOffDatesObserver(
    private val detailsViewModel: BookOrderDetailsViewModel,
    private val fragment: BookOrderDetailsFragment
) : Observer<ArrayList<ScheduleSettings.DateTime>> {
    override fun onChanged(t: ArrayList<ScheduleSettings.DateTime>?) {
        // A null list is ignored entirely, so the adapter, day-off list and flexible option keep
        // their previous state.
        t?.let {
            fragment.mDateAdapter?.apply {
                mDates = it
                notifyDataSetChanged()
            }
            val dayOffs = arrayListOf<String>()
            for (item in it) {
                if (getDefault(item.off)) {
                    dayOffs.add(getDefault(item.date))
                }
            }
            fragment.baseViewModel.setDayOff(dayOffs)
            if (getDefault(detailsViewModel.scheduleSettings.value?.isEnableFlexi(fragment.viewModel.selectedTimeZone))) {
                // Matching uses month and day only, so an entry that parses to "03/14" matches any
                // 14 March. If that entry is off, flexible is disabled and the method returns;
                // otherwise each pass calls enableFlexible(true).
                for (item in it.indices) {
                    val date = Utils.parseTimeUTCToLocal(getDefault(it[item].date), "MM/dd")
                    val simpleDateFormat = SimpleDateFormat("MM/dd", Locale.ENGLISH)
                    val calendar = Calendar.getInstance()
                    if (date?.equals(simpleDateFormat.format(calendar.time)) == true) {
                        if (getDefault(it[item].off)) {
                            fragment.enableFlexible(false)
                            return
                        }
                    }
                    fragment.enableFlexible(true)
                }
            }
        }
    }
}
