/*
 * Shows one subscription's details and turns the user's taps into view-model calls and screen
 * changes. initView sets header and button visibility and the click handlers. onDataChanged
 * repaints the last payment, the status label and colour, the total, the info view and the renew
 * row for the subscription it is given. Adding cars and handling schedule actions both read the
 * current subscription from baseViewModel.subscriptionObs and work on copies made with copyObject
 * before passing results back to the view model. Schedule add-more and edit open the address
 * confirmation; onLocationChange then stores the chosen address and moves on to date and time
 * selection.
 */
package com.bellavex.common.feature.subscription

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bellavex.common.R
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.animationHideView
import com.bellavex.common.extension.animationShowUpView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.timeFormat
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.subscription.schedule.ScheduleFutureFragment
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.Car
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.InfoSubscriptionNewView

class MySubscriptionDetailFragment : ScheduleFutureFragment() {

    companion object {
        /**
         * Boolean argument key: when true, the header edit section and rl_header are hidden. With
         * no arguments bundle, both are left as the layout defines them.
         */
        const val KEY_IS_FROM_SUCCESS = "KEY_IS_FROM_SUCCESS"
    }

    override val from: SubscriptionCarView.Type
        get() = SubscriptionCarView.Type.DETAILS

    override fun initView() {
        super.initView()
        arguments?.let { bundle ->
            val isFromSuccess = bundle.getBoolean(KEY_IS_FROM_SUCCESS)
            requireView().findViewById<View?>(R.id.layout_header_edit)?.visible(!isFromSuccess)
            if (isFromSuccess) {
                requireView().findViewById<RelativeLayout>(R.id.rl_header).gone()
            }
        }

        // Expand or collapse the status details panel and rotate the arrow accordingly
        requireView().findViewById<RelativeLayout>(R.id.rl_subs_status)?.setOnDelayClickListener {
            // The toggle is posted to the container's queue, so it runs after the click handler
            // returns. The container's visibility decides the direction: a hidden panel opens with
            // rotation flag true, and a shown panel closes with false.
            requireView().findViewById<LinearLayout>(R.id.ln_container_status)?.let { it1 ->
                it1.post {
                    if (!it1.isVisible) {
                        it1.animationShowUpView()
                        requireView().findViewById<AppCompatImageView>(R.id.iv_show_more)
                            ?.startAnimation(Utils.animateRotateAntiClockwise(true, it1.context))
                    } else {
                        it1.animationHideView()
                        requireView().findViewById<AppCompatImageView>(R.id.iv_show_more)
                            ?.startAnimation(Utils.animateRotateAntiClockwise(false, it1.context));
                    }
                }
            }

        }

        // The add-vehicle row only gets a click handler outside the success flow. onDataChanged
        // may later change this row's visibility again.
        if (baseViewModel.openType == SubscriptionActivity.OpenType.FROM_SUCCESS) {
            requireView().findViewById<RelativeLayout?>(R.id.rl_add_vehicle)?.gone()
        } else {
            requireView().findViewById<RelativeLayout?>(R.id.rl_add_vehicle)?.setOnDelayClickListener {
                onActionCarAdded()
            }
        }

        // The info card goes to payment history, the same destination as the auto-renew choice in
        // the renew dialog.
        requireView().findViewById<CardView>(R.id.cv_container_info).setOnDelayClickListener {
            navigatePaymentHistory()
        }
    }

    override fun onDataChanged(subscription: Subscription) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_last_payment)?.text =
            subscription.lastPayment.timeFormat("MMM dd, yyyy")

        // If a status matches no branch, the label is empty and the colour stays red carnation;
        // INACTIVE keeps that red too. When the fragment has no context, this whole block is
        // skipped and the label keeps its old text.
        var status: String = ""
        context?.let {
            var color = ContextCompat.getColor(it, R.color.color_red_carnation)
            // The row is reset to visible before the when, so the PAYMENT_FAILURE, CANCELLED and
            // FULLY_CONSUME branches below can hide it again. Without the reset, a status that hid
            // the row would keep it hidden after the status changes.
            requireView().findViewById<RelativeLayout?>(R.id.rl_add_vehicle)
                ?.visible(baseViewModel.openType != SubscriptionActivity.OpenType.FROM_SUCCESS)
            when (subscription.getStatus_2()) {
                Subscription.Status.ACTIVE -> {
                    status = it.getString(R.string.txt_active)
                    color = ContextCompat.getColor(it, R.color.color_green)
                }

                Subscription.Status.LOW_BALANCE -> {
                    status = it.getString(R.string.txt_low_balance)
                    color = ContextCompat.getColor(it, R.color.color_yellow_dark)
                }

                Subscription.Status.INACTIVE -> {
                    status = it.getString(R.string.txt_inactive)
                }

                Subscription.Status.PAYMENT_FAILURE -> {
                    status = it.getString(R.string.txt_expired_eayment_failed)
                    requireView().findViewById<RelativeLayout?>(R.id.rl_add_vehicle)?.gone()
                }

                Subscription.Status.CANCELLED -> {
                    status = it.getString(R.string.text_order_status_cancelled)
                    requireView().findViewById<RelativeLayout?>(R.id.rl_add_vehicle)?.gone()
                }

                Subscription.Status.FULLY_CONSUME -> {
                    status = it.getString(R.string.text_fully_consumed)
                    requireView().findViewById<RelativeLayout?>(R.id.rl_add_vehicle)?.gone()
                }

                else -> {}
            }

            requireView().findViewById<AppCompatTextView>(R.id.tvStatus)?.apply {
                text = status
                setTextColor(color)
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_money)?.text =
            subscription.totalOriginIncVat.getDefault()

        requireView().findViewById<InfoSubscriptionNewView>(R.id.info_subscription)
            ?.setData(subscription, InfoSubscriptionNewView.Type.MY_DETAILS)

        // The renew row is hidden only for ACTIVE; every other status, including INACTIVE and
        // unlisted ones, shows it.
        when (subscription.getStatus_2()) {
            Subscription.Status.ACTIVE -> {
                requireView().findViewById<RelativeLayout>(R.id.rlRenew).gone()
                requireView().findViewById<AppCompatTextView>(R.id.tvNoteRenew).gone()
            }

            else -> {
                val layout = requireView().findViewById<RelativeLayout>(R.id.rlRenew)
                layout.visible()
                // The click handler is set again on every onDataChanged call and captures this
                // call's subscription. Its status is read at click time.
                requireView().findViewById<RelativeLayout>(R.id.rlRenew).setOnDelayClickListener {
                    when (subscription.getStatus_2()) {
                        Subscription.Status.LOW_BALANCE -> {
                            // LOW_BALANCE asks first. "Renew now" opens the renew screen for this
                            // subscription's id, and "auto renew" goes to payment history.
                            // CANCELLED reactivates through the view model with an empty callback,
                            // and any other status opens the renew screen directly.
                            ConfirmRenewDialog(
                                layout.context,
                                layout.context.getString(
                                    R.string.msg_confirm_renew,
                                    subscription.getServiceRemainForConfirmRenewText(layout.context),
                                    subscription.name
                                ),
                                object : RenewConfirmCallback {
                                    override fun onRenewNow() {
                                        openRenewScreen(subscription.id)
                                    }

                                    override fun onSetAutoRenew() {
                                        navigatePaymentHistory()
                                    }
                                }
                            ).show()
                        }
                        Subscription.Status.CANCELLED -> {
                            baseViewModel.reactivate { }
                        }
                        else -> {
                            openRenewScreen(subscription.id)
                        }
                    }
                }

                // A cancelled subscription gets the txt_cancel_renew label with no note. Other
                // non-active statuses get "renew now" with the note shown.
                if (subscription.getStatus_2() == Subscription.Status.CANCELLED) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvRenew).text = getString(R.string.txt_cancel_renew)
                    requireView().findViewById<AppCompatTextView>(R.id.tvNoteRenew).gone()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tvRenew).text = getString(R.string.text_renew_now)
                    requireView().findViewById<AppCompatTextView>(R.id.tvNoteRenew).visible()
                }

            }
        }

        // A package counts as consumed when it has a service, its count (through getDefault) is
        // above zero and defaultRemaining is zero or less. For example, count 5 with remaining 0
        // is included, while count 0 is excluded. Null packages give an empty list.
        setConsumedService(subscription.packages?.filter { it.service != null && it.count.getDefault() > 0 && it.defaultRemaining <= 0}.orEmpty())

    }

    /**
     * Opens the renew flow for the given order id, passing true as the third argument.
     */
    fun openRenewScreen(orderId: String? = null){
        SubscriptionActivity.startRenew(requireActivity(), orderId, true)
    }

    fun openModifyCarScreen(subscription: Subscription) {
        SubscriptionActivity.startModifyCar(requireActivity(), subscription)
    }

    /**
     * The observed subscription is cloned so that appending cars does not touch subscriptionObs.
     * The selection dialog gets a further copy, and the lambda's it is the dialog's result.
     */
    override fun onActionCarAdded() {
        baseViewModel.subscriptionObs.value?.let {
            val clone = it.copyObject<Subscription>()
            (activity as? SubscriptionActivity)?.onShowSelectCar(clone.copyObject()) {
                val maximumCar = clone.maximumCar.getDefault()
                val numberOfCarInCurrentSubscription = clone.cars?.size.getDefault()
                // If the dialog result has no car list, the callback returns and nothing is added.
                val carsNew = it.cars?.filter { car -> car.isSelected } ?: return@onShowSelectCar
                // Selected cars are appended to the cloned subscription's own car list
                val newListCars = clone.cars ?: arrayListOf()
                newListCars.addAll(carsNew)
                // Example: maximumCar 3, 2 cars already, 2 selected gives 4 > 3, so the modify-car
                // screen opens with the clone. When the clone had a car list, that clone already
                // holds the appended cars. Within the limit, the combined list goes to
                // onAddSubscriptionCar.
                if ((carsNew.size + numberOfCarInCurrentSubscription) > maximumCar) {
                    openModifyCarScreen(clone)
                } else {
                    baseViewModel.onAddSubscriptionCar(newListCars)
                }
            }
        }
    }

    /**
     * Nothing runs when the fragment has no context or the list is empty. Otherwise the services
     * and the current subscription name go to ScheduleSubSettingsView.formatConsumed.
     */
    private fun setConsumedService(serviceCurrentRemains: List<Subscription.SubscriptionService>) {
        context?.let { context ->
            if (serviceCurrentRemains.isEmpty()) return
            ScheduleSubSettingsView.formatConsumed(
                context,
                serviceCurrentRemains,
                baseViewModel.subscriptionObs.value?.name.getDefault()
            )
        }
    }

    /**
     * Dispatches schedule actions from the settings view. Deletions wait for the user's
     * confirmation, while add-more and edit update the schedule and then open the address
     * confirmation. Unlisted types do nothing.
     */
    override fun onScheduleChangeData(car: Subscription.SubscriptionCar, schedule: Subscription.SubscriptionSchedule,
                                      type: ScheduleSubSettingsView.ScheduleSubsType) {
        when (type) {
            ScheduleSubSettingsView.ScheduleSubsType.TOP_UP -> {
                getParentActivity().onTopUpsWithPayment()
            }
            ScheduleSubSettingsView.ScheduleSubsType.DELETE_SCHEDULE -> {
                getParentActivity().showConfirmDialog(
                    getString(R.string.title_confirm_delete_schedule),
                    getString(R.string.msg_confirm_delete_schedule)
                ) {
                    baseViewModel.onDeleteSchedule(
                        car.id,
                        schedule
                    )
                }
            }
            ScheduleSubSettingsView.ScheduleSubsType.DELETE_CAR -> {
                getParentActivity().showConfirmDialog(
                    getString(R.string.title_confirm_delete_car),
                    getString(R.string.msg_confirm_delete_car)
                ) {
                    baseViewModel.onDeleteSubscriptionCar(car.id)
                }
            }
            ScheduleSubSettingsView.ScheduleSubsType.ADD_MORE -> {
                // subId falls back to the current subscription id. The schedule gets its own copy
                // of the car and is marked as add-more with confirmation cleared. The onAddMore
                // callback stores the car with the callback's value as the current requested
                // schedule data.
                schedule.subId = schedule.subId ?: baseViewModel.subscriptionObs.value?.id
                schedule.car = car.copyObject<Car>()
                schedule.isAddMore = true
                schedule.isConfirmed = null
                baseViewModel.onAddMore(car.id, schedule) {
                    baseViewModel.setCurrentRequestedScheduleData(
                        Pair(
                            car,
                            it
                        )
                    )
                }
                // The address confirmation opens right after onAddMore is called, without waiting
                // for its callback.
                AddressActivity.startConfirmLocation(activity, schedule.address)
            }
            ScheduleSubSettingsView.ScheduleSubsType.EDIT -> {
                // The car and schedule id (getDefault when null) are recorded first. The schedule
                // is then flagged as an edit, not add-more, before onChangeScheduleData.
                baseViewModel.setCurrentRequestedScheduleData(Pair(car, schedule.id.getDefault()))
                schedule.subId = schedule.subId ?: baseViewModel.subscriptionObs.value?.id
                schedule.car = car.copyObject<Car>()
                schedule.isEditSchedule = true
                schedule.isAddMore = false
                schedule.isConfirmed = null
                baseViewModel.onChangeScheduleData(car.id, schedule)
                AddressActivity.startConfirmLocation(activity, schedule.address)
            }
            else -> {}
        }
    }

    override fun onLocationChange(address: Address, selectedArea: Area?) {
        // The parent activity gets a new schedule that holds only the address. The observed
        // subscription's address is overwritten in place, which does nothing when there is no
        // value. The date and time screen opens last.
        super.onLocationChange(address, selectedArea)
        getParentActivity().onHandleScheduleChangeData(Subscription.SubscriptionSchedule(address = address))
        baseViewModel.subscriptionObs.value?.address = address
        navigateSelectDateTime()
    }

    private fun navigateSelectDateTime() {
        // Moves from the detail destination to selecting a date and time for the schedule.
        navController.navigate(R.id.action_detailSubscriptionFragment_to_selectDateTimeScheduleFragment)
    }

    fun navigatePaymentHistory() {
        // Moves from the detail destination to the subscription's payment history. It is used by
        // the info card and the renew dialog.
        navController.navigate(R.id.action_detailSubscriptionFragment_to_subscriptionPaymentHistoryFragment)
    }

}
