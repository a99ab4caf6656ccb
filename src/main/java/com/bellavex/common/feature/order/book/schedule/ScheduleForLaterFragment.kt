/*
 * Runs the booking step where the user schedules services for the active cars of the current
 * subscription. A list adapter draws the cars and their schedules, and its click callback goes to
 * onScheduleChangeData. That method first saves the clicked car and schedule id in requestedData.
 * Then it either opens the time dialog or builds a partial schedule. onHandleRequestedDataResponse
 * joins that partial schedule with the saved pair, sends it to the view model and clears the pair.
 * The subscription observer then redraws the list, updates the activity's continue button and car
 * bar, and recalculates the order amount.
 */
package com.bellavex.common.feature.order.book.schedule

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDefaultTimeZone
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment
import com.bellavex.common.feature.subscription.adapter.SubscriptionCarAdapter
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog
import com.bellavex.common.model.Subscription
import java.util.Calendar

open class ScheduleForLaterFragment : BaseOrderFragment<EmptyViewModel>() {
    private var mScheduleFutureAdapter: SubscriptionCarAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_for_later
    }

    /**
     * Built on first use, so it takes the subscription, time zone and area current at that moment.
     * The picked date is sent to the saved car and schedule only if onScheduleChangeData stored
     * them before the dialog opened.
     */
    private val timeScheduleDialog: TimeScheduleDialog by lazy {
        TimeScheduleDialog(
            baseViewModel.subscriptionObs.value,
            currentLanguge = prefs.language,
            timeZoneId = baseViewModel.selectedTimeZoneId.getDefaultTimeZone(),
            selectedArea = baseViewModel.selectedArea
        ) {
            // The picked time is routed through the pending car/schedule pair set before the
            // dialog opened.
            onHandleRequestedDataResponse(Subscription.SubscriptionSchedule().apply { date = it })
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports this step's title every time the fragment starts.
        getString(BookOrderActivity.Step.SCHEDULE.title).run {
            onStepChanged(this)
        }
    }

    override fun initView() {
        // The adapter must exist before initViewModel registers the observer, because each
        // emission writes its subscription into mScheduleFutureAdapter.
        super.initView()
        baseViewModel.isPlaceSchedule = true
        iniRev()
        initViewModel()
    }

    private fun iniRev() {
        view?.findViewById<RecyclerView>(R.id.rv_schedule)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter starts from copyObject applied to the current value. Every later
            // emission replaces it with the observed subscription itself.
            val currentSubscription =
                baseViewModel.subscriptionObs.value?.copyObject(Subscription::class.java)
            mScheduleFutureAdapter = SubscriptionCarAdapter(
                subscription = currentSubscription, from = SubscriptionCarView.Type.ORDER,
                mOnActiveCarClicked = { carId, it ->
                    baseViewModel.onActiveCar(carId, it)
                }, mOnScheduleClickListener = { car, schedule, type ->
                    onScheduleChangeData(car, schedule, type)
                }
            )
            adapter = mScheduleFutureAdapter
        }
    }

    /**
     * Holds the car and schedule id that the next onHandleRequestedDataResponse applies to. It is
     * null when nothing is pending.
     */
    private var requestedData: Pair<Subscription.SubscriptionCar, String>? = null
    open fun onScheduleChangeData(
        car: Subscription.SubscriptionCar,
        schedule: Subscription.SubscriptionSchedule,
        type: ScheduleSubSettingsView.ScheduleSubsType
    ) {
        // Set on every click, even for ADD_MORE and DELETE_SCHEDULE, which never read it. In those
        // cases the pair stays set until a later response uses it.
        requestedData = Pair(car, schedule.id.getDefault())

        when (type) {
            ScheduleSubSettingsView.ScheduleSubsType.CALENDAR -> {

                timeScheduleDialog.setSelectedTime(schedule.date)
                timeScheduleDialog.show(requireActivity().supportFragmentManager, null)
            }
            ScheduleSubSettingsView.ScheduleSubsType.ADD_MORE -> {
                // The clicked schedule object is changed in place and given a new id made of the
                // current time in milliseconds.
                baseViewModel.onAddMoreSchedule(car.id, schedule.apply {
                    id = Calendar.getInstance().timeInMillis.toString()
                })
            }
            ScheduleSubSettingsView.ScheduleSubsType.SAVE -> {
                // Sends a schedule that carries only isEditing and, once the handler adds it, the
                // stored id.
                onHandleRequestedDataResponse(Subscription.SubscriptionSchedule().apply { isEditing = false })
            }
            ScheduleSubSettingsView.ScheduleSubsType.REPEAT -> onHandleRequestedDataResponse(
                Subscription.SubscriptionSchedule(
                    isRepeat = schedule.isRepeat
                )
            )
            ScheduleSubSettingsView.ScheduleSubsType.EDIT -> {
                onHandleRequestedDataResponse(Subscription.SubscriptionSchedule().apply { isEditing = true })
            }
            ScheduleSubSettingsView.ScheduleSubsType.DELETE_SCHEDULE -> {
                // Schedule types not listed here are ignored.
                baseViewModel.onDeleteSchedule(car.id, schedule) {
                }
            }
            else -> {

            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        baseViewModel.subscriptionObs.observe(viewLifecycleOwner, Observer {
            mScheduleFutureAdapter?.run {
                subscription = it
                notifyDataSetChanged()
            }
            // A car counts only if isCarActive is true. When no active car is left, the user is
            // sent back out of this step.
            val count = it?.cars?.filter { it.isCarActive() }?.count().getDefault()
            if (count <= 0) {
                parentActivity.onBackPressed()
            } else {
                parentActivity.onChangeContinueStatus(it?.isActivePlaceSchedule().getDefault())
                parentActivity.setBottomCarSize(it?.cars?.filter { it.isCarActive() })
                baseViewModel.calculateOrderAmount()
            }
        })
        // Computes the amount once right away. The observer recomputes it only while at least one
        // car is active.
        baseViewModel.calculateOrderAmount()
    }

    fun onHandleRequestedDataResponse(data: Subscription.SubscriptionSchedule) {
        // Without a pending pair this does nothing. For example, after CALENDAR on schedule "s1"
        // of car c, the dialog result becomes a schedule with id "s1" and the picked date, sent
        // for c.id. Clearing the pair stops a second response from being applied to the same
        // schedule.
        requestedData?.run {
            data.id = this.second
            baseViewModel.onScheduleData(
                this.first.id,
                data
            )
            requestedData = null
        }
    }

    override fun onContinueClicked() {
        OrderPaymentFragment.navigate(
            navController,
            R.id.action_scheduleForLaterFragment_to_bookOrderPaymentFragment,
            true
        )
    }
}
