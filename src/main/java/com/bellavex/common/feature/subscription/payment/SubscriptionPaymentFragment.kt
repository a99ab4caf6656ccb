/*
 * Adapts the order payment screen for buying, renewing or changing the cars of a subscription,
 * with the cars kept in the cars list of the subscription observable on the parent
 * SubscriptionActivity's view model. Setup hides cash payment, order notes and schedule-for-later,
 * and wires the car selection layout so that deleting, resetting or picking cars writes a new car
 * list back through onSelectedCarChanged. Continue opens car selection while no car is held and
 * otherwise confirms the charge. After the charge succeeds, the fragment stores the new
 * subscription id and then either finishes the activity or shows a success dialog. mBaseViewModel
 * is only set in onResume, so charging depends on a resume having happened first.
 */
package com.bellavex.common.feature.subscription.payment

import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.bellavex.common.R
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.order.book.IPlaceOrderView
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.subscription.SubscriptionViewModel
import com.bellavex.common.feature.subscription.adapter.SubscriptionCarAdapter
import com.bellavex.common.model.Car
import com.bellavex.common.model.Subscription

class SubscriptionPaymentFragment : OrderPaymentFragment() {
    companion object {
        /**
         * Both keys are read back from the fragment arguments, and a missing key counts as false.
         */
        const val KEY_IS_FROM_RENEW = "KEY_IS_FROM_RENEW"
        const val KEY_IS_FROM_MODIFY_CAR = "KEY_IS_FROM_MODIFY_CAR"
    }

    private var parentActivity: SubscriptionActivity? = null
    /**
     * Stays null until the first onResume; until then onConfirmCharge silently does nothing.
     */
    private var mBaseViewModel: SubscriptionViewModel? = null
    private var mScheduleFutureAdapter: SubscriptionCarAdapter? = null
    /**
     * Returns null when the host is not a SubscriptionActivity or its parent view model is not a
     * SubscriptionViewModel; every caller uses safe calls, so those actions then become no-ops.
     */
    internal fun getSubscriptionViewModel() =
        getParentActivity()?.getParentViewModel() as? SubscriptionViewModel

    override fun getParentActivity(): IPlaceOrderView? {
        return activity as? SubscriptionActivity
    }

    override fun onResume() {
        super.onResume()
        (activity as? SubscriptionActivity)?.onChangeCartBottomBarStage(
            this::class.simpleName.getDefault()
        )
        // Reassigned on every resume, so the temp schedule removal below also reruns whenever the
        // user comes back to this screen.
        parentActivity = activity as? SubscriptionActivity
        mBaseViewModel = parentActivity?.viewModel
        mBaseViewModel?.onRemoveTempSchedule()
    }

    override fun initView() {
        super.initView()

        getPayByCashButton()?.gone()
        getCardOrderNote()?.gone()
        getTextViewOrderNote()?.gone()

        setupCarSelectionLayout()

        val isFromRenew = arguments?.getBoolean(KEY_IS_FROM_RENEW, false).getDefault()
        // The card is shown only for a renewal, yet the continue-schedule flag is still forced to
        // true on every initView.
        requireView().findViewById<CardView>(R.id.cardContinueSchedule)?.let { view ->
            view.visible(isFromRenew)
            onChangeContinueSchedule(true)
            view.setOnClickListener {
                // Toggles by reading the checkbox, so the checkbox is the source of the current
                // state.
                onChangeContinueSchedule(!requireView().findViewById<CheckBox>(R.id.cbContinueSchedule)?.isChecked.getDefault())
            }
        }
        getScheduleForLaterButton()?.gone()
    }

    private fun onChangeContinueSchedule(isChecked: Boolean) {
        // Mutates the current subscription object in place without posting a new value, so
        // observers are not triggered by this change.
        getSubscriptionViewModel()?.subscriptionObs?.value?.isContinueSchedule = isChecked
        requireView().findViewById<CheckBox>(R.id.cbContinueSchedule)?.isChecked = isChecked
        requireView().findViewById<RelativeLayout?>(R.id.rlContinueSchedule)?.isSelected =
            isChecked
        requireView().findViewById<AppCompatImageView>(R.id.ivContinueSchedule)?.visible(isChecked)
    }

    private fun setupCarSelectionLayout() {
        getSelectCarLayout()?.let { layout ->
            layout.visible()
            layout.fragmentManager = childFragmentManager
            layout.onShowSubscriptionBar(false)
            layout.onShowVehicleTypeBar(false)

            // Removes the first car with a matching id from the live list, then republishes
            // copies; when no id matches, the unchanged list is still republished, and a missing
            // list becomes empty.
            layout.onDeletedCarListener = { car ->
                val originalCars = getSubscriptionViewModel()?.subscriptionObs?.value?.cars
                    ?: arrayListOf()
                val selectedCars = originalCars.find { it.id == car.id }
                selectedCars?.let { originalCars.remove(it) }
                getSubscriptionViewModel()?.onSelectedCarChanged(
                    cars = ArrayList(originalCars.map {
                        // The non-null assertion throws if copyObject returns null for any car.
                        it.copyObject(
                            Subscription.SubscriptionCar::class.java
                        )!!
                    })
                )
            }

            // Keeps only cars whose isSelected is true (null counts as unselected), then redraws
            // the layout from the view model's resulting selection.
            layout.onResetListCarListener = { cars, _ ->
                getSubscriptionViewModel()?.onSelectedCarChanged(cars = ArrayList(cars.filter { it.isSelected == true }))
                layout.onResetListCar(getSelectedCars())
            }

            val isFromRenew = arguments?.getBoolean(KEY_IS_FROM_RENEW, false).getDefault()
            // Marks each car from prefs as selected when its id appears in the current selection,
            // e.g. stored ids 1, 2, 3 with selection id 2 mark only car 2.
            layout.onShowSelectCarsClicked = {
                val selectedCars = getSelectedCars()
                val prefs = prefs
                val cars = prefs.listCarUnSelected().copyObject(Array<Car>::class.java)
                cars.forEach { car ->
                    car.isSelected = selectedCars.any { it.id == car.id }
                }
                getSelectCarLayout()?.let { selectCarLayout ->
                    val subscription = getSubscriptionViewModel()?.subscriptionObs?.value
                    selectCarLayout.onShowSelectCars(
                        cars = cars.toCollection(ArrayList()),
                        subscription = subscription,
                        isRenew = isFromRenew
                    )
                }
            }

            layout.onAddNewCarClicked = {
                CarActivity.startAddNewCar(activity)
            }
            layout.initTextAddCar(prefs = prefs)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.apply {
            // Each emission redraws the car list and recomputes isPlaceSchedule: cars A with two
            // schedules and B with none give one matching car, so it becomes true.
            getSubscriptionViewModel()?.subscriptionObs?.observe(viewLifecycleOwner) { subscription ->
                getSelectCarLayout()?.initListCar(getSelectedCars())
                mBaseViewModel?.isPlaceSchedule = (
                    subscription.cars?.filter { car ->
                        car.schedules?.size.getDefault() > 0
                    }?.size.getDefault() > 0
                )
                mScheduleFutureAdapter?.subscription = subscription
                mScheduleFutureAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onContinueClicked() {
        // Stops here when the payment method check reports true.
        if (isShowPaymentMethodNotSelected()) return

        // With no cars held, the user is sent to car selection instead of being charged.
        if (getSelectedCars().size <= 0) {
            getSelectCarLayout()?.onShowCarSelectionClicked()
        } else {
            onConfirmCharge()
        }
    }

    override fun onSuccessChargeOrder() {
        super.onSuccessChargeOrder()
        val isFromRenew = arguments?.getBoolean(KEY_IS_FROM_RENEW, false).getDefault()
        val isFromModifyCar = arguments?.getBoolean(KEY_IS_FROM_MODIFY_CAR, false).getDefault()
        var txtMessage = ""
        var txtConfirm: String? = null
        var txtCancel: String? = null
        // A car modification ends the flow at once, with no success dialog.
        if (isFromModifyCar) {
            requireActivity().finish()
        } else {
            context?.run {
                if (isFromRenew) {
                    txtMessage = getString(R.string.txt_congratulation_renew_subscription)
                    txtConfirm = getString(R.string.text_let_keno)
                } else {
                    txtMessage = getString(
                        R.string.txt_congratulation_subscription,
                        getSubscriptionViewModel()?.subscriptionObs?.value?.name.getDefault()
                    )
                    txtConfirm = getString(R.string.text_set_up_fixed_schedule_now)
                    txtCancel = getString(R.string.text_skip_and_continue)
                }
                SubscriptionSuccessDialog(
                    this,
                    message = txtMessage,
                    confirmText = txtConfirm,
                    skipText = txtCancel
                ) {
                    val subscriptionId = viewModel.subscriptionId
                    // Only a new subscription with a non-empty id, a true dialog result and
                    // navigation still on this screen relaunches the activity for that
                    // subscription; a renewal always just finishes.
                    if (!isFromRenew && subscriptionId.isNullOrEmpty().not() && it && navController.currentDestination?.id == R.id.subscriptionPaymentFragment) {
                        requireActivity().finish()
                        SubscriptionActivity.startSubscription(
                            requireActivity(),
                            subscriptionId = subscriptionId,
                            isFromSuccess = true
                        )
                    } else {
                        requireActivity().finish()
                    }
                }.show()
            }
        }
    }

    private fun navigateSelectDateTime() {
        navController.navigate(R.id.action_subscriptionPaymentFragment_to_selectDateTimeScheduleFragment)
    }

    private fun onConfirmCharge() {
        // When checkUserInfo returns false, no charge is attempted.
        if (checkUserInfo())
            mBaseViewModel?.confirmCharge {
                viewModel.apply {
                    // Set before onSuccessChargeOrder because that dialog's callback reads
                    // subscriptionId from this view model.
                    subscriptionId = it.idData
                    onSuccessChargeOrder()
                    onEngageRequestChallenge()
                }
            }
    }

    /**
     * Copies every car in the subscription as a SubscriptionCar without filtering on isSelected,
     * and returns an empty list when the view model or the list is unavailable.
     */
    internal fun getSelectedCars(): ArrayList<Car> {
        val originalCars = getSubscriptionViewModel()?.subscriptionObs?.value?.cars ?: arrayListOf()
        return ArrayList(originalCars.map {
            it.copyObject(
                Subscription.SubscriptionCar::class.java
            )!!
        })
    }

    override fun isEnableContinue(): Boolean {
        // Continue is enabled only when the subscription holds at least one car.
        return getSubscriptionViewModel()?.subscriptionObs?.value?.cars.isNullOrEmpty().not()
    }
}
