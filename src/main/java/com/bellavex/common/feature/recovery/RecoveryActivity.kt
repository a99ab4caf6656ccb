/*
 * Hosts the recovery booking flow, where a navigation host with pickup and recovery-type steps
 * sits over a map fragment that this activity creates and listens to. initView links toolbar and
 * progress updates to navigation, builds the map, then loads the order from the launching intent
 * into RecoveryViewModel. Map callbacks send centre changes either straight into the pickup
 * address or into the focused-location state, depending on a one-shot request flag and the visible
 * step. Back presses clear map directions or reset chosen addresses before leaving a step.
 */
package com.bellavex.common.feature.recovery

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.Navigation
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getBitmap
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.map.MapFragment
import com.bellavex.common.feature.map.OnMapChangeListener
import com.bellavex.common.feature.recovery.pickup.PickupLocationFragment
import com.bellavex.common.feature.recovery.services.RecoveryServicesFragment
import com.bellavex.common.model.Address
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Value
import com.bellavex.common.utils.Utils
import javax.inject.Inject

class RecoveryActivity : TemplateActivity<RecoveryViewModel>(), OnMapChangeListener {

    /**
     * Created in initMap, so it stays null until initView runs; every use goes through a safe
     * call.
     */
    var mMapFragment: MapFragment? = null

    @Inject
    lateinit var prefs: IConfigurationPrefs

    override fun getLayoutRes(): Int = R.layout.activity_recovery

    override fun initView() {
        super.initView()

        // Each step sets the shared toolbar title and the progress bar; destinations other than
        // these two leave both unchanged.
        Navigation.findNavController(this, R.id.navHostFragment).addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.pickupLocationFragment -> {
                    findViewById<MainToolbar>(R.id.toolbar)?.setTitle(
                        getString(R.string.text_recovery),
                        Gravity.CENTER
                    )

                    findViewById<ProgressBar>(R.id.progress_bar)?.progress = 50
                }
                R.id.recoveryServicesFragment -> {
                    findViewById<MainToolbar>(R.id.toolbar)?.setTitle(
                        getString(R.string.text_select_recovery_type),
                        Gravity.CENTER
                    )

                    findViewById<ProgressBar>(R.id.progress_bar)?.progress = 75
                }
            }
        }

        findViewById<MainToolbar>(R.id.toolbar)?.onSpecialClicked {
            onBackPressed()
        }

        this.initMap()

        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()

        val viewModel = viewModel

        // The key matches the one startRecovery writes; with no order in the intent, the view
        // model holds no order data and its address updates do nothing.
        intent?.let {
            val orderData = it.getParcelableExtra<OrderData>("tracking order")

            orderData?.let { order ->
                viewModel.setOrderData(order)
            }
        }
    }

    /**
     * One-shot flag read by onCenterMapChanged: true makes the next centre change replace the
     * pickup address, and it is cleared after every centre change whatever its value.
     */
    var isRequestSearchPickupLocation: Boolean? = null

    private fun initMap() {
        mMapFragment = MapFragment()

        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameMap, mMapFragment!!, MapFragment::class.java.simpleName)
            commitAllowingStateLoss()
        }

        // The listener and flags are set on the same instance that was just committed, so its
        // callbacks reach this activity.
        mMapFragment?.run {
            setLister(this@RecoveryActivity)
            isShouldGetNameLocation = false
            isShouldFullScreen = false
        }
    }

    override fun onMapReady() {
        mMapFragment?.run {
            initAutoComplete(false)
            onHideCenterMapMarker()
        }
    }

    /**
     * Each marker layout is inflated without a parent and rendered to a bitmap; the pair is (start
     * icon, end icon).
     */
    override fun getMarkerIcon(): Pair<BitmapDescriptor, BitmapDescriptor> {
        val markerStartView = layoutInflater.inflate(R.layout.marker_start, null)
        val startIcon = BitmapDescriptorFactory.fromBitmap(markerStartView.getBitmap())

        val markerEndView = layoutInflater.inflate(R.layout.marker_end, null)
        val endIcon = BitmapDescriptorFactory.fromBitmap(markerEndView.getBitmap())

        return Pair(startIcon, endIcon)
    }

    /**
     * Defers to the pickup step when it is shown; any other step gets a fixed 100 dp offset.
     */
    fun getCenterMarkerPoint(): Int {
        val currentFragment = getCurrentFragment(R.id.navHostFragment)

        return if (currentFragment is PickupLocationFragment)
            currentFragment.getCenterMarkerPoint()
        else
            getDp(100)
    }

    override fun onMapResumed() {
        mMapFragment?.onShowCurrentLocation()
    }

    override fun onCurrentLocationFocused() {
    }

    override fun onTrackingDurationChanged(value: Value) {
    }

    /**
     * Example: with the flag true the address goes to onChangePickupLocation even if another step
     * is shown; with it null or false, only the pickup step updates the focused location.
     */
    override fun onCenterMapChanged(address: Address) {
        if (isRequestSearchPickupLocation == true) {
            viewModel.onChangePickupLocation(address)
        } else {
            val currentFragment = getCurrentFragment(R.id.navHostFragment)

            if (currentFragment is PickupLocationFragment)
                viewModel.onAddressFocusChanged(address)
        }

        isRequestSearchPickupLocation = null
    }

    override fun onFistLocationMove() {
        // Nothing happens while location services are off; name lookup is switched on between the
        // two show calls, so only the second call runs with it enabled.
        if (Utils.isLocationOn(this)) {
            mMapFragment?.onShowCurrentLocation()
            mMapFragment?.isShouldGetNameLocation = true
            mMapFragment?.onShowCurrentLocation()
        }
    }

    override fun onAutoCompleteCallback() {
        val currentFragment = getCurrentFragment(R.id.navHostFragment)

        if (currentFragment is PickupLocationFragment)
            currentFragment.onUnSelectAddress()
    }

    /**
     * The new height is written into the existing layout params, so requestLayout is needed for it
     * to take effect.
     */
    fun onShowBottomView(height: Int) {
        findViewById<View>(R.id.bottom_view)?.apply {
            visible()
            layoutParams.apply {
                this.height = height
            }
            requestLayout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results count: request code 111 sets isCallbackSelectCar and 555 closes
        // this activity; other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                111 -> {
                    isCallbackSelectCar = true
                }
                555 -> {
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment(R.id.navHostFragment)

        // From the recovery-type step, the bottom view is hidden and map drawings and directions
        // are cleared before navigating back. On the pickup step, a chosen pickup or drop address
        // is reset first, so back leaves only once both are null.
        when (currentFragment) {
            is RecoveryServicesFragment -> {
                findViewById<View>(R.id.bottom_view)?.gone()

                mMapFragment?.run {
                    clear()

                    onMapCalledDirection(null, null)
                }

                super.onBackPressed()
            }
            is PickupLocationFragment -> {
                if (viewModel.orderDataObs.value?.dropAddress != null
                    || viewModel.orderDataObs.value?.address != null
                )
                    (viewModel).onResetPickupAddress()
                else
                    super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    companion object {
        /**
         * Does nothing for a null activity; a null orderData still goes into the intent, and
         * initViewModel then skips setOrderData.
         */
        fun startRecovery(activity: Activity?, orderData: OrderData?) {
            activity?.run {
                val intent = Intent(this, RecoveryActivity::class.java).apply {
                    putExtra("tracking order", orderData)
                }

                startActivity(intent)
            }
        }
    }
}
