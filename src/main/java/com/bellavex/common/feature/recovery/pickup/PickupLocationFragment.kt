/*
 * Runs the recovery booking's pickup-then-drop location step on top of the host activity's shared
 * map. All state lives in the activity's RecoveryViewModel. orderDataObs sets the stage: with no
 * pickup address the confirm button confirms pickup, and once one exists it confirms drop.
 * focusedLocationObs holds the currently focused location, which fills the saved-address selection
 * and enables the confirm button. initView wires the layouts before initViewModel attaches
 * observers, and confirming runs a location-support check, then onConfirmLocation, then either
 * navigates to services or asks the user to pick a car.
 */
package com.bellavex.common.feature.recovery.pickup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.order.RecoveryAddressLayout
import com.bellavex.common.customize.order.address.AddressListLayout
import com.bellavex.common.customize.order.car.BookOrderServiceViewModel
import com.bellavex.common.customize.order.car.SelectCarLayout
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.feature.address.AddressViewModel
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.map.MapFragment
import com.bellavex.common.feature.recovery.RecoveryActivity
import com.bellavex.common.feature.recovery.RecoveryViewModel
import com.bellavex.common.model.Address
import com.bellavex.common.model.Category
import com.bellavex.common.utils.Utils

class PickupLocationFragment : BaseFragment<AddressViewModel>() {

    override fun getLayoutId() = R.layout.fragment_recovery_pickup_location

    override fun initView() {
        super.initView()

        setupCarSelectionLayout()
        setupAddressList()
        // The flag is set only when the pickup field is tapped after a pickup address already
        // exists; in every case the map's search opens with an empty query.
        view?.findViewById<RecoveryAddressLayout>(R.id.pick_location_layout)?.onSpecialClicked { isPickup ->
            if (isPickup == true && !isPickupLocationConfirming()) {
                (activity as? RecoveryActivity)?.isRequestSearchPickupLocation = true
            }
            mapFragment?.onFocusSearchLocation("")
        }

        // Clearing isShouldGetNameLocation before animating keeps the map from re-deriving a name
        // for a location the view model already holds.
        parentViewModel.focusedLocationObs.value?.location_2?.let {
            mapFragment?.apply {
                isShouldGetNameLocation = false
                animateMoveToLocation(it)
            }
        }
        view?.findViewById<AppCompatTextView>(R.id.btn_confirm_location)?.setOnClickListener {
            onContinueClicked()
        }

        initViewModel()
    }


    private fun setupAddressList() {
        view?.findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.apply {
            // With no stored addresses the list is empty, which later disables the confirm button;
            // null isDefault flags are turned into false before the list reaches the layout.
            val addresses = prefs.addresses
                ?: ArrayList()
            val addressesCopy = addresses.copyObject(Array<Address>::class.java).toCollection(ArrayList())
            addressesCopy.forEach {
                it.isDefault = it.isDefault ?: false
            }
            fragmentManager = childFragmentManager
            // isFromRecovery stays true only until a drop address is set, and isFirstInit follows
            // whether device location is currently on.
            initAddresses(
                viewModel, addressesCopy,
                isFromRecovery = parentViewModel.orderDataObs.value?.dropAddress == null,
                isFirstInit = Utils.isLocationOn(requireContext())
            )
            // A null address means the user chose current location; otherwise the map moves only
            // in the callback, after updatePickupAddress has run.
            onAddressConfirmedListener = { address, _ ->
                if (address == null) {
                    mapFragment?.onShowCurrentLocation()
                } else {
                    parentViewModel.updatePickupAddress(address) {
                        address.location_2?.let {
                            mapFragment?.apply {
                                isShouldGetNameLocation = false
                                animateMoveToLocation(it)
                            }
                        }
                    }

                }
            }

            view?.findViewById<AppCompatTextView>(R.id.btn_confirm_location)?.apply {
                // This starting state can be overridden later by the focusedLocationObs and
                // orderDataObs observers.
                isEnabled = addressesCopy.size > 0
            }
        }
    }

    private fun setupCarSelectionLayout() {
        view?.findViewById<SelectCarLayout>(R.id.select_car_layout)?.apply {
            setCustomerId(parentViewModel.orderDataObs.value?.customer?.custId)
            initViewModel(parentViewModel as BookOrderServiceViewModel, parentViewModel.orderDataObs.value?.category, viewLifecycleOwner)
            fragmentManager = childFragmentManager
            onShowSubscriptionBar(false)
            onShowVehicleTypeBar(false)
            onAddNewCarClicked = { make ->
                CarActivity.startAddNewCar(activity, make)
            }
            onDeletedCarListener = {
                this.initTextAddCar(prefs)
            }
            // maximumCar = 1 limits the selection to a single vehicle.
            onShowSelectCarsClicked = {
                view?.findViewById<SelectCarLayout>(R.id.select_car_layout)?.onShowSelectCars(
                    parentViewModel.cars.value ?: ArrayList(),
                    maximumCar = 1
                )
            }
        }
    }

    /*
     * Vertical offset of the center marker's midpoint from the vertical center of the root view.
     * */
    fun getCenterMarkerPoint(): Int {
        // Example: marker y = 400, marker height 61 (61 / 2 = 30 by integer division), root height
        // 1000 gives 430 - 500 = -70, so the marker's midpoint sits 70 px above center.
        return (view!!.findViewById<ConstraintLayout>(R.id.center_marker_layout).y + view!!.findViewById<ConstraintLayout>(R.id.center_marker_layout).measuredHeight / 2).toInt() -
                view!!.findViewById<ConstraintLayout>(R.id.root_view).measuredHeight / 2
    }


    override fun initViewModel() {
        super.initViewModel()

        // Each focus change rebuilds the selection: the existing pickup comes first, marked
        // disabled and not default, then the focused location if it is a user address, marked
        // default and enabled; both objects are modified in place.
        parentViewModel.focusedLocationObs.observe(viewLifecycleOwner) {
            val list = ArrayList<Address>()
            parentViewModel.orderDataObs.value?.address?.let {
                it.isDefault = false
                it.isDisable = true
                list.add(it)
            }
            if (it?.isUserAddressSelected() == true) {
                it.isDefault = true
                it.isDisable = false
                list.add(it)
            }
            view?.findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.onSelectedAddress(list)
            view?.findViewById<AppCompatTextView>(R.id.btn_confirm_location)?.apply {
                isEnabled = it != null
            }
        }

        parentViewModel.orderDataObs.observe(viewLifecycleOwner) {
            // With neither address set, the screen resets to the pickup stage and reloads the
            // saved-address list.
            if (it?.address == null && it?.dropAddress == null) {
                view?.findViewById<RecoveryAddressLayout>(R.id.pick_location_layout)?.setPickLocation(null)
                view?.findViewById<RecoveryAddressLayout>(R.id.pick_location_layout)?.setDropLocation(null)
                view?.findViewById<AppCompatTextView>(R.id.btn_confirm_location)?.apply {
                    text = getString(R.string.text_confirm_pickup)
                }
                setupAddressList()
            } else {
                // A set pickup switches the button text and layout to the drop stage.
                it?.address?.let { pickup ->
                    view?.findViewById<RecoveryAddressLayout>(R.id.pick_location_layout)?.setPickLocation(pickup)
                    view?.findViewById<AppCompatTextView>(R.id.btn_confirm_location)?.apply {
                        text = getString(R.string.text_confirm_drop)
                    }
                    view?.findViewById<RecoveryAddressLayout>(R.id.pick_location_layout)?.showDropLocation(true)
                }
            }

            // A set drop address enables the button whatever the focus observer last decided.
            it?.dropAddress?.let { drop ->
                view?.findViewById<RecoveryAddressLayout>(R.id.pick_location_layout)?.setDropLocation(drop)
                view?.findViewById<AppCompatTextView>(R.id.btn_confirm_location)?.apply {
                    isEnabled = true
                }
            }
        }
    }

    fun onUnSelectAddress() {
        view?.findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.onUnSelectAddress()
    }

    override fun onContinueClicked() {
        // The recovery category id comes from cached categories, falling back to getDefault when
        // none matches; the trailing lambdas continue the flow only when invoked.
        val locationCurrent = parentViewModel.focusedLocationObs.value?.copyObject(Address::class.java)
        parentViewModel.checkLocationSupport(locationCurrent, arrayListOf(), prefs.categories?.find { it.otType == Category.Type.RECOVERY.value }?.id.getDefault()) {

            parentViewModel.onConfirmLocation(
                isPickupLocationConfirming()
            ) {
                // Navigation happens only with a selected car; runCatching swallows any exception
                // thrown by navigate, otherwise the car picker opens.
                if (parentViewModel.cars.value?.any { it.isSelected } == true) {
                    kotlin.runCatching {
                        navController.navigate(R.id.action_pickupLocationFragment_to_recoveryServicesFragment)
                    }
                } else {
                    view?.findViewById<SelectCarLayout>(R.id.select_car_layout)?.onShowSelectCars(
                        parentViewModel.cars.value ?: ArrayList(),
                        null,
                        maximumCar = 1
                    )
                }
            }
        }
    }

    /**
     * True while no pickup address is stored, meaning the pickup stage is active.
     */
    private fun isPickupLocationConfirming() = parentViewModel.orderDataObs.value?.address == null

    /**
     * Both getters cast the host on every access, so this fragment must live inside
     * RecoveryActivity.
     */
    private val parentViewModel: RecoveryViewModel
        get() = (activity as RecoveryActivity).viewModel

    private val mapFragment: MapFragment?
        get() = (activity as RecoveryActivity).mMapFragment

}
