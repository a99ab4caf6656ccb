/*
 * Shows the first service of one order category with its name, size, unit, quantity and icon, and
 * lets the user step that quantity up or down. It links its own view model to the shared order
 * view model (baseViewModel): the view model copies quantities from the shared services and
 * reloads whenever the shared order flags a service change. The service list is fetched only when
 * none is loaded yet. Continuing asks for a location, and each location change then moves on to
 * the order details screen.
 */
package com.bellavex.common.feature.order.book.service.donate

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bellavex.common.R
import com.bellavex.common.customize.order.car.SelectCarLayout
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Area

class DonateFragment : BaseOrderFragment<DonateViewModel>() {

    override fun getLayoutId(): Int =
            R.layout.fragment_donate

    override fun initView() {
        super.initView()
        onStepChanged(getString(R.string.label_select_service))
        baseViewModel.category?.otIcon
        // The add-car action is hidden here, and the subscription bar shows only when the flow was
        // not opened by staff.
        requireView().findViewById<SelectCarLayout>(R.id.select_car_layout)?.hideAddCar()
        requireView().findViewById<SelectCarLayout>(R.id.select_car_layout)?.onShowSubscriptionBar(!baseConfig.isFromStaff)
        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        baseViewModel.services.observe(viewLifecycleOwner) {
            // The flag is cleared before the reload, so each change in the shared services
            // triggers one reload rather than one per emission.
            if (baseViewModel.isServicedChanged) {
                baseViewModel.isServicedChanged = false
                viewModel.onGetServiceSuccess()
            }
        }
        // This must be set before getServices runs, because the success handler reads the shared
        // order's services to carry quantities over.
        viewModel.mOrderViewModel = baseViewModel
        viewModel.services.observe(viewLifecycleOwner) {
            // Any exception thrown by onServicesChanged is swallowed, so the labels below still
            // update.
            it.runCatching { onServicesChanged(this) }
            // Only the first service is shown. For an empty list only the count resets to 0, and
            // the other labels keep their previous text.
            if (it.isNotEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_name)?.text = it[0].serviceName
                requireView().findViewById<AppCompatTextView>(R.id.tv_size)?.text = it[0].getSizeName()
                requireView().findViewById<AppCompatTextView>(R.id.tv_unit)?.text = getDefault(it[0].serviceUnit)
                requireView().findViewById<AppCompatTextView>(R.id.tv_number)?.text = getDefault(
                    it[0].quantity
                ).toString()
                requireView().findViewById<AppCompatImageView>(R.id.iv_box)?.bindImage(it[0].serviceIcon?.getDefaultPath())
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_number)?.text = 0.toString()
            }
        }
        // Load the services only when none have been loaded yet
        val doesCategoryAvailable =
            viewModel.services.value.isNullOrEmpty()
        if (doesCategoryAvailable) {
            // When the category has no id, a fixed id is used instead, and the vehicle id is
            // passed empty.
            viewModel.getServices(baseViewModel.category?.id ?: "7","")
        }
    }

    override fun setEvent() {
        super.setEvent()
        // Minus passes true and plus passes false; the view model keeps the quantity from going
        // below zero.
        requireView().findViewById<CardView>(R.id.cv_minus)?.setOnDelayClickListener {
            viewModel.onChangeServiceQuantity(true)
        }
        requireView().findViewById<CardView>(R.id.cv_plus)?.setOnDelayClickListener {
            viewModel.onChangeServiceQuantity(false)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_info)?.setOnClickListener {
            it.runCatching {
                // With no services loaded the listener returns without opening a dialog, and an
                // empty list's get(0) throws an exception that runCatching absorbs.
                ServiceInfoFragmentDialog(viewModel.services.value?.get(0) ?: return@setOnClickListener).show(
                    childFragmentManager,
                    null
                )
            }
        }
        requireView().findViewById<SelectCarLayout>(R.id.select_car_layout)?.onSpecialClicked {
            SubscriptionActivity.startSubscription(activity)
        }
    }

    override fun onLocationChanged(area: Area?) {
        super.onLocationChanged(area)
        navController.navigate(R.id.action_donateFragment_to_bookOrderDetailsFragment)
    }

    override fun onContinueClicked() {
        // getDefault supplies a value when the category or its id is null.
        onChangeLocation(otId = getDefault(baseViewModel.category?.id))
    }
}
