/*
 * Applies a change of schedule type to the order details screen. It sets whether continue is
 * allowed and shows either the date-time or the flexi section. It then syncs the two selector
 * radio buttons and the before/after labels, and resets ninja selections for flexible orders. It
 * finally calls onChangeData.
 */
package com.bellavex.common.feature.order.book.details

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.bellavex.common.R
import com.bellavex.common.customize.SelectorLayout
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.request.OrderBody

class ScheduleTypeObserver(
    private val detailsViewModel: BookOrderDetailsViewModel,
    private val fragment: BookOrderDetailsFragment
) : Observer<OrderBody.ScheduleType> {
    override fun onChanged(type: OrderBody.ScheduleType) {
        // trigger change continue button
        val dateTime = type == OrderBody.ScheduleType.DATE_TIME
        if (dateTime) {
            fragment.parentActivity.onChangeContinueStatus(true)
            fragment.onShowDateTime()
        } else {
            // For a flexible type, continue is allowed when a schedule is placed; otherwise it is
            // allowed only when the before or after window is enabled in the selected time zone.
            if (getDefault(fragment.baseViewModel.isPlaceSchedule)) {
                fragment.parentActivity.onChangeContinueStatus(true)
            } else {
                fragment.parentActivity.onChangeContinueStatus(
                    (getDefault(detailsViewModel.scheduleSettings.value?.isBeforeEnable(fragment.viewModel.selectedTimeZone))
                            || getDefault(detailsViewModel.scheduleSettings.value?.isAfterEnable(fragment.viewModel.selectedTimeZone)))
                )
            }
            fragment.onShowFlexi()
            // reset/clear auto selected/optional
            fragment.view?.findViewById<AppCompatTextView>(R.id.label_after_time)?.isSelected =
                (type == OrderBody.ScheduleType.FLEX_AFTER
                        && getDefault(detailsViewModel.scheduleSettings.value?.isAfterEnable(fragment.viewModel.selectedTimeZone)))
            // Like the after label above, this label is selected only when the type matches and
            // its window is enabled. For example, FLEX_AFTER with the after window enabled selects
            // the after label and clears this one.
            fragment.view?.findViewById<AppCompatTextView>(R.id.label_before_time)?.isSelected =
                (type == OrderBody.ScheduleType.FLEX_BEFORE
                        && getDefault(detailsViewModel.scheduleSettings.value?.isBeforeEnable(fragment.viewModel.selectedTimeZone)))
        }
        fragment.view?.findViewById<SelectorLayout>(R.id.selector_date_time)?.setRbSelected(dateTime)
        fragment.view?.findViewById<SelectorLayout>(R.id.selector_flexi_order)?.setRbSelected(
            !dateTime)
        // update assign ninjas
        if (!fragment.baseConfig.isFromStaff) {
            // For non-staff users, switching to flexible sets each ninja's selection to its
            // auto-assign flag. Date-time keeps the current selections but still refreshes the
            // list.
            fragment.mAssignNinjaAdapter?.run {
                isFlexOrder = !dateTime
                if (!dateTime) {
                    for (item in mNinjas) {
                        item.isSelected = item.isAutoAssign
                    }
                }
                notifyDataSetChanged()
            }
        }
        fragment.onChangeData()
    }
}
