/*
 * Shows a subscription's cars and their schedules in a list and routes each schedule action to a
 * dialog, the address screen or a view model call. A click first stores the target car and
 * schedule id in requestedData. The reply, whether immediate, from the time dialog or from
 * onLocationChange, goes through onHandleRequestedDataResponse, which sends it to
 * baseViewModel.onScheduleData and clears the pending target. Observers keep the adapter and the
 * continue button in step with subscriptionObs, and they turn a "SCHEDULE" argument into an
 * initial edit once car ids arrive.
 */
package com.bellavex.common.feature.subscription.schedule

import android.os.Bundle
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView.ScheduleSubsType
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDefaultTimeZone
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.subscription.adapter.SubscriptionCarAdapter
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.Subscription
import java.util.Calendar

open class ScheduleFutureFragment : BaseSubscriptionFragment<EmptyViewModel>() {
    /**
     * Holds the car and schedule id waiting for a reply. A reply that arrives while this is null
     * is dropped.
     */
    private var requestedData: Pair<Subscription.SubscriptionCar, String>? = null

    private var carId: String = ""

    /**
     * Built on first TOP_UP use; service changes made in the dialog go straight to the view model.
     */
    private val subscriptionTopUpDialog: SubscriptionTopUpDialog by lazy {
        SubscriptionTopUpDialog {
            baseViewModel.onTopUpsServiceChanged(it)
        }
    }

    companion object {
        fun navigate(navController: NavController, actionId: Int, bundle: Bundle? = null) {
            navController.navigate(actionId, bundle)
        }
    }

    var mScheduleFutureAdapter: SubscriptionCarAdapter? = null

    open val from: SubscriptionCarView.Type = SubscriptionCarView.Type.CREATE
    /**
     * The lazy block runs once, so the subscription, language, time zone and area read here are
     * the ones passed to the dialog for the fragment's lifetime. Its chosen date is sent back as a
     * schedule carrying only that date.
     */
    private val timeScheduleDialog: TimeScheduleDialog by lazy {
        val proposed = baseViewModel.subscriptionObs.value
        TimeScheduleDialog(
            proposed,
            currentLanguge = prefs.language,
            timeZoneId = baseViewModel.selectedTimeZoneId.getDefaultTimeZone(),
            selectedArea = baseViewModel.selectedArea,
            onSuccess = {
                onHandleRequestedDataResponse(
                    Subscription.SubscriptionSchedule(date = it)
                )
            }
        )
    }

    private var subs = Subscription()

    override fun getLayoutId(): Int = R.layout.fragment_schedule

    /**
     * The adapter is created before the observers are registered so the first subscription
     * delivery can reach it; the observer skips the adapter while it is null.
     */
    override fun initView() {
        super.initView()
        iniRev()
        initViewModel()
    }

    private fun iniRev() {
        requireView().findViewById<RecyclerView>(R.id.rv_schedule)?.let { rv ->
            rv.isNestedScrollingEnabled = false
            rv.layoutManager =
                LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            // Starts from the current subscription value; the subscriptionObs observer replaces it
            // on every later emission.
            mScheduleFutureAdapter = SubscriptionCarAdapter(
                baseViewModel.subscriptionObs.value?.copyObject(Subscription::class.java),
                from = from,
                mOnScheduleClickListener = { car, schedule, type ->
                    onScheduleChangeData(car, schedule, type)
                },
                mOnActiveCarClicked = { car, isActive ->
                    baseViewModel.onActiveCar(car, isActive)
                }
            )
            rv.adapter = mScheduleFutureAdapter
        }
    }

    open fun onScheduleChangeData(
        car: Subscription.SubscriptionCar,
        schedule: Subscription.SubscriptionSchedule,
        type: ScheduleSubsType
    ) {
        // SERVICE, REPEAT, SAVE and EDIT answer at once, CALENDAR and LOCATION answer later, and
        // TOP_UP, DELETE_SCHEDULE and ADD_MORE never read this pair, which stays set until the
        // next action overwrites it.
        requestedData = Pair(car, schedule.id.getDefault())
        when (type) {
            ScheduleSubsType.SERVICE -> {
                onHandleRequestedDataResponse(Subscription.SubscriptionSchedule(services = schedule.services))
            }

            ScheduleSubsType.CALENDAR -> {
                timeScheduleDialog.setSelectedTime(schedule.date)
                timeScheduleDialog.show(requireActivity().supportFragmentManager, null)
            }

            ScheduleSubsType.LOCATION -> {
                AddressActivity.startConfirmLocation(activity, schedule.address)
            }

            ScheduleSubsType.TOP_UP -> {
                val subScriptionProps = baseViewModel.subscriptionObs.value
                if (subScriptionProps != null) {
                    // setServices returns the service list that the check below inspects.
                    val remaining = subscriptionTopUpDialog.setServices(
                        services = subScriptionProps.packages ?: arrayListOf(),
                        tServices = subScriptionProps.topUpsSub ?: arrayListOf(),
                        isEditSubscription = false, subscription = subScriptionProps
                    )
                    // Only open the top-up dialog while some service can still be topped up
                    if (remaining.any { it.tCountRemaining < it.getTopUpsCountLimit(true) }
                        || remaining.any { it.tCountRemaining > 0 }) {
                        // With a single service whose tCountRemaining is 0 and whose limit is 0,
                        // both checks fail and the limit message is shown. With tCountRemaining 1,
                        // the second check passes and the dialog opens.
                        subscriptionTopUpDialog.show(childFragmentManager, null)
                    } else {
                        (activity as? SubscriptionActivity)?.run {
                            // The message appears only when the host is a SubscriptionActivity;
                            // otherwise nothing is shown.
                            onShowSuccessDialog(
                                null,
                                subScriptionProps.getLimitTopUpsMessage(this).getDefault()
                            )
                        }
                    }
                }
            }

            ScheduleSubsType.REPEAT -> {
                onHandleRequestedDataResponse(Subscription.SubscriptionSchedule(isRepeat = schedule.isRepeat))
            }

            ScheduleSubsType.SAVE -> {
                // Carries only the isEditing flag; the schedule id is filled in by
                // onHandleRequestedDataResponse.
                val subscriptionToUpdate = Subscription.SubscriptionSchedule()
                subscriptionToUpdate.isEditing = false
                onHandleRequestedDataResponse(subscriptionToUpdate)
            }

            ScheduleSubsType.EDIT -> {
                val subscriptionToUpdate = Subscription.SubscriptionSchedule()
                subscriptionToUpdate.isEditing = true
                onHandleRequestedDataResponse(subscriptionToUpdate)
            }

            ScheduleSubsType.DELETE_SCHEDULE -> {
                baseViewModel.onDeleteSchedule(carId = car.id, schedule = schedule)
            }

            ScheduleSubsType.ADD_MORE -> {
                baseViewModel.onAddMoreSchedule(carId = car.id,
                    schedule.apply {
                        // Mutates the adapter's schedule, giving it an id from the current epoch
                        // milliseconds; two adds in the same millisecond would share an id.
                        id = Calendar.getInstance().timeInMillis.toString()
                    })
            }

            else -> {}
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        baseViewModel.let {
            it.subscriptionObs.observe(viewLifecycleOwner) { data ->
                if (baseViewModel.additionalsCars != null && data.additionalsCars == null) {
                    data.additionalsCars = baseViewModel.additionalsCars
                }
                if (baseViewModel.chooseCarsTitle != null && data.chooseCarsTitle.isNullOrEmpty()) {
                    data.chooseCarsTitle = baseViewModel.chooseCarsTitle
                }

                mScheduleFutureAdapter?.let { adapter ->
                    adapter.subscription = data
                    // The whole list is rebound on each emission.
                    adapter.notifyDataSetChanged()
                }

                onDataChanged(data)

            }

            // Keeps only the dates flagged off. For three options where only the second is off,
            // dayOff holds just the second date.
            it.availableDate.observe(viewLifecycleOwner) { dateOption ->
                val dayOff = arrayListOf<String>()
                dateOption.forEach { item ->
                    if (item.off.getDefault()) {
                        dayOff.add(item.date.getDefault())
                    }
                }

                baseViewModel.setDayOff(dayOff)
            }

            it.carIds.observe(viewLifecycleOwner) { it ->
                if (it != null) {
                    // Replaces the stored ids rather than appending to them.
                    carIds.clear()
                    carIds.addAll(it)
                    // Runs on every carIds emission, so the argument schedule is sent to the view
                    // model again each time.
                    val requestData = arguments?.getParcelable<Subscription.SubscriptionSchedule>("SCHEDULE")
                    requestData?.let { schedule ->
                        // The schedule names its own car; the first car is taken when it names none.
                        carId = schedule.carId?.takeIf { it.isNotEmpty() } ?: carIds.firstOrNull().getDefault()
                        // Copies packages and nextRepeat from the current subscription when one
                        // exists.
                        baseViewModel.subscriptionObs.value?.let { req ->
                            schedule.packages = req.packages ?: arrayListOf()
                            schedule.nextRepeat = req.nextRepeat
                        }

                        schedule.isEditing = true
                        baseViewModel.onScheduleData(carId, schedule)
                    }
                }
            }
        }
    }

    private var carIds = arrayListOf<String>()

    /**
     * Returns the schedules of the car whose id equals carId, or an empty list when no car
     * matches.
     */
    private fun getListScheduled(subscription: Subscription, carId: String): ArrayList<Subscription.SubscriptionSchedule> {
        // When the first car has no id, ids from carIds are written onto the cars in index order
        // before matching.
        if (subscription.cars?.get(0)?.id.isNullOrEmpty()) {
            carIds.forEachIndexed { index, s ->
                subscription.cars?.get(index)?.id = s
            }
        }
        return subscription.cars?.firstOrNull {
            it.id == carId
        }?.schedules ?: arrayListOf()
    }

    /**
     * Continue is enabled when every car is either inactive or not editing. With two cars where
     * one is active and editing, it is disabled.
     */
    open fun onDataChanged(subscription: Subscription) {
        getParentActivity().onChangeContinueStatus(
            subscription.cars?.all {
                !it.isCarActive || !it.isEditingSchedule
            }.getDefault()
        )
    }

    override fun onContinueClicked() {
        // Nothing is charged unless checkUserInfo passes. On success, navigation runs before
        // onEngageRequestChallenge.
        if (checkUserInfo()) {
            baseViewModel.confirmCharge {
                onSuccessChargeOrder()
                onEngageRequestChallenge()
            }
        }
    }

    override fun onSuccessChargeOrder() {
        // Navigation throws when an action is used from a destination that does not own it, so the
        // navigation runs only from scheduleFragment.
        if (navController.currentDestination?.id == R.id.scheduleFragment) {
            navController.navigate(R.id.action_scheduleFragment_to_subscriptionCompleteFragment)
        }
    }

    override fun onLocationChange(address: Address, selectedArea: Area?) {
        super.onLocationChange(address, selectedArea)
        // After the base handling, the address is sent to the pending schedule, if any.
        onHandleRequestedDataResponse(Subscription.SubscriptionSchedule(address = address))
    }

    fun onHandleRequestedDataResponse(data: Subscription.SubscriptionSchedule) {
        // Stamps the stored schedule id, sends the reply for the stored car and clears the pair,
        // so each action is answered at most once.
        requestedData?.let {
            data.id = it.second
            baseViewModel.onScheduleData(it.first.id, data)
            requestedData = null
        }
    }
}
