/*
 * Runs the window-tinting step of an order booking. It connects three lists (brands, tint types
 * and tint levels) and a remove-old-tint toggle to TintingViewModel, and passes each user pick to
 * that view model. The fragment observes the view model's LiveData to refill its adapters and
 * update the order summary. initView works in a set order: it sets up the car picker, then creates
 * the adapters, then attaches the observers that fill those adapters. On continue, the fragment
 * either asks for a car or collects service slugs and moves on to location, then to the order
 * details screen.
 */
package com.bellavex.common.feature.order.book.service.tinting

import android.annotation.SuppressLint
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.dialog.AddVehicleDialog
import com.bellavex.common.customize.order.car.SelectCarLayout
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Area
import com.bellavex.common.model.BrandTinting
import com.bellavex.common.model.Car
import com.bellavex.common.model.Service
import com.bellavex.common.model.TypeTinting

class TintingFragment : BaseOrderFragment<TintingViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tinting
    }

    private var mBrandAdapter: BrandAdapter? = null
    private var mTypeAdapter: TypeAdapter? = null
    private var mTintLevelAdapter: TintLevelAdapter? = null
    /**
     * Lets the services observer apply the starting tinting type only once, on its first emission.
     * Nothing shown resets it.
     */
    private var isFirstSetup = true

    @SuppressLint("FragmentLiveDataObserve")
    override fun initView() {
        super.initView()
        onStepChanged(getString(R.string.label_select_service))
        setupCarSelectionLayout()
        // This must run before initViewModel. If the observers fired first, the adapters would
        // still be null and the ?.apply blocks would silently skip the update.
        iniRecyclerView()
        initViewModel()
        setupView()
    }

    private fun setupView() {
        requireView().findViewById<CardView?>(R.id.cardTinted)?.apply {
            visible()
            // Restores the remove-tint choice from the order data. It falls back to false when
            // there is no order data.
            onChangeTinted(baseViewModel.orderData.value?.isRemoveTintedSelected ?: false)
            setOnClickListener {
                val v = requireView().findViewById<RadioButton?>(R.id.sw_tinted)
                onChangeTinted(isSelected = !v?.isChecked.getDefault())
            }
        }
    }

    /**
     * Keeps the radio button, the removal price label and the view model flag in step. It then
     * asks the view model to recompute the selected services, so the price reflects the removal
     * option.
     */
    private fun onChangeTinted(isSelected: Boolean) {
        requireView().findViewById<RadioButton?>(R.id.sw_tinted)?.isChecked = isSelected
        requireView().findViewById<AppCompatTextView>(R.id.tv_price_remove_tinted).visible(isSelected)
        viewModel?.isRemoveTinted = isSelected
        viewModel?.onSelectedServiceChanged()
    }

    override fun setEvent() {
        requireView().findViewById<AppCompatTextView?>(R.id.tv_info_heat_tint_level)
            ?.setOnClickListener {
                // Only the first selected level is described. When no level is selected, the click
                // does nothing.
                viewModel.tintLevel.value?.firstOrNull { it.isSelected }?.let { level ->
                    val service = Service(
                        serviceName = level.name.orEmpty(),
                        serviceDesc = level.subDesc.orEmpty(),
                        videos = level.videos,
                        isShowVideo = level.isShowVideo
                    )
                    ServiceInfoFragmentDialog(service)
                        .show(
                            this@TintingFragment.childFragmentManager,
                            null
                        )
                }
            }
    }

    private fun iniRecyclerView() {
        requireView().findViewById<RecyclerView?>(R.id.rv_brand).let { rv ->
            rv?.apply {
                isNestedScrollingEnabled = false
                // Brands use a three-column grid. Types use a two-column grid.
                layoutManager = GridLayoutManager(activity, 3)
                mBrandAdapter = BrandAdapter(arrayListOf()) { brandTinting ->
                    handleClickBrand(brandTinting)
                }
                adapter = mBrandAdapter
            }
        }

        requireView().findViewById<RecyclerView?>(R.id.rv_type).let { rv ->
            rv?.apply {
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(activity, 2)
                mTypeAdapter = TypeAdapter(arrayListOf()) { typeTinting ->
                    handleClickTintingType(typeTinting)
                }
                adapter = mTypeAdapter
            }
        }

        requireView().findViewById<RecyclerView?>(R.id.rv_color_trans).let { rv ->
            rv?.apply {
                // Starts as a horizontal list. The tintLevel observer later swaps it for a grid
                // with one column per level.
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                mTintLevelAdapter = TintLevelAdapter(arrayListOf()) { tintLevel ->
                    viewModel.onChangeTintingLevel(tintLevel)
                }
                adapter = mTintLevelAdapter
            }
        }
    }

    /**
     * Receives the whole type list, not a single item. A one-item list picks the selected item, or
     * that item if none is selected. A two-item list with both selected maps to the full package,
     * viewModel.full. Otherwise the first selected item wins, falling back to the first item. For
     * example, [side-back selected, front unselected] gives side-back.
     */
    private fun handleClickTintingType(selected: List<TypeTinting>) {
        if (selected.size == 1) {
            val result = selected.firstOrNull { it.isSelected } ?: selected[0]
            viewModel.onChangeTintingType(result)
        } else if (selected.size == 2 && selected.filter { it.isSelected }.size > 1) {
            // Both types selected together means the full tinting package
            viewModel.onChangeTintingType(viewModel.full)
        } else {
            val result = selected.firstOrNull { it.isSelected } ?: selected[0]
            viewModel.onChangeTintingType(result)
        }
    }

    private fun handleClickBrand(brandTinting: BrandTinting) {
        viewModel?.onChangeSelectedBrand(brandTinting)
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun setupCarSelectionLayout() {
        requireView().findViewById<SelectCarLayout>(R.id.select_car_layout).let { lyCar ->
            lyCar?.setCustomerId(baseViewModel.orderData.value?.customer?.custId)
            lyCar?.initVehicleTypeCarWash(true)
            lyCar?.initViewModel(
                viewModel = viewModel,
                category = baseViewModel.category,
                viewLifecycleOwner = viewLifecycleOwner
            )
            lyCar?.fragmentManager = childFragmentManager
            lyCar?.onShowSubscriptionBar(!baseConfig.isFromStaff)
            // The callback's value is passed through as customerId.
            lyCar?.onAddNewCarClicked = { hasCar ->
                CarActivity.startAddNewCar(activity, customerId = hasCar)
            }
            lyCar?.onResetListCarListener = { list, reset ->
                if (reset == true) {
                    onCarsChanged(ArrayList(list))
                }
            }
            lyCar?.onSpecialClicked {
                SubscriptionActivity.startSubscription(activity)
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun initViewModel() {
        super.initViewModel()
        viewModel.run {
            // The flag is cleared before handling, so the service success path runs once for each
            // change. It would not repeat when this view is created again.
            if (baseViewModel.isServicedChanged) {
                baseViewModel.isServicedChanged = false
                onGetServiceSuccess()
            }

            mOrderViewModel = baseViewModel

            firstServiceItemSelected = mOrderViewModel.orderData.value?.firstTintingServiceSlugFromItem

            // An order that already holds more than one item, for example two, starts on the full
            // package.
            if ((mOrderViewModel.orderData.value?.items?.size ?: 0) > 1) {
                viewModel.onChangeTintingType(viewModel.full)
            }

            brandTinting.observe(viewLifecycleOwner) {
                mBrandAdapter?.apply {
                    mBrandList.clear()
                    mBrandList.addAll(it)
                    notifyDataSetChanged()
                }
            }
            tintingType.observe(viewLifecycleOwner) {
                // Makes sure at least one type is selected by marking the first one. This changes
                // the emitted list in place. handleClickTintingType then pushes the selection to
                // the view model before the adapter is refreshed.
                if (it.firstOrNull { it.isSelected } == null) {
                    it[0].isSelected = true
                }
                handleClickTintingType(it)
                mTypeAdapter?.apply {
                    mVehicleTypeTypes.clear()
                    mVehicleTypeTypes.addAll(it)
                    notifyDataSetChanged()
                }
            }
            services.observe(viewLifecycleOwner) { services ->
                if (isFirstSetup) {
                    isFirstSetup = false
                    // Uses the order's saved tinting type, falling back to SIDE_BACK when the
                    // order has none.
                    onSelectedTypeTinting(mOrderViewModel.tintingType?.description ?: TypeTinting.Type.SIDE_BACK.type)
                }
                // Only the selected services reach the summary.
                onServicesChanged(ArrayList(services.filter { it.isSelected }))
            }
            tintingTypeSelected.observe(viewLifecycleOwner) {
                onChangeValue()
                onTintingChanged(tinting = it)
            }
            tintLevel.observe(viewLifecycleOwner) { tintings ->
                requireView().findViewById<RecyclerView?>(R.id.rv_color_trans).let { rv ->
                    val size = tintings.size
                    // The layout manager is rebuilt only when it is missing or its item count
                    // differs from the new number of levels. For example, four levels against a
                    // grid still showing three items creates a four-column GridLayoutManager. The
                    // comparison runs before the adapter is refilled, so it checks the old count.
                    if (rv == null || rv.layoutManager == null || size != rv.layoutManager?.itemCount) {
                        requireView().findViewById<RecyclerView?>(R.id.rv_color_trans)?.layoutManager =
                            GridLayoutManager(context, tintings.size)
                    }
                }
                mTintLevelAdapter?.apply {
                    mTintLevels.clear()
                    mTintLevels.addAll(tintings)
                    notifyDataSetChanged()
                }
                // Reports the last selected level, or null when none is selected.
                onTintingChanged(tintLevel = tintings.lastOrNull { it.isSelected })
            }

            // After a successful login, the local cars are reloaded and the continue action is
            // retried.
            onReceiveEventLogin = { isLogin ->
                if (isLogin) {
                    viewModel.getLocalCars {
                        onContinueClicked()
                    }
                }
            }
        }
        // Runs only after all observers are attached, so any values it triggers are rendered.
        onRecheckData()
    }

    override fun onActionCarAdded() {
        super.onActionCarAdded()
        requireView().findViewById<SelectCarLayout>(R.id.select_car_layout)?.onShowSelectCars(
            viewModel.cars.value ?: arrayListOf(), null
        )
    }

    private fun onRecheckData() {
        // With no services loaded, the car list is reset first and the services are reloaded once
        // that finishes. A logged-out user gets an empty car list. Otherwise the code uses the
        // shared cars, then the saved unselected cars. If services already exist, their success
        // handling is run again.
        if ((viewModel.services.value ?: arrayListOf()).isEmpty()) {
            viewModel.resetCarList(
                if (!isLoggedIn()) arrayListOf<Car>() else (baseViewModel.cars.value ?: prefs.listCarUnSelected() ?: arrayListOf())
            ) {
                viewModel.resetService()
            }
        } else {
            viewModel.onGetServiceSuccess()
        }
    }

    private fun onChangeValue() {
        viewModel.onSelectedServiceChanged()
    }

    override fun onContinueClicked() {
        if (listSelectedCars().isEmpty()) {
            // Stops when the fragment is no longer attached, before prefs or dialogs are touched.
            if (context == null) return
            // With no car selected, saved cars open the selection sheet. If there are no saved
            // cars, an add-vehicle dialog is shown instead.
            if (prefs.listCarUnSelected()?.isEmpty() == false) {
                requireView().findViewById<SelectCarLayout>(R.id.select_car_layout)
                    ?.onShowCarSelectionClicked(baseViewModel.orderData.value?.customer?.custId)
            } else {
                AddVehicleDialog(
                    onClickListener = {
                        CarActivity.startAddNewCar(activity)
                    },
                ).show(childFragmentManager, null)
            }
        } else {
            checkRequestOrderFromStaff {
                // Collects the slug of every service in the list, not only the selected ones.
                val slugs = arrayListOf<String>()
                viewModel.services.value?.forEach {
                    slugs.add(it.slug.getDefault())
                }
                onChangeLocation(slugs, baseViewModel.category?.id.getDefault())
            }
        }
    }

    override fun navDetailsDestinationId(): Int {
        return R.id.action_tintingFragment_to_bookOrderDetailsFragment
    }

    override fun navPaymentDestinationId(): Int {
        return R.id.action_tintingFragment_to_bookOrderPaymentFragment
    }

    private fun listSelectedCars(): ArrayList<Car> {
        // Returns a fresh list of only the selected cars. It is empty when cars have not loaded.
        return ArrayList(viewModel.cars.value?.filter { it.isSelected } ?: arrayListOf())
    }

    override fun onLocationChanged(area: Area?) {
        super.onLocationChanged(area)
        // Once a location is chosen, the fragment always goes to the order details screen.
        navController.navigate(R.id.action_tintingFragment_to_bookOrderDetailsFragment)
    }
}
