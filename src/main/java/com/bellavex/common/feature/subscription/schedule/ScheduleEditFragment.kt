/*
 * Shows one subscription schedule for a car and routes each action from the settings view: address
 * confirmation, a date-picking dialog, top-up, save, and single-field updates passed to the view
 * model. initViewModel seeds the view model from the fragment argument. Observers then keep the
 * local subscription, the car id list and the days off in step with the shared base view model.
 * The date dialog is built lazily and reused, so each calendar tap refreshes its per-schedule data
 * through setters. oldDateSchedule keeps the first loaded date so an edited schedule's own date is
 * left out of the taken dates.
 */
package com.bellavex.common.feature.subscription.schedule

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDefaultTimeZone
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.Car
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import java.util.ArrayList
import java.util.Calendar

open class ScheduleEditFragment : BaseSubscriptionFragment<ScheduleEditViewModel>() {

    companion object {
        const val KEY_SCHEDULE = "SCHEDULE"
    }

    /**
     * The constructor arguments are read once, at first access, so later changes to those values
     * are not re-read here.
     */
    private val timeScheduleDialog by lazy {
        TimeScheduleDialog(
            baseViewModel.subscriptionObs.value,
            baseViewModel.getNextRepeat(),
            prefs.language,
            baseViewModel.selectedTimeZoneId.getDefaultTimeZone(),
            baseViewModel.selectedArea,
        ) {
            // The picked date is wrapped in a schedule carrying only that field and handed on like
            // the other single-field updates.
            onHandleRequestedDataResponse(Subscription.SubscriptionSchedule(date = it))
        }
    }
    /**
     * Holds the last non-null subscription from the base view model; it stays an empty
     * Subscription until the observer delivers one.
     */
    private var subs = Subscription()
    /**
     * Car ids from the base view model, matched by index to subscription.cars when those lack ids.
     */
    private var carIds: ArrayList<String> = ArrayList()
    /**
     * Id of the car most recently shown by the schedule observer.
     */
    private var carId: String = ""
    /**
     * Set only while empty, so a repeated initViewModel call keeps the first date received.
     */
    private var oldDateSchedule: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_edit_schedule

    override fun initView() {
        super.initView()

        val settingsView = requireView().findViewById<ScheduleSubSettingsView>(R.id.layout_schedule_settings)
        settingsView?.onScheduleClickListener = { _, schedule, type ->
            when (type) {
                ScheduleSubSettingsView.ScheduleSubsType.LOCATION -> {
                    // Opens location confirmation with the schedule's current address.
                    AddressActivity.startConfirmLocation(activity, schedule.address)
                }

                ScheduleSubSettingsView.ScheduleSubsType.SERVICE -> {
                    onHandleRequestedDataResponse(Subscription.SubscriptionSchedule(services = schedule.services))
                }

                ScheduleSubSettingsView.ScheduleSubsType.CALENDAR -> {
                    // Runs only when the schedule has a nextRepeat string; the Calendar wrapper
                    // sets and reads back the same millis from Utils.convertStringDateTime.
                    schedule.nextRepeat?.let {
                        timeScheduleDialog.setNextSchedule(
                            Calendar.getInstance().apply {
                                timeInMillis = Utils.convertStringDateTime(it)
                            }.timeInMillis
                        )
                    }
                    // These setters run on every open because the same dialog instance is reused
                    // for each schedule.
                    timeScheduleDialog.setListScheduled(
                        getListScheduled(subs, schedule.car?.id.getDefault())
                    )
                    timeScheduleDialog.setSelectedTime(schedule.date)
                    timeScheduleDialog.setListDateScheduled(
                        getListDateScheduled(subs, schedule.car?.id.getDefault(), schedule)
                    )
                    // Falls back to an empty list when no days off have been loaded.
                    timeScheduleDialog.setDaysOff(
                        baseViewModel.daysOff.value ?: ArrayList()
                    )
                    timeScheduleDialog.setScheduleId(schedule.id.getDefault())
                    timeScheduleDialog.setIsEditSchedule(schedule.isEditSchedule.getDefault())
                    timeScheduleDialog.show(requireActivity().supportFragmentManager, null)
                }

                ScheduleSubSettingsView.ScheduleSubsType.REPEAT -> {
                    onHandleRequestedDataResponse(
                        Subscription.SubscriptionSchedule(
                            isRepeat = schedule.isRepeat,
                        )
                    )
                }

                ScheduleSubSettingsView.ScheduleSubsType.TOP_UP -> {
                    getParentActivity().onTopUpsWithPayment()
                }

                ScheduleSubSettingsView.ScheduleSubsType.SAVE -> {
                    // The screen closes from the callback passed to saveSchedule, not right after
                    // the call.
                    viewModel.saveSchedule {
                        activity?.onBackPressed()
                    }
                }
                else -> {}
            }
        }

        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Before reaching the view model, the argument schedule takes its packages and nextRepeat
        // from the loaded subscription; with no subscription loaded, they keep the argument's
        // values.
        arguments?.getParcelable<Subscription.SubscriptionSchedule>(KEY_SCHEDULE)?.let { schedule ->
            baseViewModel.subscriptionObs.value?.let { subs ->
                schedule.packages = subs.packages ?: ArrayList()
                schedule.nextRepeat = subs.nextRepeat
            }
            if (oldDateSchedule.isNullOrEmpty())
                oldDateSchedule = schedule.date.getDefault()
            schedule.isEditing = true
            // The subscription id is used only when the argument carried none.
            schedule.subId = schedule.subId ?: baseViewModel.subscriptionObs.value?.id
            viewModel.setScheduleData(schedule)
        }

        // Only emissions that include a car update the header and settings view.
        viewModel.scheduleObs.observe(viewLifecycleOwner) {
            it.car?.let { car ->
                setCar(car)

                val settingsView = requireView().findViewById<ScheduleSubSettingsView>(R.id.layout_schedule_settings)
                settingsView?.setData(
                    car.copyObject(Subscription.SubscriptionCar::class.java),
                    it,
                    it.packages,
                    SubscriptionCarView.Type.DETAILS
                )
                carId = car.id
            }
        }

        baseViewModel.subscriptionObs.observe(
            viewLifecycleOwner
        ) {
            // Null emissions are ignored, so subs keeps the last real subscription.
            if (it != null) {
                viewModel.onSubscriptionChangeData(it)
                this.subs = it
            }
        }

        baseViewModel.carIds.observe(viewLifecycleOwner) {
            if (it != null) {
                // Contents are replaced in place, keeping the delivered order that the index
                // matching relies on.
                carIds.clear()
                carIds.addAll(it)
            }
        }

        baseViewModel.availableDate.observe(viewLifecycleOwner) {
            // Keeps the dates flagged off: entries (A, off) and (B, not off) give [A], which goes
            // to setDayOff.
            val list = ArrayList<String>()
            it.forEach { s ->
                if (s.off.getDefault()) {
                    list.add(s.date.getDefault())
                }
            }

            baseViewModel.setDayOff(list)
        }
    }

    /**
     * Returns the matching car's own schedules list object, or a new empty list when no car
     * matches or its schedules are null.
     */
    private fun getListScheduled(
        subscription: Subscription,
        carId: String
    ): ArrayList<Subscription.SubscriptionSchedule> {
        // Cars without ids get them from the loaded car id list, by position
        if (subscription.cars?.get(0)?.id.isNullOrEmpty())
            // Only the first car's id is checked; if it is empty, car i receives carIds[i] for
            // every index of carIds, mutating the subscription in place so later calls see the
            // ids.
            for (i in 0 until carIds.size) {
                subscription.cars?.get(i)?.id = carIds[i]
            }
        // Takes the first car whose id equals carId.
        subscription.cars?.firstOrNull { it.id == carId }?.apply {
            schedules?.let { return it }
        }

        return ArrayList()
    }

    private fun getListDateScheduled(
        subscription: Subscription,
        carId: String,
        schedule: Subscription.SubscriptionSchedule
    ): ArrayList<String> {
        // Collects the date string of each schedule on the matching car.
        val list = ArrayList<String>()
        // Cars without ids get them from the loaded car id list, by position
        if (subscription.cars?.get(0)?.id.isNullOrEmpty())
            for (i in 0 until carIds.size) {
                subscription.cars?.get(i)?.id = carIds[i]
            }
        subscription.cars?.firstOrNull { it.id == carId }?.apply {
            schedules?.let {
                it.forEach { s ->
                    list.add(s.date.getDefault())
                }
            }
        }

        // When editing, the first occurrence of the original date is removed: dates [d1, d2] with
        // oldDateSchedule d2 give [d1].
        if (schedule.isEditSchedule.getDefault())
            list.remove(oldDateSchedule)

        return list
    }

    /**
     * After the base handling, the new address goes to the view model as a single-field update.
     */
    override fun onLocationChange(address: Address, selectedArea: Area?) {
        super.onLocationChange(address, selectedArea)
        onHandleRequestedDataResponse(
            Subscription.SubscriptionSchedule(
                address = address
            )
        )
    }

    /**
     * Shared entry point for partial schedule updates; it is internal, so other code in the module
     * can call it.
     */
    internal fun onHandleRequestedDataResponse(schedule: Subscription.SubscriptionSchedule) {
        viewModel.onScheduleData(schedule)
    }

    private fun setCar(car: Car) {
        // The view model receives the car before the header views are filled.
        viewModel.car = car
        // The placeholder image shows while loading and also on load failure.
        Glide.with(this)
            .load(car.manufacturer?.image.getDefault())
            .placeholder(R.drawable.img_place_holder_image)
            .error(R.drawable.img_place_holder_image)
            .into(
                requireView().findViewById<AppCompatImageView>(R.id.iv_order_image)
            )

        // The safe call skips the update when the view is missing from the layout.
        requireView().findViewById<AppCompatTextView>(R.id.tv_manufacturer)?.apply {
            text = car.manufacturer?.name
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_model_year)?.apply {
            // Model "X" and year 2020 give "X | 2020".
            text = "${car.model} | ${car.year}"
        }
    }
}
