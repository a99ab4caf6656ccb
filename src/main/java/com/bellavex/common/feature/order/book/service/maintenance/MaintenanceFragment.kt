/*
 * Reuses the car-wash booking screen for maintenance, replacing its service list with a horizontal
 * slider of one page per service under a wrapping row of tabs. Tab taps move the slider, and page
 * changes highlight the matching tab, with currentSelected holding the page between reloads.
 * onServiceChange attaches the selected cars, rebuilds the tabs and slider, and returns to that
 * page. Booking from a page asks the view model to select the service and then continues the flow.
 */
package com.bellavex.common.feature.order.book.service.maintenance

import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.bellavex.common.R
import com.bellavex.common.customize.order.car.SelectCarLayout
import com.bellavex.common.customize.slider.SliderViewPager
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.service.carwash.CarWashFragment
import com.bellavex.common.feature.order.book.service.carwash.CarWashViewModel
import com.bellavex.common.feature.order.book.service.tinting.CategoryTypeAdapter
import com.bellavex.common.model.Area
import com.bellavex.common.model.Service
import com.bellavex.common.model.VehicleType

class MaintenanceFragment : CarWashFragment() {
    private lateinit var mMaintenanceViewPager: SliderViewPager<Service, MaintenanceViewHolder>
    private var mMaintenanceAdapter: MaintenanceAdapter? = null
    private var mSubTabAdapter: CategoryTypeAdapter? = null
    /**
     * Set by page changes, by bookings and by the first load, then restored after every reload.
     */
    private var currentSelected = 0
    /**
     * The isSelected flags of the services choose the start page only on the first load, so later
     * reloads keep the user's page.
     */
    private var isFirst = true

    override fun initView() {
        super.initView()

        requireView().findViewById<SliderViewPager<Service, MaintenanceViewHolder>>(R.id.slider_view)?.visible()
        requireView().findViewById<RecyclerView>(R.id.rv_service)?.gone()
        requireView().findViewById<RelativeLayout>(R.id.rl_tab_maintenance)?.visible()

        // Staff creating a new order without an existing order request
        mMaintenanceAdapter =
            MaintenanceAdapter(baseConfig.isFromStaff && (baseViewModel.orderRequestId
                .isNullOrEmpty() && !baseViewModel.isCreateOrderFromStaff)) { service, position ->
                (viewModel as CarWashViewModel).onSelectedService(service) {
                    // Runs as the callback passed to onSelectedService, so currentSelected is
                    // updated after onContinueClicked.
                    onContinueClicked()
                    currentSelected = position
                }
            }

        requireView().findViewById<SelectCarLayout>(R.id.select_car_layout)?.apply {
            setCustomerId(baseViewModel.orderData.value?.customer?.custId)
            onShowSubscriptionBar(!baseConfig.isFromStaff)
            onShowVehicleTypeBar(false)
        }
        // The adapter must already exist when initViewPager attaches it, and until initTab runs,
        // mSubTabAdapter is null and tab updates are skipped.
        initViewPager()
        initTab()
    }

    private fun initTab() {
        requireView().findViewById<RecyclerView>(R.id.rv_tab_maintenance)?.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.SPACE_BETWEEN
                flexWrap = FlexWrap.WRAP
            }
            // A tab's position matches a slider page because onServiceChange builds both from the
            // same services list.
            mSubTabAdapter = CategoryTypeAdapter(arrayListOf()) { _, position ->
                mMaintenanceViewPager.setCurrentItem(position, true)
            }
            adapter = mSubTabAdapter
        }
    }

    private fun initViewPager() {
        mMaintenanceViewPager =
            requireView().findViewById<SliderViewPager<Service, MaintenanceViewHolder>>(R.id.slider_view)
                .apply {
                    setAutoPlay(false)
                    setCanLoop(false)
                    setRevealWidth(resources.getDimensionPixelSize(R.dimen.dp_30))
                    setPageMargin(resources.getDimensionPixelSize(R.dimen.dp_12))
                    setOffScreenPageLimit(3)
                    setPageStyle(8, 1.0f)
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            currentSelected = position
                            mSubTabAdapter?.apply {
                                mCategoryTypeTypes.forEach {
                                    it.isSelected = false
                                }
                                // This needs the tab list to hold at least position + 1 entries,
                                // which onServiceChange provides by adding one tab per service.
                                mCategoryTypeTypes[position].isSelected = true
                                notifyDataSetChanged()
                            }
                        }
                    })
                    adapter = mMaintenanceAdapter
                }
    }

    override fun onServiceChange(services: ArrayList<Service>) {
        services.forEach {
            // Each service gets its own new list of the cars currently marked selected in the view
            // model, or null if no cars are loaded.
            it.cars = (viewModel as CarWashViewModel).cars.value?.let {
                it.filterTo(ArrayList()) { it.isSelected }
            }
        }
        // runCatching covers an empty services list, where services[0] throws and the car update
        // is skipped.
        runCatching {
            baseViewModel.onCarsChanged(services[0].cars ?: arrayListOf())
        }

        mSubTabAdapter?.apply {
            requireView().findViewById<RelativeLayout>(R.id.rl_tab_maintenance)?.visible()
            mCategoryTypeTypes.clear()
            for (i in services.indices) {
                mCategoryTypeTypes.add(VehicleType(label = services[i].label.getDefault()
                    .firstTextUpperCase()))
            }
            // runCatching skips the highlight when currentSelected is past the new tab count, for
            // example index 3 with only two services.
            runCatching { mCategoryTypeTypes[currentSelected].isSelected = true }
            notifyDataSetChanged()
        }

        mMaintenanceViewPager.create(services)
        // On the first load the last service flagged isSelected wins, so flags on indices 1 and 2
        // open the slider at 2.
        if (isFirst) {
            services.forEachIndexed { index, service ->
                if (service.isSelected) currentSelected = index
            }
            isFirst = false
        }
        mMaintenanceAdapter?.notifyDataSetChanged()
        mMaintenanceViewPager.setupViewPager(services)
        // The jump has no animation, so a reload lands directly on the restored page.
        mMaintenanceViewPager.setCurrentItem(currentSelected, false)
    }

    override fun navDetailsDestinationId(): Int {
        return R.id.action_maintenanceFragment_to_bookOrderDetailsFragment
    }

    override fun navPaymentDestinationId(): Int {
        return R.id.action_maintenance_to_bookOrderPaymentFragment
    }

    /**
     * Any area change leaves this screen for order details, using the same action as
     * navDetailsDestinationId.
     */
    override fun onLocationChanged(area: Area?) {
        navController.navigate(R.id.action_maintenanceFragment_to_bookOrderDetailsFragment)
    }
}
