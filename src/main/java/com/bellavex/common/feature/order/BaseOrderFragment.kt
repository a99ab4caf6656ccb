/*
 * Base fragment for booking steps hosted by BookOrderActivity. Each step reads and writes the
 * activity's shared OrderViewModel, so choices made in one step stay visible to later steps.
 * Setters for services, payment method and schedule recompute the order amount right after
 * changing state. checkRequestOrderFromStaff decides whether a step proceeds, jumps ahead, or
 * submits an order request and closes the activity.
 */
package com.bellavex.common.feature.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.TimezoneMapper
import com.bellavex.common.base.viewmodel.ITemplateViewModel
import com.bellavex.common.extension.default
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.OrderViewModel
import com.bellavex.common.model.Area
import com.bellavex.common.model.Car
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.OrderRequest
import com.bellavex.common.model.ScheduleSettings
import com.bellavex.common.model.Service
import com.bellavex.common.model.TypeTinting
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import com.segment.analytics.Analytics
import javax.inject.Inject

abstract class BaseOrderFragment<T : ITemplateViewModel> : BaseFragment<T>() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * The hard cast throws ClassCastException when the host is not a BookOrderActivity, so every
     * subclass must live inside one.
     */
    val parentActivity: BookOrderActivity get() {
        return activity as BookOrderActivity
    }

    /**
     * This is the activity's view model, not a fragment-scoped one, so all steps share it.
     */
    val baseViewModel: OrderViewModel get() {
        return parentActivity.viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Null
        // orders are skipped.
        baseViewModel.orderData.observe(viewLifecycleOwner, Observer {
            onFocusedOrderChanged(it ?: return@Observer)
        })
    }

    open fun onFocusedOrderChanged(order: OrderData) {

    }

    /**
     * The `as?` cast turns this into a no-op when the host is another activity.
     */
    fun onStepChanged(label: String) {
        (activity as? BookOrderActivity)?.onChangeCartBottomBarStage(label)
    }

    fun onChangeLocation(
        listSlug: ArrayList<String>? = null,
        otId: String? = null,
        customerId: String? = null
    ) {
        // A null slug list is sent as an empty list.
        AddressActivity.startConfirmLocation(
            activity,
            baseViewModel.address,
            listSlug ?: arrayListOf(),
            otId,
            customerId
        )
    }

    fun onCarsChanged(cars: ArrayList<Car>) {
        baseViewModel.onCarsChanged(cars)
    }

    fun onTintingChanged(tinting: TypeTinting? = null, tintLevel: Service.SubService? = null) {
        baseViewModel.onTintingChanged(tinting, tintLevel)
    }

    /**
     * The amount is recalculated only after the new services are stored, so the price uses the new
     * selection.
     */
    fun onServicesChanged(services: ArrayList<Service>) {
        baseViewModel.onServicesChanged(services)
        baseViewModel.calculateOrderAmount()
    }

    fun onAssignedNinja(ninja: Ninja) {
        baseViewModel.apply {
            ninjaId = ninja.id
            val properties = getAnalyticsProperties()
            // The "ninja" analytics value is "Auto assign" or "Picked Manually", based on the
            // ninja's isAutoAssign flag.
            properties["ninja"] = if (ninja.isAutoAssign) "Auto assign" else "Picked Manually"
            analytics.track("Ninja Selected", properties)
        }
    }

    /**
     * A null cardID clears the stored payment id before the amount is recalculated.
     */
    fun onPaymentMethodChange(cardID: String? = null) {
        baseViewModel.paymentId = cardID
        baseViewModel.calculateOrderAmount()
    }

    fun onOrderChangeData(
        flexTime: OrderBody.ScheduleType? = null,
        flexSettings: ScheduleSettings.Flexi? = null,
        selectedDate: String? = null,
        selectedTime: String? = null
    ) {
        // A missing schedule type falls back to DATE_TIME. The other fields are copied as given,
        // so null clears them.
        baseViewModel.flexTime = flexTime ?: OrderBody.ScheduleType.DATE_TIME
        baseViewModel.settings = flexSettings
        baseViewModel.selectedDate = selectedDate
        baseViewModel.selectedTime = selectedTime
        baseViewModel.calculateOrderAmount()
    }

    /**
     * Outside the staff flow, or for a non-staff user creating an order from staff, onChecked runs
     * at once. Otherwise a non-staff user with a non-empty orderRequestId is navigated onward. For
     * example, an EDIT_ORDER request on a started order goes to the payment step, and anything
     * else goes to details. Every other case submits a request and never calls onChecked.
     */
    fun checkRequestOrderFromStaff(onChecked: () -> Unit) {
        if (parentActivity.baseConfig.isFromStaff) {
            val orderRequestType = parentActivity.viewModel.orderData.value?.getRequestOrderType()
            if (parentActivity.prefs.isStaffRole.default.not() && parentActivity.viewModel.isCreateOrderFromStaff) {
                onChecked()
            } else {
                // A customer with an existing order request moves on to the next booking step instead of requesting again
                if (parentActivity.prefs.isStaffRole.default.not() && parentActivity.viewModel.orderRequestId.isNullOrEmpty().not()) {
                    val destinationId = when (orderRequestType) {
                        OrderRequest.Type.EDIT_ORDER -> {
                            val order = parentActivity.viewModel.orderData.value
                            if (OrderStatus.isStartedOrder(order?.bucketStatus)) navPaymentDestinationId()
                            else navDetailsDestinationId()
                        }
                        else -> navDetailsDestinationId()
                    }
                    navController.navigate(destinationId)
                } else {
                    // The activity is captured now, because the getter would cast `activity` again
                    // when the callback runs later.
                    val parent = parentActivity
                    baseViewModel.requestOrder(orderRequestType == OrderRequest.Type.EDIT_ORDER) {
                        // The dialog cannot be dismissed, so closing it always finishes the
                        // booking activity.
                        parent.onShowSuccessDialog(message = "Your request has been submitted successfully!", isCancelAble = false) {
                            parent.finish()
                        }
                    }
                }
            }
        } else
            onChecked()
    }

    /**
     * Subclasses override these two destination ids to match their own navigation graph actions.
     */
    open fun navPaymentDestinationId(): Int {
        return R.id.action_carWashFragment_to_bookOrderPaymentFragment
    }

    open fun navDetailsDestinationId(): Int {
        return R.id.action_carWashFragment_to_bookOrderDetailsFragment
    }

    fun onShowErrorDialog(errorMessage: String, isCancelAble: Boolean = true, onClose: (()->Unit)? = null) {
        parentActivity.onShowErrorDialog(errorMessage, isCancelAble, onClose)
    }

    open fun onLocationChanged(area: Area?) {
        baseViewModel.apply {
            // The timezone comes from the stored address coordinates. A missing latitude or
            // longitude uses the value from the `default` extension.
            selectedTimeZoneId = TimezoneMapper.latLngToTimezoneString(address?.location?.location?.latitude.default, address?.location?.location?.longitude.default)
            selectedArea = area
        }
        Utils.analyticsLocationSelected(analytics, baseViewModel.getAnalyticsProperties(), baseViewModel.address)
    }
}
