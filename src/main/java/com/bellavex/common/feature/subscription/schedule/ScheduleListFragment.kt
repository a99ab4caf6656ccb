/*
 * Lists the subscription's cars and their schedules, and turns each card action into a call on the
 * shared view model. Create, edit and add-more actions then navigate to date and time selection.
 * An observer on the subscription refreshes the list and works out whether any car has a schedule,
 * which drives the Continue state. Continue returns to the payment screen, and each start clears
 * the temporary schedule held in the view model.
 */
package com.bellavex.common.feature.subscription.schedule

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment
import com.bellavex.common.feature.subscription.adapter.SubscriptionCarAdapter

class ScheduleListFragment : BaseSubscriptionFragment<EmptyViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_schedule_list_car
    private var mScheduleFutureAdapter: SubscriptionCarAdapter? = null

    override fun initView() {
        super.initView()
        // The adapter is built before the observers are attached, because the subscription
        // observer updates it only when it already exists.
        iniRev()
        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        baseViewModel.apply {
            subscriptionObs.observe(viewLifecycleOwner, Observer {
                mScheduleFutureAdapter?.apply {
                    this.subscription = it
                    notifyDataSetChanged()
                }

                getParentActivity().apply {
                    // True when at least one car has a non-empty schedules list. For example, two
                    // cars where only one has schedules give a count of 1, so Continue status
                    // receives true.
                    this@ScheduleListFragment.hasSchedule = it?.cars?.filter { car ->
                        car.schedules?.isNotEmpty().getDefault()
                    }?.size.getDefault() > 0

                    baseViewModel.isPlaceSchedule = this@ScheduleListFragment.hasSchedule
                    onChangeContinueStatus(this@ScheduleListFragment.hasSchedule)
                    onChangeCartBottomBarStage(this@ScheduleListFragment::class.simpleName.getDefault())
                }
            })

            availableDate.observe(viewLifecycleOwner, Observer {
                // Only dates flagged off are passed on, as their date strings.
                setDayOff(
                        it.filter { dateTime -> dateTime.off.getDefault() }
                                .map { dateTime -> dateTime.date.getDefault() } as ArrayList<String>
                )
            })
        }
    }

    private fun iniRev() {
        val subscription = baseViewModel.subscriptionObs.value

        // view!! requires the fragment's view to exist, which holds when called from initView. The
        // adapter starts from the subscription value at this moment, and the observer replaces it
        // later.
        view!!.findViewById<RecyclerView>(R.id.rv_schedule)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mScheduleFutureAdapter = SubscriptionCarAdapter(
                    subscription,
                    SubscriptionCarView.Type.CREATE,
                    true,
                    { car, _ ->
                        if (!car.schedules?.isNotEmpty().getDefault()) {
                            baseViewModel.setCurrentRequestedScheduleData(
                                    car to baseViewModel.onActiveCar(car.id.getDefault(), true)?.id.getDefault())
                            navigateSelectDateTime()
                        }
                    },
                    { car, schedule, type ->
                        when (type) {
                            ScheduleSubSettingsView.ScheduleSubsType.EDIT -> {
                                baseViewModel
                                        .setCurrentRequestedScheduleData(car to schedule.id.getDefault())

                                // Flagged as an edit before being handed to the view model.
                                schedule.isEditSchedule = true

                                baseViewModel.onScheduleData(car.id, schedule)
                                navigateSelectDateTime()
                            }
                            ScheduleSubSettingsView.ScheduleSubsType.ADD_MORE -> {
                                baseViewModel.onAddMoreSchedule(car.id, schedule)
                                baseViewModel
                                        .setCurrentRequestedScheduleData(car to schedule.id.getDefault())

                                navigateSelectDateTime()
                            }
                            // Deleting stays on this screen without navigating.
                            ScheduleSubSettingsView.ScheduleSubsType.DELETE_SCHEDULE -> {
                                baseViewModel
                                        .onRemoveSchedule(car.id, schedule)
                            }
                            else -> {}
                        }
                    })
            adapter = mScheduleFutureAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        baseViewModel.onRemoveTempSchedule()
    }

    private fun navigateSelectDateTime() {
        navController.navigate(R.id.action_setUpFixScheduleFragment_to_selectDateTimeScheduleFragment)
    }

    var hasSchedule: Boolean = false

    override fun onContinueClicked() {
        // Pops back to the payment fragment and keeps it on the stack.
        navController.popBackStack(R.id.subscriptionPaymentFragment, false)
    }
}
