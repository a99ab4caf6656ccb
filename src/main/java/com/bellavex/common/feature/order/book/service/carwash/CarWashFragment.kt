/*
 * Runs the service-selection step of booking a car wash. The user picks cars in the select-car
 * layout and services in a two-column grid, then continues to choosing a location and the order
 * details. Selection state lives in CarWashViewModel's cars and services LiveData, which the
 * helpers filter by isSelected, while baseViewModel supplies the customer, the category and the
 * cars used on reset. initView sets up the car layout, then the grid adapter, then the observers,
 * which refresh the adapter whenever services change.
 */
package com.bellavex.common.feature.order.book.service.carwash

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.dialog.AddVehicleDialog
import com.bellavex.common.customize.order.car.BookOrderServiceViewModel
import com.bellavex.common.customize.order.car.SelectCarLayout
import com.bellavex.common.extension.getDefault
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Area
import com.bellavex.common.model.Car
import com.bellavex.common.model.Service

open class CarWashFragment : BaseOrderFragment<CarWashViewModel>() {

    override fun getLayoutId(): Int =
            R.layout.fragment_book_order_service

    private var mSerViceAdapter: ServiceAdapter? = null
    private var isCheckStartConfirmLocation = false

    override fun initView() {
        super.initView()

        onStepChanged(getString(R.string.label_select_service))

        setupCarSelectionLayout()

        iniRecyclerView()
        initViewModel()
    }

    private fun setupCarSelectionLayout() {
        val selectCarLayout = view?.findViewById<SelectCarLayout?>(R.id.select_car_layout)
        selectCarLayout?.let {
            // Null when the order data or its customer is not set.
            val mCustomerId = baseViewModel.orderData.value?.customer?.custId
            it.setCustomerId(mCustomerId)

            it.initVehicleTypeCarWash(true)
            it.initViewModel(
                viewModel = (viewModel as BookOrderServiceViewModel),
                category = baseViewModel.category,
                viewLifecycleOwner = viewLifecycleOwner
            )
            it.fragmentManager = childFragmentManager

            // The subscription bar is hidden when the order is being placed by staff.
            it.onShowSubscriptionBar(!this.baseConfig.isFromStaff)

            it.onAddNewCarClicked = { customerId ->
                CarActivity.startAddNewCar(activity as? Activity?, customerId = customerId)
            }
            // When isRecheckData is true, the list is copied into an ArrayList for onCarsChanged.
            // Otherwise a non-empty list only sets the flag, and an empty list changes nothing.
            it.onResetListCarListener = { listCar, isRecheckData ->
                if (isRecheckData == true) {
                    onCarsChanged(listCar.toCollection(arrayListOf()))
                } else if (listCar.isNotEmpty()){
                    isCheckStartConfirmLocation = true
                }
            }
            it.onSpecialClicked {
                SubscriptionActivity.startSubscription(activity as? Activity?)
            }
        }
    }

    private fun iniRecyclerView() {
        view?.findViewById<RecyclerView?>(R.id.rv_service)?.let { recyclerView ->
            val mContext = recyclerView.context
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            // The adapter starts from whatever services are already loaded, or an empty list.
            // isBike depends only on the first selected car, so a selection of [bike, car] gives
            // true, [car, bike] gives false, and no selection gives false.
            mSerViceAdapter = ServiceAdapter(
                (viewModel as CarWashViewModel).services.value ?: arrayListOf(),
                isBike = if (listSelectedCars().isNullOrEmpty()) false else listSelectedCars()[0].isBike(
                    requireContext()
                ),
                onItemClick = { service ->
                    (viewModel as CarWashViewModel).onSelectedService(service) {

                    }
                },
                onShowDialogInfo = {
                    ServiceInfoFragmentDialog(it)
                        .show(
                            childFragmentManager,
                            null
                        )
                })
            recyclerView.adapter = mSerViceAdapter
        }

    }

    override fun initViewModel() {
        super.initViewModel()

        val viewModelOrder = baseViewModel

        // The observer acts only while isServicedChanged is set and clears the flag before calling
        // onGetServiceSuccess. This keeps LiveData from re-running onGetServiceSuccess when it
        // re-delivers its last value to a new view lifecycle.
        viewModelOrder.services.observe(viewLifecycleOwner, {
            if (!viewModelOrder.isServicedChanged) {
                return@observe
            }
            viewModelOrder.isServicedChanged = false
            viewModel.onGetServiceSuccess()
        })

        (viewModel as CarWashViewModel).run {
            mOrderViewModel = viewModelOrder
            services.observe(viewLifecycleOwner, {
                onServiceChange(it)
                // The adapter gets the full list, while onServicesChanged receives only the
                // selected services.
                onServicesChanged(it.filter { it1 -> it1.isSelected }.toMutableList() as ArrayList<Service>)
            })
            // After a successful login, the local cars are reloaded and the continue flow is
            // retried. A failed login does nothing.
            onReceiveEventLogin = { isSuccess ->
                if (isSuccess)
                    (viewModel as CarWashViewModel).getLocalCars {
                        this@CarWashFragment.onContinueClicked()
                    }
            }
        }

        // Runs after the observers are registered, so the service updates it triggers reach them.
        onRecheckData()
    }

    open fun onServiceChange(services: ArrayList<Service>) {
        mSerViceAdapter?.run {
            mServices = services
            // Counts only selected cars: two of three cars selected gives a carCount of 2.
            carCount = listSelectedCars().size
            isBike = if (listSelectedCars().isNullOrEmpty()) false else listSelectedCars()[0].isBike(requireContext())
            notifyDataSetChanged()
        }
    }

    override fun onActionCarAdded() {
        super.onActionCarAdded()

        val selectCarLayout = view?.findViewById<SelectCarLayout?>(R.id.select_car_layout)
        selectCarLayout?.onShowSelectCars(
            (viewModel as CarWashViewModel).cars.value ?: arrayListOf(),
            null,
            cusId = baseViewModel.orderData.value?.customer?.custId
        )
    }

    open fun onRecheckData() {
        // With no services loaded, the car list is reset and then the services are reset.
        // Logged-out users get an empty car list, while logged-in users get baseViewModel's cars,
        // falling back to the stored unselected cars and then an empty list. When services are
        // already loaded, they are reused through onGetServiceSuccess.
        if ((viewModel as CarWashViewModel).services.value.isNullOrEmpty()) {
            (viewModel as BookOrderServiceViewModel).resetCarList(
                cars = when {
                    !isLoggedIn() -> {
                        arrayListOf()
                    }
                    else -> baseViewModel.cars.value ?: prefs.listCarUnSelected() ?: arrayListOf()
                },
                onSuccess = {
                    viewModel.resetService()
                })
        } else
            viewModel.onGetServiceSuccess()
    }

    /**
     * The checks run in order. With no selected car, the car picker opens if stored cars exist,
     * otherwise the add-vehicle dialog. With cars selected but no selected service, nothing
     * happens. With both, the flow passes through checkRequestOrderFromStaff before the location
     * step.
     */
    override fun onContinueClicked() {
        if (listSelectedCars().isEmpty()) {
            // Skips showing the picker or dialog while the fragment has no context.
            if (context != null)
                if (!prefs.listCarUnSelected().isNullOrEmpty()) {
                    view?.findViewById<SelectCarLayout?>(R.id.select_car_layout)?.onShowCarSelectionClicked()
                } else {
                    AddVehicleDialog {
                        CarActivity.startAddNewCar(activity as? Activity?)
                    }.show(childFragmentManager, null)
                }
        } else
            if (listSelectedService().isNotEmpty()) {
                checkRequestOrderFromStaff {
                    val listSlugRequest = arrayListOf<String>()
                    (viewModel as CarWashViewModel).services.value?.forEach {
                        listSlugRequest.add(it.slug.getDefault())
                    }
                    // The slugs gathered from the services list are passed with the category id to
                    // start the location step.
                    onChangeLocation(
                        listSlugRequest,
                        baseViewModel.category?.id.getDefault()
                    )
                }
            }
    }

    /**
     * Returns a new list holding only the selected cars, or an empty list while cars is not
     * loaded.
     */
    private fun listSelectedCars(): ArrayList<Car> {
        (viewModel as CarWashViewModel).apply {
            cars.value?.let {
                return@listSelectedCars ArrayList(it.filter { car -> car.isSelected })
            }
        }

        return arrayListOf()
    }

    private fun listSelectedService(): ArrayList<Service> {
        (viewModel as CarWashViewModel).services.value?.let {
            // Selected services only; the result is empty when services is not loaded.
            return ArrayList(it.filter { item -> item.isSelected == true })
        }
        return arrayListOf()
    }

    override fun onLocationChanged(model: Area?) {
        super.onLocationChanged(model)
        // Choosing a location always moves on to the order details screen, after the base handling
        // has run.
        navController.navigate(R.id.action_carWashFragment_to_bookOrderDetailsFragment)
    }
}
