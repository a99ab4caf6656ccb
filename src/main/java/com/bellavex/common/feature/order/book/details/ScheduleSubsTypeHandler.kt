/*
 * Handles edit and delete actions from the subscription schedule settings view for one car and one
 * schedule. Edit marks the schedule as being edited, hands it to the base view model and then
 * opens the date-time selection screen. Delete asks the base view model to remove the schedule
 * and, on success, resets the order back to plain date-time scheduling. Other action types do
 * nothing.
 */
package com.bellavex.common.feature.order.book.details

import android.os.Bundle
import android.os.Handler
import com.bellavex.common.R
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.Utils
import java.util.Calendar

class ScheduleSubsTypeHandler(
    private val fragment: BookOrderDetailsFragment
) : (Subscription.SubscriptionCar, Subscription.SubscriptionSchedule, ScheduleSubSettingsView.ScheduleSubsType) -> Unit {
    override fun invoke(car: Subscription.SubscriptionCar, item: Subscription.SubscriptionSchedule, type: ScheduleSubSettingsView.ScheduleSubsType) {
        when (type) {
            ScheduleSubSettingsView.ScheduleSubsType.EDIT -> {
                item.isEditSchedule = true
                fragment.baseViewModel.onScheduleData(car.id, item)
                // Navigation runs 100 ms after onScheduleData has been called, on the looper of
                // the calling thread.
                Handler().postDelayed({
                    fragment.navController.navigate(R.id.action_bookOrderDetailsFragment_to_selectDateTimeFragment,
                        Bundle().apply {
                            // The start-day and current-date extras are added only when the
                            // subscription has a nextRepeat value; the car, schedule id and repeat
                            // flag are always passed.
                            fragment.baseViewModel.subscriptionObs.value?.nextRepeat?.let {
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = Utils.convertStringDateTime(fragment.baseViewModel.subscriptionObs.value?.nextRepeat)
                                putLong("KEY_START_DAY_MILLIS", calendar.timeInMillis)
                                putString("KEY_CURRENT_DATE_SELECTED", item.date)
                            }
                            putParcelable("KEY_SUBSCRIPTION_CAR", car)
                            putString("KEY_SUBSCRIPTION_SCHEDULE", getDefault(item.id))
                            putBoolean("KEY_SUBSCRIPTION_SCHEDULE_REPEAT", isTrue(item.isRepeat))
                        })
                }, 100L)
            }
            ScheduleSubSettingsView.ScheduleSubsType.DELETE_SCHEDULE -> {
                // runCatching swallows any exception thrown while starting the delete, so such a
                // failure leaves the screen unchanged and runs no reset.
                runCatching {
                    fragment.baseViewModel.onDeleteSchedule(car.id, item, onSuccess = {
                        // trigger reset default flexi
                        fragment.baseViewModel.isPlaceSchedule = false
                        fragment.viewModel.onFlexTimeChanged(OrderBody.ScheduleType.DATE_TIME)
                        fragment.baseViewModel.setTimeScheduleSelected("")
                    })
                }
            }
            else -> {}
        }
    }
}
