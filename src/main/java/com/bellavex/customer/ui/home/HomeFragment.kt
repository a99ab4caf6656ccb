/*
 * Builds the home screen: a looping banner pager with a dot indicator, a category grid, a strip of
 * completed orders, a "book a wash" car strip with an order button, and a shop product strip.
 * initView creates every adapter first and then calls initViewModel, whose LiveData observers
 * write into those adapters and whose calls start the loads. The observers reach the adapters
 * through nullable fields, so an update that arrives while a view was not found is dropped.
 * configPrefs holds the car and address lists that several methods read and rewrite.
 * viewModel.isChangeData carries a login change over to the next onResume, which then refreshes
 * the location label once.
 */
package com.bellavex.customer.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.asksira.loopingviewpager.LoopingViewPager
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.adapter.CategoryAdapter
import com.bellavex.common.customize.dialog.AddVehicleDialog
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.address.MapViewModel
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.recovery.RecoveryActivity
import com.bellavex.common.feature.schedule.ListCarDialogFragment
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.web.WebViewActivity
import com.bellavex.common.model.Address
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.error.ErrorMessage
import com.bellavex.common.utils.OrderUtils
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity
import com.bellavex.customer.model.Banner
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import com.bellavex.customer.ui.shop.ShopActivity
import com.bellavex.customer.ui.shop.home.adapters.ItemsIncludedAdapter

import javax.inject.Inject

import timber.log.Timber

/**
 * Only onCompletedOrder, onShowListVehicle and onBookCarWashChanged change the cars and orders
 * these adapters show; all of them read configPrefs or view-model data, never the views.
 */
class HomeFragment : BaseFragment<HomeViewModel>() {

    /**
     * Created with an empty list in setupBanner; the banners observer swaps in itemList.
     */
    private var slideBannerAdapter: SliderAdapter? = null
    /**
     * Starts as DotAdapter(0, 0); the banners observer sets the dot count and the pager's page
     * listener moves the highlighted position.
     */
    private var dotAdapter: DotAdapter? = null
    /**
     * Holds only the cars marked selected in configPrefs; whether its list is empty decides if the
     * order-now button starts enabled.
     */
    private var carAdapter: OrderNowCarAdapter? = null
    /**
     * Filled by onCompletedOrder with at most three orders and cleared on logout.
     */
    private var completedOrderAdapter: CompleteOrderAdapter? = null
    private var mCategoryAdapter: CategoryAdapter? = null

    /**
     * Source of the car and address lists read by the book-a-wash, vehicle-picker and location
     * code.
     */
    @Inject
    lateinit var configPrefs: IConfigurationPrefs

    /**
     * Used here only to turn the current location into an address name.
     */
    @Inject
    lateinit var mapViewModel: MapViewModel

    /**
     * Kept after onShowListVehicle so onActionCarAdded can show the same picker again; while it is
     * still null, onActionCarAdded does nothing.
     */
    private var dialog: ListCarDialogFragment? = null
    private var shopAdapter: ItemsIncludedAdapter? = null

    /**
     * Inflated by BaseFragment before initView runs, which is why initView can call requireView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * The setup calls come before initViewModel so that the adapters exist when the first LiveData
     * values are delivered.
     */
    override fun initView() {
        super.initView()

        // Request code 112 ties this launch to the branch in onActivityResult that refreshes the
        // location label.
        requireView().findViewById<LinearLayout>(R.id.btn_select_address)?.let {
            it.setOnDelayClickListener {
                // 112 is the request code handled in onActivityResult
                startActivityForResult(
                    Intent(activity, AddressActivity::class.java)
                        .putExtra("address_type", AddressActivity.Type.USER_ADDRESS_MANAGEMENT.value),
                    112
                )
            }
            // The lookup matches the button itself, so it is shown only while logged in;
            // onLoginChangeStatus toggles it again.
            it.findViewById<LinearLayout>(R.id.btn_select_address)?.visible(isLoggedIn())
        }

        // The sign-in card is the mirror of the address button: visible only while logged out.
        requireView().findViewById<CardView>(R.id.btn_sign_in)?.let { btnSignIn ->
            btnSignIn.setOnDelayClickListener {
                startActivity(Intent(btnSignIn.context, LoginActivity::class.java))
            }
            btnSignIn.findViewById<CardView>(R.id.btn_sign_in)?.visible(!isLoggedIn())
        }

        setupBanner()
        setupCategory()
        setupOrderCompleted()
        setupBookAWash()
        setupShop()
        initViewModel()

        requireView().findViewById<AppCompatTextView>(R.id.tv_today_best)?.let {
            it.text = getString(R.string.today_best_deals)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_get_70_percent)?.let {
            it.text = getString(R.string.get_70_off_or_more)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_see_all)?.let {
            it.text = getString(R.string.see_all)
            it.setOnDelayClickListener { _ -> ShopActivity.startShopping(it.context) }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_item_include)?.let {
            it.text = getString(R.string.items_included)
        }
        // Moves the dropdown arrow 6 to the right in left-to-right layouts and 8 to the left in
        // right-to-left layouts.
        requireView().findViewById<AppCompatImageView>(R.id.ic_dropdown)?.let {
            it.translationX =
                if (Utils.isLTR(requireContext())) 6.0f else -8.0f
        }
    }

    /**
     * Wires the banner pager and its dot list; neither shows anything until the banners observer
     * supplies data.
     */
    private fun setupBanner() {
        requireView().findViewById<LoopingViewPager>(R.id.slide)?.let { viewPage ->
            viewPage.offscreenPageLimit = 3
            slideBannerAdapter = SliderAdapter(viewPage.context, ArrayList(), true) { banner ->
                actionBanner(banner)
            }
            viewPage.adapter = slideBannerAdapter

            viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only page selection matters here; the selected position is passed to the dot
                // adapter so the indicator follows the pager.
                override fun onPageSelected(position: Int) {
                    dotAdapter?.updatePosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }

        requireView().findViewById<RecyclerView>(R.id.dot_list)?.let {
            it.apply {
                // Nested scrolling is off so this small strip does not take part in a parent's
                // nested scrolling.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                dotAdapter = DotAdapter(0, 0)
                adapter = dotAdapter
            }
        }
    }

    /**
     * A banner of type 2 opens the subscription whose id is the banner id, and type 4 opens a web
     * page titled with the banner name; banners of any other type do nothing when tapped.
     */
    fun actionBanner(banner: Banner){
        when(banner.type){
            2 -> SubscriptionActivity.startSubscription(requireActivity(), subscriptionId = banner.id)
            4 -> WebViewActivity.startActivity(context, banner.name.getDefault(), banner.url.getDefault())
        }
    }

    /**
     * Three-column grid whose click handler picks a route from the category type; dismissLoading
     * runs after every route.
     */
    private fun setupCategory() {
        requireView().findViewById<RecyclerView>(R.id.rvCategory)?.let {
            it.apply {
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(activity, 3)
                mCategoryAdapter =
                    CategoryAdapter { position, category ->

                        when (Category.Type.getByValue(category.otType)) {
                            Category.Type.SHOP -> {
                                ShopActivity.startShopping(it.context)
                            }

                            Category.Type.PAYMENT -> {
                            }

                            // The picker is limited to one car, and the cars chosen are placed in
                            // a new OrderData together with the category and its settings for the
                            // recovery screen.
                            Category.Type.RECOVERY -> {
                                onShowListVehicle(maximumCar = 1) { cars ->
                                    RecoveryActivity.startRecovery(
                                        activity,
                                        OrderData().apply {
                                            this.category = category
                                            this.cars = cars
                                            this.settings = category.settings
                                        })
                                }
                            }

                            else -> {
                                // An open category goes straight to booking, while a closed one
                                // first shows its working-hours message with a button that offers
                                // to schedule, and confirming leads to the same booking screen.
                                if (category.checkIsOpen()) {
                                    BookOrderActivity.startPlaceAnOrder(
                                        activity,
                                        OrderData().apply {
                                            this.category = category
                                            this.settings = category.settings
                                        },
                                        null
                                    )
                                } else {
                                    // When the category has no settings, the dialog shows an empty
                                    // message.
                                    var content = category.settings?.getWorkTimeMessage(requireContext()) ?: ""
                                    ConfirmDialog(
                                        context = requireContext(),
                                        message = content,
                                        textConfirm = getString(R.string.text_confirm_schedule_your_order),
                                        confirmTextBackgroundRes = R.drawable.bg_button_corner_8dp_blue,
                                        onConfirm = {
                                            BookOrderActivity.startPlaceAnOrder(
                                                activity,
                                                OrderData().apply {
                                                    this.category = category
                                                    this.settings = category.settings
                                                },
                                                null
                                            )
                                        }
                                    ).show()
                                }
                            }
                        }
                        // Runs after the launch or dialog has only been started, not after it
                        // finishes, so the item's loading state clears right away.
                        mCategoryAdapter?.dismissLoading(position)
                    }
                adapter = mCategoryAdapter
            }
        }
    }

    /**
     * Horizontal strip of recent completed orders with re-order, rating and detail actions; the
     * snap helper settles the nearest card after a fling.
     */
    private fun setupOrderCompleted() {
        requireView().findViewById<RecyclerView>(R.id.rv_completed_order)?.let { rv ->
            rv.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Re-ordering passes the completed order itself into booking, with the extra flag
                // set to true.
                val onQuickOrder: (OrderData) -> Unit = { order ->
                    BookOrderActivity.startPlaceAnOrder(activity, order, null, true)
                }

                // After a successful rating the completed orders are fetched again, and only in
                // that fetch's callback, 300 ms later, is the order marked rated and the
                // feedback-complete screen opened; closing the dialog resets isRating to 0 and
                // opens the same screen at once.
                val onRating: (OrderData) -> Unit = { order ->
                    OrderUtils.showRatingNinjaDialog(activity?.supportFragmentManager, order, onRatingSuccess = { rating ->
                        viewModel.getCompletedOrder(isLoggedIn()) {
                            Handler().postDelayed({
                                order.onRatedNinja(rating)
                                (activity as? MainActivity)?.gotoFeedbackComplete(order)
                            }, 300L)
                        }
                    }, onClose = {
                        order.isRating = 0
                        (activity as MainActivity).gotoFeedbackComplete(order)
                    })
                }

                // Details are looked up by the order's bucketId, not by the whole order.
                val onDetail: (OrderData) -> Unit = { order ->
                    OrderDetailsActivity.startOrderDetails(activity, order.bucketId)
                }

                completedOrderAdapter = CompleteOrderAdapter(ArrayList(), onQuickOrder, onRating, onDetail)
                adapter = completedOrderAdapter
                LinearSnapHelper().attachToRecyclerView(rv)
            }
        }
    }

    /**
     * The car strip is seeded from configPrefs at setup and refreshed again in each onResume by
     * onBookCarWashChanged.
     */
    private fun setupBookAWash() {
        requireView().findViewById<RecyclerView>(R.id.rv_select_ride)?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            carAdapter = OrderNowCarAdapter(
                ArrayList(configPrefs.cars?.filter { car ->
                    car.isSelected == true
                } ?: ArrayList())
            )
            it.adapter = carAdapter
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_order_now)?.let { btnOrderNow ->

            btnOrderNow.setOnDelayClickListener {
                // The order is built from the first loaded category and the selected cars; if
                // categories have not arrived yet, both category and settings are null.
                startActivity(
                    Intent(btnOrderNow.context, BookOrderActivity::class.java).apply {
                        putExtra("tracking order", OrderData().apply {
                            category = viewModel.categories.value?.firstOrNull()
                            cars = prefs.cars?.filter {
                                it.isSelected
                            }?.let { ArrayList(it) }
                            settings = viewModel.categories.value?.firstOrNull()?.settings
                            isFromMenu = false
                        })
                    }
                )
            }

            // Enabled only when at least one selected car is listed; with no adapter it stays
            // disabled.
            btnOrderNow.isEnabled = carAdapter?.mList?.isNotEmpty() ?: false
        }
        // Car selection goes through the host activity's onAuthenticationClickListener and only
        // works when the host is a BaseActivity; the picker opens without a callback, so the
        // choice is saved as book-now cars.
        requireView().findViewById<View>(R.id.select_car_layout)?.let {
            it.setOnDelayClickListener {
                if (activity is BaseActivity<*>) {
                    (activity as BaseActivity<*>).onAuthenticationClickListener {
                        onShowListVehicle(isFromMenu = false)
                    }
                }
            }
        }
    }

    /**
     * Shop strip that starts empty; the shop observer fills it and shows or hides the section.
     */
    private fun setupShop() {
        requireView().findViewById<RecyclerView>(R.id.rvItemsIncluded)?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            shopAdapter = ItemsIncludedAdapter(
                true,
                ArrayList()
            ) { product ->
                ShopActivity.startShopping(context, product)
            }
            adapter = shopAdapter
        }
    }

    /**
     * Passes the subscription, which may be null, to the category adapter and redraws every tile;
     * the log line records only whether it was null.
     */
    fun onSubscriptionChange(subscription: Subscription? = null) {
        Timber.e((subscription == null).toString())

        mCategoryAdapter?.let {
            it.subscription = subscription
            it.notifyDataSetChanged()
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // A null emission is ignored; otherwise the pager gets the new list and the dot count
        // equals the number of banners.
        viewModel.banners.observe(viewLifecycleOwner, {
            it?.let {
                slideBannerAdapter?.apply {
                    itemList = it
                    notifyDataSetChanged()
                }
                dotAdapter?.updateDot(it.size)
            }
        })

        // Besides refreshing the grid, a copy of the categories is saved to the view model's
        // configPrefs, and a MainActivity host hides its loading spinner and runs
        // checkStartBookOrder.
        viewModel.categories.observe(viewLifecycleOwner, {
            mCategoryAdapter?.updateData(ArrayList(it))
            viewModel.configPrefs.categories = ArrayList(it)
            (activity as? MainActivity)?.apply {
                hideLoadingProgress()
                checkStartBookOrder()
            }
        })

        // Example: five orders are copied at indices 0, 1 and 2, and the loop breaks once the list
        // holds three; any exception while copying is swallowed, keeping what was copied so far.
        viewModel.completedOrder.observe(viewLifecycleOwner, {
            val orders = ArrayList<OrderData>()

            // Only the first three completed orders are shown
            runCatching {
                for (i in it.indices) {
                    orders.add(it[i])
                    if (orders.size == 3) break
                }
            }

            onCompletedOrder(orders)
        })

        // Besides notifying MainActivity, this sets the shop list's bottom padding: 16dp when
        // there are no tracking orders and 48dp otherwise, with the 18dp and 10dp side paddings
        // swapped for right-to-left layouts.
        viewModel.trackingOrderObs.observe(viewLifecycleOwner, {
            (activity as? MainActivity)?.onUpdateTrackingOrder()

            val context = requireContext()
            requireView().findViewById<RecyclerView>(R.id.rvItemsIncluded)?.let { rv ->
                val isEmpty = it.isNullOrEmpty()
                if (Utils.isLTR(context)) {
                    rv.setPadding(
                        getDp(18),
                        0,
                        getDp(10),
                        if (isEmpty) getDp(16) else getDp(48)
                    )
                } else {
                    rv.setPadding(
                        getDp(10),
                        0,
                        getDp(18),
                        if (isEmpty) getDp(16) else getDp(48)
                    )
                }
            }
        })

        // The shop section and its list are both hidden for a null or empty product list, and the
        // adapter's products are replaced in place.
        viewModel.shop.observe(viewLifecycleOwner) {
            requireView().findViewById<LinearLayout>(R.id.layout_shop)?.visible(!it.isNullOrEmpty())
            requireView().findViewById<RecyclerView>(R.id.rvItemsIncluded)
                ?.visible(!it.isNullOrEmpty())
            shopAdapter?.apply {
                products.clear()
                products.addAll(it)
                notifyDataSetChanged()
            }
        }

        // Banners, categories and shop load whatever the login state; completed and tracking
        // orders receive the login flag.
        viewModel.getBanners_2()
        viewModel.getCategories_2()
        viewModel.getShop_2()
        viewModel.getCompletedOrder(isLoggedIn())
        viewModel.getTrackingOrder(isLoggedIn())
    }

    /**
     * Returns null until the view model is initialized, so callers can ask for the status before
     * initViewModel has run.
     */
    fun getTrackingOrderStatus(): OrderData? =
        if (isViewModelInitialized()) viewModel.trackingOrderObs.value?.firstOrNull() else null

    /**
     * The car strip is reloaded from configPrefs on every resume, and the location label only when
     * a login set isChangeData; the flag is cleared first so the refresh happens once.
     */
    override fun onResume() {
        super.onResume()

        requireView().findViewById<LoopingViewPager>(R.id.slide).resumeAutoScroll()
        onBookCarWashChanged()
        if (viewModel.isChangeData) {
            viewModel.isChangeData = false
            onLocationStatusChange(requireView().findViewById(R.id.tvLocation))
        }
    }

    /**
     * Auto-scroll is paused before the base pause, in the reverse order of onResume.
     */
    override fun onPause() {
        requireView().findViewById<LoopingViewPager>(R.id.slide).pauseAutoScroll()
        super.onPause()
    }

    /**
     * The list goes to the view model; the trackingOrderObs observer then applies the padding
     * change and notifies the activity.
     */
    fun onTrackingOrder(orders: ArrayList<OrderData>) {
        viewModel.onTrackingOrderChanged(orders)
    }

    /**
     * An empty list hides the strip and still clears the adapter.
     */
    private fun onCompletedOrder(orders: ArrayList<OrderData>) {
        requireView().findViewById<RecyclerView>(R.id.rv_completed_order)
            ?.visible(orders.isNotEmpty())
        completedOrderAdapter?.apply {
            mList.clear()
            mList.addAll(orders)
            notifyDataSetChanged()
        }
    }

    /**
     * specialList keeps the selected cars only when maximumCar is null; recovery passes maximumCar
     * = 1, so the filter fails for every car and the list is empty. With onSuccess the chosen list
     * goes back to the caller; without it the list is saved as book-now cars, the strip is
     * reloaded and the order button is enabled only for a non-empty choice.
     */
    private fun onShowListVehicle(isFromMenu: Boolean = true, maximumCar: Int? = null, onSuccess: ((ArrayList<Car>) -> Unit)? = null) {
        val orgList = ArrayList(configPrefs.cars ?: ArrayList())

        dialog = ListCarDialogFragment().apply {
            this.isFromMenu = isFromMenu
            specialList = (orgList.filter {
                it.isSelected == true && maximumCar == null
            })
            this.maximumCar = maximumCar
            onCarChanged = { list ->
                if (onSuccess != null) {
                    onSuccess(list)
                } else {
                    this@HomeFragment.configPrefs.onSetBookNowCars(list)
                    onBookCarWashChanged()

                    this@HomeFragment.requireView().findViewById<AppCompatButton>(R.id.btn_order_now)?.let {
                        it.isEnabled = list.isNotEmpty()
                    }
                }
            }
        }

        // With no saved cars the picker is built but not shown; the add-vehicle dialog opens the
        // add-car screen instead, and onActionCarAdded later shows the stored picker.
        if (orgList.isNotEmpty()) {
            dialog?.show(childFragmentManager, this::class.java.simpleName)
        } else {
            context?.let {
                AddVehicleDialog {
                    CarActivity.startAddNewCar(activity)
                }.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Shows the last picker built by onShowListVehicle, with the options it had when it was
     * created.
     */
    override fun onActionCarAdded() {
        Timber.e("onActionCarAdded")
        dialog?.show(childFragmentManager, null)
    }

    /**
     * Rebuilds the car strip from only the cars marked selected in configPrefs.
     */
    private fun onBookCarWashChanged() {
        val orgList = ArrayList(configPrefs.cars ?: ArrayList())
        carAdapter?.apply {
            mList.clear()
            mList.addAll(orgList.filter {
                it.isSelected == true
            })
            notifyDataSetChanged()
        }
    }

    /**
     * The default address supplies the label: its subLocality, or the label of its type when
     * subLocality is null. Without a default, the current location is turned into an address name.
     * When the address list itself is null, the label is left unchanged.
     */
    private fun onLocationStatusChange(tvLocation: AppCompatTextView) {
        val addressList = configPrefs.addresses
        var location: Address? = null
        addressList?.let {
            var addressName = ""

            location = it.firstOrNull { addressUpdate ->
                addressUpdate.isDefault == true
            }

            if (location != null) {
                addressName = if (location!!.subLocality != null) {
                    location!!.subLocality ?: ""
                } else {
                    requireContext().getString(location!!.type.idName)
                }
                tvLocation.text = getLocationName(addressName)
            } else {
                viewModel.getCurrentLocation { latLng ->
                    if (latLng != null && latLng.latitude != 0.0) {
                        mapViewModel.getAddressName(latLng, false) { address ->
                            tvLocation.text = getLocationName(address.subLocality)
                        }

                    } else {
                        tvLocation.text = requireContext().getString(R.string.text_unknown)
                    }
                }
            }

        }
        configPrefs.addresses = addressList
    }

    /**
     * Null and empty names both become the unknown text, so an address with no subLocality never
     * leaves the label blank.
     */
    fun getLocationName(string: String?): String {
        return if (string.isNullOrEmpty())
            requireContext().getString(R.string.txt_unknown)
        else
            string
    }

    /**
     * On login the order button depends on the saved selected cars, and isChangeData defers the
     * location refresh to the next onResume. On logout both lists are cleared and the button is
     * disabled. In both cases the address and sign-in controls are swapped and, once the view
     * model exists, orders are fetched again.
     */
    override fun onLoginChangeStatus() {
        if (isLoggedIn()) {
            requireView().findViewById<AppCompatButton>(R.id.btn_order_now)?.let { btnOrderNow ->
                btnOrderNow.isEnabled = configPrefs.cars?.filter {
                    it.isSelected
                }?.isEmpty() == false
            }

            viewModel.isChangeData = true
        } else {
            completedOrderAdapter?.apply {
                mList.clear()
                notifyDataSetChanged()
            }
            carAdapter?.apply {
                mList.clear()
                notifyDataSetChanged()
            }

            requireView().findViewById<AppCompatButton>(R.id.btn_order_now)?.isEnabled = false
        }

        requireView().findViewById<LinearLayout>(R.id.btn_select_address)?.visible(isLoggedIn())
        requireView().findViewById<CardView>(R.id.btn_sign_in)?.visible(!isLoggedIn())

        if (isViewModelInitialized()) {
            viewModel.getCompletedOrder(isLoggedIn())
            viewModel.getTrackingOrder(isLoggedIn())
        }
    }

    /**
     * Only an OK result for request 112 refreshes the location label; a cancelled address screen
     * leaves it as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                112 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.tvLocation)?.let {
                        onLocationStatusChange(it)
                    }
                }
            }
        }
    }

    /**
     * The categories observer hides the MainActivity spinner on success; this hides it for every
     * reported error too.
     */
    override fun handleError(errorMessage: ErrorMessage?) {
        super.handleError(errorMessage)

        (activity as? MainActivity)?.hideLoadingProgress()
    }
}
