/*
 * Shows the orders from the hosting TrackingOrderActivity's view model as a horizontal, snapping
 * card list above a map. The orders LiveData refills the adapter's list, and the orderData
 * LiveData (the focused order) draws that order's markers, staff movement and route on the map.
 * Card actions go to the activity (cancel, review) or the view model (box ready, schedule delete),
 * or open a details sheet. When a swipe settles, the card now in view is reported to the activity
 * as the new focus. parentActivity and parentViewModel are looked up on every access, so each use
 * is null-safe.
 */
package com.bellavex.customer.ui.order.tracking

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.order.TrackingOrderStatusView
import com.bellavex.common.customize.order.TurnOffSubsScheduleDialog
import com.bellavex.common.customize.recyclerView.SnapOnScrollListener
import com.bellavex.common.extension.getBitmap
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.map.MapFragment
import com.bellavex.common.feature.map.OnMapChangeListener
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.details.OrderDetailsBottomSheetDialog
import com.bellavex.common.model.Address
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Value
import com.bellavex.common.utils.OrderStatus
import com.bellavex.customer.R
import kotlinx.android.synthetic.main.fragment_tracking_order.*

class TrackingOrderFragment : BaseFragment<EmptyViewModel>(), OnMapChangeListener {

    // Created in initView, which must happen before initViewModel because both observers read and
    // refresh mAdapter.mList.
    internal lateinit var mAdapter: TrackingOrderAdapter
    private var mMapFragment: MapFragment? = null
    internal var turnOffSubsScheduleDialog: TurnOffSubsScheduleDialog? = null
    // Last snapped card index from the scroll listener, -1 until the first swipe settles;
    // onNewOrderIntent compares against it to skip scrolling to the card already shown.
    internal var currentPosition = -1

    // Lazy, so one sheet instance is created on first use and reused for every later tap.
    private val detailsDialog: OrderDetailsBottomSheetDialog by lazy { OrderDetailsBottomSheetDialog() }
    // The camera is animated only when the focused order's id differs from this, so repeated
    // updates for the same order leave the map where the user moved it.
    private var currentFocusId: String? = "" // order id

    // The map fragment is placed through the activity's fragment manager, and
    // commitAllowingStateLoss keeps the commit from throwing if the activity state was already
    // saved; the listener and flags are set on the instance right after the commit is requested.
    private fun initMap() {
        mMapFragment = MapFragment()
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.frameMap, mMapFragment!!, MapFragment::class.java.simpleName)
            commitAllowingStateLoss()
        }
        mMapFragment?.setLister(this)
        mMapFragment?.isShouldGetNameLocation = false
        mMapFragment?.isShouldResetGetNameLocation = false
    }

    override fun initView() {
        super.initView()
        initMap()
        rv_tracking_order?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The callback receives the tapped order and which action of its status view was
            // tapped.
            mAdapter = TrackingOrderAdapter(arrayListOf()) { it, type ->
                when (type) {
                    TrackingOrderStatusView.Type.CANCEL -> {
                        // Scheduled subscription orders go through TurnOffSubsScheduleDialog
                        // first; its boolean tells whether only today's run is cancelled. When it
                        // is false, the order's schedule is deleted by scheduledId after the
                        // cancel, and the list is refreshed once that delete calls back.
                        if (it.isSubsScheduled.getDefault().isTrue()) {
                            turnOffSubsScheduleDialog = TurnOffSubsScheduleDialog { isCancelTodaySchedule ->
                                parentActivity?.cancelOrder {
                                    // if the user don't cancel current schedule delete it
                                    if (!isCancelTodaySchedule)
                                        parentViewModel?.deleteSchedule(it.scheduledId.getDefault()) {
                                            mAdapter.notifyDataSetChanged()
                                        }
                                    else
                                        mAdapter.notifyDataSetChanged()
                                }
                                // The dialog closes as soon as the cancel is requested, without
                                // waiting for its callback.
                                turnOffSubsScheduleDialog?.dismiss()
                            }
                            turnOffSubsScheduleDialog?.show(childFragmentManager, null)
                        } else {
                            // Orders without a subscription schedule are cancelled with no prompt
                            // from this fragment.
                            parentActivity?.cancelOrder()
                        }
                    }
                    TrackingOrderStatusView.Type.BOX_READY -> {
                        parentViewModel?.boxReady(it)
                    }
                    TrackingOrderStatusView.Type.RATING -> {
                        parentActivity?.showReviewDialog()
                    }
                    else -> {
                        // Any other action opens the details sheet; confirming it starts
                        // BookOrderActivity to place an order based on the tapped one.
                        detailsDialog.setData(null, it, false, false, "", onConfirmOrder = { _ ->
                            BookOrderActivity.startPlaceAnOrder(activity, it, null)
                        })
                        detailsDialog.show(childFragmentManager, OrderDetailsBottomSheetDialog::class.java.simpleName)
                    }
                }
            }
            adapter = mAdapter

            // The snap helper makes each fling settle with one card centred, and the listener
            // reports that card's position only once scrolling goes idle.
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(this)
            addOnScrollListener(SnapOnScrollListener(helper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE) {
                currentPosition = it
                if (it != -1 && mAdapter.mList.size.getDefault() > 0) {
                    // The focus change is sent 500 ms after scrolling settles, for the order that
                    // was on the settled card, looked up by bucketId in the list at that moment.
                    val settledBucketId = mAdapter.mList.getOrNull(it)?.bucketId
                    // Because the bucketId is captured now and searched again later, a list
                    // swapped in during the delay still focuses the same order at its new index,
                    // or nothing if it is gone.
                    this.postDelayed({
                        mAdapter.mList.firstOrNull { order -> order.bucketId == settledBucketId }?.let { order ->
                            parentActivity?.onChangeOrderFocus(order)
                        }
                    }, 500)
                }
            })
        }
        // Runs after mAdapter exists, since the observers use it.
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the focused order's details on every resume; nothing is requested before any
        // order has been focused.
        parentViewModel?.orderData?.value?.bucketId?.let { parentViewModel?.getOrderDetailsById(it) }
    }

    override fun initViewModel() {
        super.initViewModel()
        parentViewModel?.orders?.observe(viewLifecycleOwner, Observer {
            // Each order's markerNinjaId is renumbered by list position on every emission, so the
            // third order gets 2, matching its card index.
            it?.forEachIndexed { index, orderData -> orderData.markerNinjaId = index }
            // The adapter's list is refilled in place; a null emission empties the card list.
            mAdapter.mList.clear()
            mAdapter.mList.addAll(it ?: emptyList())
            mAdapter.notifyDataSetChanged()
        })
        parentViewModel?.orderData?.observe(viewLifecycleOwner, Observer { order ->
            order?.let { onFocusedOrderChanged(order = it) }
        })
    }

    // Called on every focused-order emission, so markers are added again each time rather than
    // only once.
    private fun onFocusedOrderChanged(order: OrderData) {
        order.customerLocation?.let { location ->
            mMapFragment?.addMarker(location, bitmapDescriptor = getUserAddressMarker(order), title = "Customer Location")

            /** Move the map to the customer location when the focused order changes */
            if (order.id != currentFocusId) {
                currentFocusId = order.id
                mMapFragment?.animateMoveToLocation(location)
            }
        }

        // The drop location may be null and is passed to addMarker as it is.
        val dropLocation = order.dropAddress?.location_2
        mMapFragment?.addMarker(dropLocation, bitmapDescriptor = getPickMarker(getString(R.string.text_drop), R.color.color_red_carnation), title = getString(R.string.text_drop_location))
        // origin is where the route starts; the second value is passed on as
        // isNeedToCallDirection.
        val (origin, destination) = order.getTrackingLocation(isFromTrackingOrder = true)
        // Staff movement is animated from the cleaner's last location to the current one only in
        // statuses isTrackingStaffLocation accepts and only when a last location exists; the
        // animation is stopped straight after it starts.
        if (OrderStatus.isTrackingStaffLocation(order.bucketStatus)) {
            order.cleaner?.lastLocation?.let {
                mMapFragment?.onAnimationMoveMarkerDirection(order.cleaner?.lastLocation?.location, order.cleaner?.location?.location, markerId = order.markerNinjaId)
                mMapFragment?.stopAnimationMarker()
            }

        }
        // The road route is drawn only until the order has started.
        mMapFragment?.onMapCalledDirection(from = origin, to = order.address?.location_2, isNeedDrawDirection = !OrderStatus.isStartedOrder(order.bucketStatus), isNeedToCallDirection = destination, markerNinjaId = order.markerNinjaId)
    }

    // Recovery orders mark the customer location with a green pick marker; others use the
    // marker_customer layout.
    private fun getUserAddressMarker(order: OrderData): BitmapDescriptor {
        return if (order.isRecoveryOrder) {
            getPickMarker(getString(R.string.text_pick), R.color.color_green)
        } else {
            BitmapDescriptorFactory.fromBitmap(layoutInflater.inflate(R.layout.marker_customer, null).getBitmap())
        }
    }

    // The pick icon shows when text equals the pick string and the drop icon otherwise. The label
    // gets the text and colour but is then hidden, so only the icon ends up in the bitmap.
    private fun getPickMarker(text: String, color: Int): BitmapDescriptor {
        val markerView = layoutInflater.inflate(R.layout.marker_drop_and_pick, null)
        markerView.findViewById<AppCompatImageView>(R.id.ic_pick_location)?.apply { visible(text == context.getString(R.string.text_pick)) }
        markerView.findViewById<AppCompatImageView>(R.id.ic_drop_location)?.apply { visible(text != context.getString(R.string.text_pick)) }
        markerView.findViewById<AppCompatTextView>(R.id.tv_recovery_type)?.apply {
            setText(text)
            setTextColor(ContextCompat.getColor(context, color))
            gone()
        }
        return BitmapDescriptorFactory.fromBitmap(markerView.getBitmap())
    }

    // Icon for the staff marker; the second value of the pair is always null here.
    override fun getMarkerIcon(): Pair<BitmapDescriptor, BitmapDescriptor?> {
        return Pair(BitmapDescriptorFactory.fromBitmap(layoutInflater.inflate(R.layout.marker_staff, null).getBitmap()), null)
    }

    // The map callbacks with empty bodies need no handling on this screen.
    override fun onAutoCompleteCallback() {}

    override fun onCenterMapChanged(address: Address) {}

    override fun onCurrentLocationFocused() {}

    override fun onFistLocationMove() {}

    override fun onMapReady() {
        mMapFragment?.onHideCenterMapMarker(true)
    }

    override fun onMapResumed() {}

    // The new arrival time goes to the card matching the focused order's bucketId; if no card
    // matches, the value is dropped.
    override fun onTrackingDurationChanged(value: Value) {
        val order = mAdapter.mList.firstOrNull { it.bucketId == parentViewModel?.orderData?.value?.bucketId }
        if (order != null) {
            order.setArrivalTime(value)
            mAdapter.notifyDataSetChanged()
        }
    }

    // Null while the fragment is detached or hosted by another activity type.
    internal val parentViewModel: TrackingOrderViewModel?
        get() = parentActivity?.viewModel

    internal val parentActivity: TrackingOrderActivity?
        get() = activity as? TrackingOrderActivity

    override fun getLayoutId(): Int {
        return R.layout.fragment_tracking_order
    }

    // Scrolls to the card with this bucketId. It does nothing when the id is not in the list or
    // that card is already at currentPosition; with ids A, B, C and currentPosition 0, id C
    // scrolls to index 2.
    fun onNewOrderIntent(id: String) {
        val order = mAdapter.mList.firstOrNull { it.bucketId == id }
        val indexPosition = order?.let { mAdapter.mList.indexOf(it).takeIf { index -> index >= 0 && currentPosition != index } }
        if (indexPosition != null) {
            rv_tracking_order?.smoothScrollToPosition(indexPosition)
        }

    }

}
