/*
 * Holds the home screen state as LiveData: categories, banners, shop products, and two order lists
 * for tracking and completed orders. These lists are filled by repository calls and kept current
 * by the order events bound in init. Order events pass through update and remove, which edit the
 * current list in place and post the same list back. Whenever the head of the tracking list
 * changes, getTrackingArrivalTime asks the map view model for a route and writes an arrival time
 * onto that first order. Location requests go through a permission step remembered in prefs, and
 * the last LocationManager is disconnected in onCleared.
 */
package com.bellavex.customer.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.address.MapViewModel
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.shop.Product
import com.bellavex.common.utils.Constants
import com.bellavex.common.utils.LocationManager
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import com.bellavex.customer.model.Banner
import com.bellavex.customer.repository.ProductRepository
import com.bellavex.customer.repository.PromotionRepository
import com.bellavex.customer.repository.ServiceRepository
import com.bellavex.customer.utils.AppPrefs
import javax.inject.Inject

class HomeViewModel @Inject constructor(
        private val context: Context,
        private val serviceRepository: ServiceRepository,
        private val promotionRepository: PromotionRepository,
        private val productRepository: ProductRepository,
        private val mapViewModel: MapViewModel,
        private val prefs: AppPrefs
) : TemplateViewModel() {

    /**
     * Đánh dấu cần tải lại dữ liệu (bật lại khi địa chỉ thay đổi)
     */
    var isChangeData = true

    // region LiveData
    private val _categories = MutableLiveData<List<Category>>()

    private val _banners = MutableLiveData<List<Banner>>()

    private val _completedOrder = MutableLiveData<ArrayList<OrderData>>()

    /**
     * Kept newest first by sortTime; only element 0 ever gets an arrival time.
     */
    internal val _trackingOrder = MutableLiveData<ArrayList<OrderData>>()

    private val _shop = MutableLiveData<List<Product>>()

    // endregion

    val categories: LiveData<List<Category>>
        get() = _categories

    val banners: LiveData<List<Banner>>
        get() = _banners

    val completedOrder: LiveData<ArrayList<OrderData>>
        get() = _completedOrder

    val trackingOrderObs: LiveData<ArrayList<OrderData>>
        get() = _trackingOrder

    val shop: LiveData<List<Product>>
        get() = _shop

    init {
        onBindAddressChangedEvent {
            // Khi thay đổi địa chỉ -> đánh dấu cần tải lại dữ liệu
            isChangeData = true
        }
        // Orders in an active status stay in tracking only if booked for today or earlier; an
        // active order booked for a later day is removed. Any other status drops the order from
        // tracking and, unless it is a donate order, merges it into the completed list.
        onBindTrackingOrderEvent { orderData, _ ->
            if (orderData is OrderData) {
                when (OrderStatus.getByValue(orderData.bucketStatus)) {
                    OrderStatus.Initiate, OrderStatus.Confirmed, OrderStatus.Assigned, OrderStatus.EnRoute, OrderStatus.Started -> {
                        val timeBookOrder = Utils.convertStringDateTime(orderData.timeBookOrder)
                        if (Utils.isToday(timeBookOrder) || Utils.isPast(timeBookOrder)) {
                            update(_trackingOrder, orderData, true)
                        } else {
                            remove(_trackingOrder, orderData, true)
                        }
                    }
                    else -> {
                        remove(_trackingOrder, orderData, true)
                        if (!orderData.isDonateOrder) {
                            update(_completedOrder, orderData, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Update order vào livedata (insert/update)
     */
    private fun update(obs: MutableLiveData<ArrayList<OrderData>>, order: OrderData, isTracking: Boolean) {
        // The list taken from value is changed directly and the same instance is posted, so
        // observers see the edit as soon as it is made.
        val list = obs.value ?: arrayListOf()
        val isFinishOrder = OrderStatus.isCompletelyOrder(order.bucketStatus, order.isRating.isTrue())
        val orderUpdate = list.firstOrNull { it.bucketId == order.bucketId }
        // A new, unfinished order is prepended without re-sorting, e.g. [A, B] plus new C gives
        // [C, A, B]. A finished order, judged from its status and rating flag, goes to remove
        // instead.
        if (orderUpdate == null && !isFinishOrder) {
            // Case 1: order chưa có danh sách && đơn chưa hoàn thành -> add vào đầu danh sách
            list.add(0, order)
            obs.postValue(list)
            if (isTracking) getTrackingArrivalTime(list)
        } else if (isFinishOrder) {
            // Case 2: đơn đã hoàn thành -> xóa nếu có
            remove(obs, order, isTracking)
        } else {
            // Case 3: update order có sẵn
            list[list.indexOf(orderUpdate)] = order
            // An existing order is replaced at its old index, then the list is re-sorted because
            // the new copy may carry a different sortTime.
            if (list.size > 1) list.sortByDescending { it.sortTime }
            obs.postValue(list)
            // The route is requested again only when the status changed, so a repeated event with
            // the same status does not trigger a new direction call.
            if (isTracking && order.bucketStatus != orderUpdate?.bucketStatus) {
                getTrackingArrivalTime(list)
            }
        }
    }

    /**
     * Matches by bucketId; if nothing matches, nothing is posted. The arrival time is recomputed
     * only when the removed order was at index 0, because a new order now holds the head position.
     */
    private fun remove(obs: MutableLiveData<ArrayList<OrderData>>, order: OrderData, isTracking: Boolean) {
        val list = obs.value ?: arrayListOf()
        val orderRemove = list.firstOrNull { it.bucketId == order.bucketId }
        if (orderRemove != null) {
            val position = list.indexOf(orderRemove)
            list.removeAt(position)
            obs.postValue(list)
            if (isTracking && position == 0) {
                getTrackingArrivalTime(list)
            }
        }
    }

    /**
     * GET ================================================================================
     */

    fun getBanners_2() {
        // Banners are sorted by sort descending, then the first one is rotated to the end. For
        // example, sort values 5, 3, 1 become [3, 1, 5]; a single banner stays where it is.
        addDisposable(observeOnUiThread(promotionRepository.getBanners())
                .subscribe({
                    val src = it.data ?: arrayListOf()
                    val destination = src.sortedByDescending { it.sort }.toCollection(ArrayList())
                    if (destination.size > 1) { // chuyển banner đầu tiên xuống cuối danh sách
                        destination.add(destination[0])
                        destination.removeAt(0)
                    }
                    _banners.postValue(destination)
                }, {
                    // Banner failures go to onApiError, while the other loaders below ignore their
                    // errors.
                    onApiError(it)
                }))
    }

    fun getCurrentLocation(onSuccess: (LatLng?) -> Unit) {
        // Once the permission has been asked, only its current state is checked. Otherwise it is
        // requested a single time, the flag is stored, and the answer from that request is used.
        if (prefs.askedPermission) getLatestLocation(checkPermission(Constants.LOCATION_PERMISSION), onSuccess)
        else {
            requestPermission(Constants.LOCATION_PERMISSION) {
                prefs.askedPermission = true
                getLatestLocation(it, onSuccess)
            }
        }
    }

    private var locationManager: LocationManager? = null

    private fun getLatestLocation(isPermit: Boolean, onSuccess: (LatLng?) -> Unit) {
        if (isPermit) {
            // A fresh LocationManager replaces and disconnects any earlier one, so repeated calls
            // never leave two connected.
            locationManager?.disconnect()
            locationManager = LocationManager(context).also { it.connect() }
            // When the location cannot be read, onSuccess is called with null.
            addDisposable(MapViewModel.getLatestLocation(context).subscribe({
                onSuccess.invoke(it)
            }, { onSuccess.invoke(null) }))
        } else onSuccess.invoke(null)
    }

    fun getCompletedOrder(isLoggedIn: Boolean, onSuccess: (() -> Unit)? = null) {
        // A logged-out user gets an empty list with no request. Errors are swallowed, so onSuccess
        // runs only when the call succeeds.
        if (!isLoggedIn) _completedOrder.postValue(arrayListOf())
        else {
            addDisposable(observeOnUiThread(serviceRepository.getCompletedOrders())
                    .subscribe({ response ->
                        val data = response.data
                        _completedOrder.postValue(data)
                        onSuccess?.invoke()
                    }, {}))
        }
    }

    fun getTrackingOrder(isLoggedIn: Boolean) {
        if (!isLoggedIn) _trackingOrder.postValue(arrayListOf())
        else addDisposable(observeOnUiThread(
                serviceRepository.getTrackingOrders())
                .subscribe({ res -> onTrackingOrderChanged(res.data) }, {
                    // A failed load clears the tracking list rather than keeping stale orders.
                    _trackingOrder.postValue(arrayListOf())
                })
        )
    }

    fun onTrackingOrderChanged(orders: ArrayList<OrderData>?) {
        // A null result becomes an empty list, which is then sorted newest first by sortTime
        // before it is posted.
        val data = orders ?: arrayListOf()
        if (data.size > 1) {
            data.sortByDescending { it.sortTime }
        }
        _trackingOrder.postValue(data)
        getTrackingArrivalTime(orders)
    }

    /**
     * Defaults to the current tracking value. It works only on the first order and does nothing
     * when the list is null or empty.
     */
    private fun getTrackingArrivalTime(orders: ArrayList<OrderData>? = _trackingOrder.value) {
        if (orders.isNullOrEmpty()) return
        val risk = orders[0]
        risk.getTrackingLocation()?.apply {
            // Routes from the first part of the order's tracking location to its address
            // location_2. The list is reposted even when no arrival value comes back, so observers
            // still refresh.
            mapViewModel.getDirection(this.first, risk.address?.location_2) { it.second?.let { value -> risk.setArrivalTime(value) }; _trackingOrder.postValue(orders) }
        }
    }

    fun getShop_2() {
        val request: MutableMap<String, String> = mutableMapOf()
        // Only a limit of 10 is sent; no category id goes into the request map.
        request["limit"] = "10"
        addDisposable(observeOnUiThread(productRepository.getProductsByCategoryId(request))
                .subscribe({
                    _shop.postValue(it.data?.data)
                }, {}))
    }

    fun getCategories_2() {
        addDisposable(observeOnUiThread(serviceRepository.getCategories())
                .subscribe({
                    // A null payload leaves the previous categories in place.
                    it.data?.apply {
                        _categories.postValue(this)
                    }
                }, {}))
    }

    override fun onCleared() {
        // Disconnects the location manager before the base cleanup runs.
        locationManager?.disconnect()
        super.onCleared()
    }
}
