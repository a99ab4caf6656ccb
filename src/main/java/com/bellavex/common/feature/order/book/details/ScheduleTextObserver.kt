/*
 * Updates the schedule section of the order details screen whenever the placed-schedule text
 * changes. With exactly one car, non-empty text shows the schedule block and hides the flexi,
 * future-schedule, date-time and date picker views, then forwards the schedule to the order view
 * model. Empty text restores those views, subject to the category settings. With any other car
 * count, including no car list at all, the schedule block and the flexi and ninja recommendations
 * are hidden and no schedule is marked as placed.
 */
package com.bellavex.common.feature.order.book.details

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.bellavex.common.R
import com.bellavex.common.customize.SelectorLayout
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.OrderViewModel
import com.bellavex.common.model.Category
import com.bellavex.common.model.Subscription

class ScheduleTextObserver(
    private val orderViewModel: OrderViewModel,
    private val category: Category?,
    private val fragment: BookOrderDetailsFragment
) : Observer<String> {
    override fun onChanged(text: String) {
        // Place schedule is only available when exactly one car is selected
        if (fragment.baseViewModel.cars.value?.size == 1) {
            fragment.view?.findViewById<LinearLayout>(R.id.ln_your_schedule)?.visible(text.isNotEmpty())
            fragment.view?.findViewById<SelectorLayout>(R.id.selector_flexi_order)?.visible(
                if (text.isEmpty()) {
                    !getDefault((category?.settings?.isDisabledFlexi()))
                } else false)
            fragment.view?.findViewById<LinearLayout>(R.id.btn_schedule_for_future)?.visible(
                if (text.isEmpty()) {
                    // The future-schedule button also stays hidden for staff users, even when the
                    // category allows scheduling.
                    !getDefault((category?.settings?.isDisabledSchedule())) && !fragment.baseConfig.isFromStaff
                } else false)
            fragment.view?.findViewById<SelectorLayout>(R.id.selector_date_time)?.visible(
                if (text.isEmpty()) {
                    true
                } else false)
            fragment.view?.findViewById<LinearLayout>(R.id.date_picker_layout)?.visible(
                if (text.isEmpty()) {
                    true
                } else false)
            // isPlaceSchedule mirrors whether text is present. ScheduleTypeObserver reads it to
            // decide whether continue is allowed for flexible types.
            fragment.baseViewModel.isPlaceSchedule = text.isNotEmpty()
            if (text.isNotEmpty()) {
                val scheduleData = Subscription.SubscriptionSchedule(
                    date = text,
                    address = orderViewModel.address
                )
                // The schedule takes its id from the second value of requestedScheduleData. It is
                // sent only when the first value is present, using that value's id, and isRepeat
                // is stored as 1 or 0.
                orderViewModel.requestedScheduleData.let {
                    scheduleData.isEditing = false
                    scheduleData.isRepeat = if (fragment.baseViewModel.isRepeat()) 1 else 0
                    scheduleData.id = it.value?.second
                    it.value?.first?.let { first ->
                        orderViewModel.onScheduleData(first.id, scheduleData)
                    }
                }
            }
        } else {
            fragment.view?.findViewById<LinearLayout>(R.id.ln_your_schedule)?.gone()
            fragment.hideRecommendNinjaAndFlexi()
            fragment.baseViewModel.isPlaceSchedule = false
        }
    }
}
