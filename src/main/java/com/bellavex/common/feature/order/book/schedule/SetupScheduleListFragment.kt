/*
 * Shows the booking flow's schedule step as a vertical list of the subscription's cars and their
 * schedules, where tapping a car or choosing edit opens the date-time picker. The picker's result
 * comes back through the shared view model's timeScheduleSelected string, which this fragment
 * turns into a SubscriptionSchedule, passes to onScheduleData, and then resets to "". Each new
 * subscription value re-marks the cars, refreshes the adapter, recalculates the amount and enables
 * Continue only when no car has isCarActive false. Continue then moves on to the payment step.
 */
package com.bellavex.common.feature.order.book.schedule

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment
import com.bellavex.common.feature.subscription.adapter.SubscriptionCarAdapter
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import java.util.Calendar

class SetupScheduleListFragment : BaseOrderFragment<EmptyViewModel>() {
    private var mScheduleFutureAdapter: SubscriptionCarAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_list_car
    }

    override fun initView() {
        super.initView()
        onStepChanged(getString(BookOrderActivity.Step.SCHEDULE.title))
        // The list is built before the observers are attached. If the subscription LiveData
        // already holds a value, its first delivery then finds mScheduleFutureAdapter set and
        // refreshes it; otherwise that refresh would be skipped.
        iniRev()
        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        baseViewModel.run {
            subscriptionObs.observe(viewLifecycleOwner) { subscription ->

                subscription?.cars?.forEach { car ->
                    car.schedules?.forEach { schedule ->
                        if (schedule.date.isNullOrEmpty()) {
                            // The flag is rewritten for each schedule, so the car's last schedule
                            // decides it. For example, schedules [dated, undated] leave isActive
                            // at 0, and a car with no schedules keeps its previous value.
                            car.isActive = 0
                            schedule.isEditing = true
                        } else {
                            car.isActive = 1
                        }
                    }
                }

                mScheduleFutureAdapter?.run {
                    this.subscription = subscription
                    notifyDataSetChanged()
                }

                val bookOrderActivity = parentActivity

                // true when no car is left without a scheduled date
                val isTimeAllSelected =
                    subscription?.cars?.firstOrNull { !it.isCarActive } == null

                // The view model keeps the same all-selected result that drives the Continue
                // button.
                baseViewModel.isPlaceSchedule = isTimeAllSelected
                onStepChanged(bookOrderActivity.getString(BookOrderActivity.Step.SCHEDULE.title))
                bookOrderActivity.onChangeContinueStatus(isTimeAllSelected)
                bookOrderActivity.run {
                    // The bottom bar gets only the cars whose isCarActive is true; a null
                    // subscription passes null.
                    setBottomCarSize(subscription?.cars?.filter { car -> car.isCarActive })
                }
                this.calculateOrderAmount()
            }
            // The amount is calculated once at setup and again on every subscription emission.
            this.calculateOrderAmount()

            this.timeScheduleSelected.observe(viewLifecycleOwner) { scheduleSelected ->
                if (scheduleSelected.isNotEmpty()) {
                    val schedule = Subscription.SubscriptionSchedule()
                    schedule.date = scheduleSelected
                    schedule.address = this.address
                    val requestedScheduleData = this.requestedScheduleData

                    schedule.run {
                        isEditing = false
                        isRepeat = when (baseViewModel.isRepeat()) {
                            true -> 1
                            else -> 0
                        }
                        // The schedule id comes from the second part of requestedScheduleData and
                        // the car from the first. If the car is null, the new schedule is dropped,
                        // but the selection is still cleared.
                        id = requestedScheduleData.value?.second
                    }
                    requestedScheduleData.value?.first?.let { carSchedule ->
                        this.onScheduleData(carSchedule.id, schedule)
                    }
                    this.setTimeScheduleSelected("")
                }
            }
        }
    }

    private fun iniRev() {
        val viewRev = requireView().findViewById<RecyclerView>(R.id.rv_schedule)
        viewRev?.run {
            // This is a snapshot taken when the list is built. The tap handler below looks cars up
            // by position in this value, not in later emissions.
            val subscription = baseViewModel.subscriptionObs.value
            subscription?.cars?.forEach { car ->
                car.schedules?.forEach { schedule ->
                    if (schedule.date.isNullOrEmpty())
                        schedule.isEditing = true
                }
            }
            this.run {
                layoutManager =
                    LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                mScheduleFutureAdapter =
                    SubscriptionCarAdapter(subscription,
                        SubscriptionCarView.Type.ORDER, true,
                        { car, position ->
                            val carSchedule = subscription?.cars?.get(position)
                            // Only the car's first schedule is checked. The picker opens only
                            // while that schedule is marked editing, and it is first reset to not
                            // editing and not repeating.
                            if (carSchedule?.schedules?.get(0)?.isEditing == true) {
                                carSchedule.schedules?.get(0)?.isEditing = false
                                carSchedule.schedules?.get(0)?.isRepeat = 0
                                navigateSelectDateTime(car, carSchedule.schedules?.get(0) ?: Subscription.SubscriptionSchedule(isRepeat = 0))
                            }
                            onStepChanged(getString(BookOrderActivity.Step.SCHEDULE.title))
                        },
                        { car, schedule, type ->
                            when (type) {
                                ScheduleSubSettingsView.ScheduleSubsType.EDIT -> {
                                    // Edit marks the schedule, registers it with the view model
                                    // for this car, and opens the picker after a 100 ms delay on
                                    // the main-thread Handler.
                                    schedule.isEditSchedule = true
                                    baseViewModel.onScheduleData(car.id, schedule)
                                    Handler().postDelayed({ navigateSelectDateTime(car, schedule) }, 100)
                                }

                                ScheduleSubSettingsView.ScheduleSubsType.DELETE_SCHEDULE -> {
                                    // After the deletion, the callback resets the pending
                                    // selection to "".
                                    baseViewModel.onDeleteSchedule(
                                        car.id,
                                        schedule
                                    ) { baseViewModel.setTimeScheduleSelected("") }
                                }
                                else -> {}
                            }
                        })
                adapter = mScheduleFutureAdapter
            }
        }
    }

    /**
     * Opens the picker with the car, the schedule id (defaulted by getDefault), its repeat flag
     * and its current date, which may be null.
     */
    fun navigateSelectDateTime(car: Subscription.SubscriptionCar, schedule: Subscription.SubscriptionSchedule){
        navController.navigate(R.id.action_setUpFixScheduleFragment_to_selectDateTimeFragment,
            Bundle().apply {
                // The start-day bound is passed only when the subscription has a nextRepeat. The
                // string is converted to milliseconds by Utils.convertStringDateTime through a
                // Calendar.
                if (baseViewModel.subscriptionObs.value?.nextRepeat != null) {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = Utils.convertStringDateTime(
                        baseViewModel.subscriptionObs.value?.nextRepeat
                    )
                    putLong("KEY_START_DAY_MILLIS", cal.timeInMillis)
                }
                putParcelable("KEY_SUBSCRIPTION_CAR", car)
                putString("KEY_SUBSCRIPTION_SCHEDULE",schedule.id.getDefault())
                putBoolean("KEY_SUBSCRIPTION_SCHEDULE_REPEAT",schedule.isRepeat.isTrue())
                putString("KEY_CURRENT_DATE_SELECTED",schedule.date)
            })
    }

    override fun onContinueClicked() {
            // Continue always navigates to the payment fragment through its own navigate helper,
            // using the schedule-to-payment action.
            OrderPaymentFragment.navigate(navController, R.id.action_setUpFixScheduleFragment_to_bookOrderPaymentFragment,true)
    }

}
