/*
 * Shows a map screen where the user picks or confirms an address, either from a saved-address list
 * or by moving the map centre, and returns it to the caller as an activity result. Callers pass
 * the starting address, a mode, slugs, an ID and a customer ID as intent extras, and initView
 * copies them into the view model. MapFragment callbacks keep viewModel.requestAddress in step
 * with the map centre and switch the continue button on or off. The saved-address list reports
 * picks through onAddressConfirmedListener. Both the list and the continue button finish through
 * onSetResultCallBack, which can first run an area-support check.
 */
package com.bellavex.common.feature.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.cardview.widget.CardView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.order.address.AddressListLayout
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.map.MapFragment
import com.bellavex.common.feature.map.OnMapChangeListener
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.Value
import com.segment.analytics.Analytics
import javax.inject.Inject

class AddressActivity : TemplateActivity<AddressViewModel>(), OnMapChangeListener {

    companion object {
        const val ADDRESS_DATA = "address_data"
        private const val CUSTOMER_ID = "CUSTOMER_ID"
        const val ADDRESS_TYPE = "address_type"
        const val AREA_DATA = "AREA_DATA"
        const val LIST_SLUGS = "LIST_SLUGS"
        const val OT_ID = "OT_ID"
        const val REQUEST_LIST_ADDRESS = 112

        /**
         * Opens the screen in ORDER_CONFIRM_LOCATION mode for a result with request code 112, so
         * the caller gets the chosen address back in onActivityResult; a null activity does
         * nothing.
         */
        fun startConfirmLocation(
            activity: Activity?,
            address: Address?,
            listSlugs: ArrayList<String>? = null,
            otId: String? = null,
            customerId: String? = null
        ) {
            activity?.let {
                val intent = Intent(activity, AddressActivity::class.java).apply {
                    putExtra(ADDRESS_TYPE, Type.ORDER_CONFIRM_LOCATION.value)
                    putExtra(ADDRESS_DATA, address)
                    putExtra(LIST_SLUGS, listSlugs)
                    putExtra(OT_ID, otId)
                    putExtra(CUSTOMER_ID, customerId)
                }

                activity.startActivityForResult(intent, REQUEST_LIST_ADDRESS)
            }
        }
    }

    @Inject
    lateinit var baseConfig: BaseConfig

    @Inject
    lateinit var prefs: IConfigurationPrefs

    @Inject
    lateinit var analytics: Analytics

    override fun getLayoutRes(): Int = R.layout.activity_address

    private var mapFragment: MapFragment? = null
    /**
     * Set to true when a saved address is picked, so the centre change caused by animating to that
     * address does not clear the selection; onCenterMapChanged resets it after every change.
     */
    private var isSelectedSavedAddress = true
    private var dialog: AddressDetailsDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMap()
    }

    /**
     * commitAllowingStateLoss lets the commit go through even after state has been saved;
     * setLister makes this activity receive the map callbacks below.
     */
    private fun initMap() {
        mapFragment = MapFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameMap, mapFragment!!, MapFragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
        mapFragment?.setLister(this)

    }

    override fun initView() {
        initViewModel()
        intent.extras?.getString(CUSTOMER_ID)?.let { viewModel.customerId = it }
        // A missing address extra becomes an empty Address, so later reads of requestAddress never
        // meet null.
        var requestAddress = intent.extras?.getParcelable<Address>(ADDRESS_DATA)
        requestAddress = requestAddress ?: Address()
        viewModel.requestAddress = requestAddress
        // With no extras, getInt returns null, and with the key absent it returns 0; getByValue
        // maps both to ORDER_CONFIRM_LOCATION.
        val type = Type.getByValue(intent.extras?.getInt(ADDRESS_TYPE))
        viewModel.type = type
        findViewById<CardView>(R.id.btn_continue)?.let { button ->
            var enableContinueButton = true
            when (type) {
                Type.UPDATE_ADDRESS -> {
                    findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.let {
                        it.gone()
                    }
                }
                else -> {
                    viewModel.getListAddress { setupAddressList(type == Type.ORDER_CONFIRM_LOCATION) }
                    // The button starts enabled only when the incoming address has no location_2;
                    // later list and map callbacks can change this.
                    enableContinueButton = viewModel.requestAddress.location_2 == null
                }
            }
            button.isEnabled = enableContinueButton
        }

        findViewById<CardView>(R.id.btn_continue)?.setOnDelayClickListener {
            val selectedAddress =
                findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.getSelectedAddress()
            // UPDATE_ADDRESS returns requestAddress as is. USER_ADDRESS_MANAGEMENT saves the
            // selected address through the view model and then returns it, or opens the add-new
            // dialog when none is selected. The order flow returns the selected address after the
            // area check, or asks the user to confirm the map location.
            when (getIntentType()) {
                Type.UPDATE_ADDRESS -> onSetResultCallBack(viewModel.requestAddress, false)
                Type.USER_ADDRESS_MANAGEMENT -> {
                    selectedAddress?.let {
                        viewModel.update(it, true) { onSetResultCallBack(it, false) }
                    } ?: confirmCurrentLocation(AddressDetailsDialog.Type.ADD_NEW)
                }
                else -> {
                    selectedAddress?.let { onSetResultCallBack(it, true) }
                        ?: confirmCurrentLocation(AddressDetailsDialog.Type.CONFIRM_CURRENT_LOCATION)
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // The view model calls this to show or hide the saved list, for example while a search is
        // active.
        viewModel.onChangeSearch = { isVisible ->
            findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.visible(isVisible)
        }
    }

    fun setupAddressList(isFromOrder: Boolean = false) {
        findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.let { saveAddressContainer ->
            val addresses = (prefs.addresses ?: arrayListOf()).copyObject(Array<Address>::class.java).toCollection(ArrayList())
            addresses.forEach { address ->
                address.isDefault = address.isDefault ?: false
            }
            saveAddressContainer.fragmentManager = supportFragmentManager
            saveAddressContainer.initAddresses(
                viewModel = viewModel,
                addresses = addresses,
                isFromOrder = isFromOrder,
                isFromStaff = baseConfig.isFromStaff()
            )
            // A null address moves the map to the device location. CONFIRMED and CREATED finish
            // with an area check, and CREATED also records an analytics event. Any other type only
            // selects the address: the flag is raised first so the following centre change keeps
            // the selection.
            saveAddressContainer.onAddressConfirmedListener = { address, addressType ->
                if (address == null) {
                    mapFragment?.onShowCurrentLocation()
                } else {
                    findViewById<CardView>(R.id.btn_continue)?.isEnabled = true
                    when (addressType) {
                        AddressListLayout.Type.CONFIRMED -> onSetResultCallBack(address, true)
                        AddressListLayout.Type.CREATED -> {
                            onSetResultCallBack(address, true)
                            analyticsAddressAdded(address)
                        }
                        else -> {
                            isSelectedSavedAddress = true
                            mapFragment?.animateMoveToLocation(address.location_2)
                        }
                    }
                }
            }
        }
    }

    /**
     * When the extra is absent, the default value 1 resolves to ORDER_CONFIRM_LOCATION.
     */
    fun getIntentType() = Type.getByValue(intent.extras?.getInt(ADDRESS_TYPE, Type.ORDER_CONFIRM_LOCATION.value))

    fun onSetResultCallBack(address: Address? = viewModel.requestAddress, needCheckAreaSupport: Boolean) {
        if (!needCheckAreaSupport) {
            val intent = Intent().apply {
                putExtra(ADDRESS_DATA, address)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // The activity finishes only inside this callback, and the value it receives is
            // returned under AREA_DATA. A missing OT_ID is sent as an empty string.
            viewModel.checkLocationSupport(address,
                getIntent()?.extras?.getStringArrayList(LIST_SLUGS),
                getIntent()?.extras?.getString(OT_ID) ?: ""
            ) {
                val intent = Intent().apply {
                    putExtra(ADDRESS_DATA, address)
                    putExtra(AREA_DATA, it)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    fun confirmCurrentLocation(type: AddressDetailsDialog.Type) {
        val requestAddress = viewModel.requestAddress

        /**
         * The label is always forced to Current Location and the saved-address fields are cleared
         */
        requestAddress.label = Address.Type.CURRENT_LOCATION.value
        requestAddress.id = null
        requestAddress.isDefault = null
        requestAddress.additionalDetails = null

        // The dialog type decides whether the list layout treats the address as a new saved
        // address or as a confirmed current location.
        val container = findViewById<AddressListLayout>(R.id.saved_address_list_layout)
        container?.showAddressDetails(requestAddress, type)
    }

    private fun isExistDefaultAddress(): Boolean {
        // True when a saved address is selected in the list and has location_2.
        return findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.getSelectedAddress()?.location_2 != null
    }

    private fun analyticsAddressAdded(address: Address) {
        analytics.track("Address Added")
    }

    override fun onMapResumed() {
        // The map jumps to the device location only when neither the request nor a selected saved
        // address gives a position.
        if (viewModel.requestAddress.location_2 == null && !isExistDefaultAddress()) {
            mapFragment?.onShowCurrentLocation()
        }
    }

    override fun onCenterMapChanged(address: Address) {
        // The button is enabled once the centre resolves to a subLocality or a located saved
        // address is selected. Example: pick a saved address (flag true), the map animates and the
        // centre changes, so the selection is kept and the flag becomes false. A later drag then
        // clears the selection.
        viewModel.requestAddress = address
        findViewById<CardView>(R.id.btn_continue)?.isEnabled =
            address.subLocality != null || isExistDefaultAddress()
        if (!isSelectedSavedAddress) {
            findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.onUnSelectAddress()
        }
        isSelectedSavedAddress = false
    }

    override fun onFistLocationMove() {
        if (viewModel.requestAddress.location_2 == null && !isExistDefaultAddress()) {
            mapFragment?.onShowCurrentLocation()
        }
    }

    override fun onCurrentLocationFocused() {
        // The button stays disabled until the next centre change enables it again.
        findViewById<CardView>(R.id.btn_continue)?.isEnabled = false
    }

    override fun onAutoCompleteCallback() {
        findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.onUnSelectAddress()
    }

    override fun onMapReady() {
        mapFragment?.initAutoComplete()
        // The request's own location takes priority over the selected saved address; when neither
        // has a location, the map stays where it is.
        val latLng =
            if (viewModel.requestAddress.location_2 != null) viewModel.requestAddress.location_2
            else findViewById<AddressListLayout>(R.id.saved_address_list_layout)?.getSelectedAddress()?.location_2
        latLng?.let { mapFragment?.animateMoveToLocation(latLng) }
    }


    override fun onBackPressed() {
        dialog?.dismiss()
        super.onBackPressed()
    }

    /**
     * Returning null leaves MapFragment to choose its own markers.
     */
    override fun getMarkerIcon(): Pair<BitmapDescriptor, BitmapDescriptor>? = null

    override fun onTrackingDurationChanged(value: Value) {
    }

    enum class Type(val value: Int) {
        ORDER_CONFIRM_LOCATION(1),
        UPDATE_ADDRESS(2),
        USER_ADDRESS_MANAGEMENT(3);

        companion object {
            /**
             * Any unmatched or null value falls back to ORDER_CONFIRM_LOCATION, so for example 0
             * or 5 gives ORDER_CONFIRM_LOCATION.
             */
            fun getByValue(value: Int?): Type {
                return values().firstOrNull { it.value == value } ?: ORDER_CONFIRM_LOCATION
            }
        }
    }
}
