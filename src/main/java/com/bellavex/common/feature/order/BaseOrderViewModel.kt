/*
 * Holds the order focused on an order screen and keeps it current by running order detail,
 * cancellation and cancel-reason requests through the repository. The tracking callbacks bound in
 * init change the object already held in _orderData and post it again, so observers redraw without
 * a new instance. Subclasses hook in through onGetOrderDetailsSuccess and getArrivalTime;
 * onOrderChanged calls getArrivalTime after each status update for the focused order. Each request
 * shows the loading flag while it runs and registers its subscription with addDisposable.
 */
package com.bellavex.common.feature.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.extension.getDefault
import com.bellavex.common.feature.notification.NotificationListViewModel
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Reason
import com.bellavex.common.model.Shop
import com.bellavex.common.model.Subscription
import com.bellavex.common.repository.BookOrderRepository
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import com.segment.analytics.Analytics
import javax.inject.Inject

open class BaseOrderViewModel @Inject constructor(
    val repository: BookOrderRepository,
    private val analytics: Analytics,
    private val notificationListViewModel: NotificationListViewModel? = null
) : TemplateViewModel() {

    /**
     * Both the tracking handlers and the API results write here, and the tracking handlers change
     * fields on the stored object rather than replacing it.
     */
    val _orderData = MutableLiveData<OrderData?>()

    val orderData: LiveData<OrderData?> = _orderData

    protected val _requestedScheduleData = MutableLiveData<Pair<Subscription.SubscriptionCar?, String>?>()

    val requestedScheduleData: LiveData<Pair<Subscription.SubscriptionCar?, String>?> = _requestedScheduleData

    /**
     * These two flags are plain fields, not LiveData, so changing them notifies no observer.
     */
    private var fromSelecDateSchedule = false
    private var isRepeat = false

    protected val _currentTimeScheduleSelected = MutableLiveData<String>()

    val timeScheduleSelected: LiveData<String> = _currentTimeScheduleSelected

    private val _cancelReasonList = MutableLiveData<ArrayList<Reason>>()

    val cancelReasonList: LiveData<ArrayList<Reason>> = _cancelReasonList

    fun getFromSelecDateSchedule(): Boolean {
        return this.fromSelecDateSchedule
    }

    fun setFromSelecDateSchedule(fromSelecDateSchedule: Boolean) {
        this.fromSelecDateSchedule = fromSelecDateSchedule
    }

    fun isRepeat(): Boolean {
        return this.isRepeat
    }

    fun setRepeat(isRepeat: Boolean) {
        this.isRepeat = isRepeat
    }

    /**
     * postValue hands the value to the main thread later, so reading requestedScheduleData.value
     * straight after this call can still return the old pair.
     */
    fun setRequestedScheduleData(data: Pair<Subscription.SubscriptionCar?, String>?) {
        _requestedScheduleData.postValue(data)
    }

    fun setTimeScheduleSelected(value: String) {
        _currentTimeScheduleSelected.postValue(value)
    }

    /**
     * This stays non-null once a review prompt is posted, which keeps later Completed events from
     * posting it again.
     */
    protected val _isShowReview = MutableLiveData<OrderData?>()

    val isShowReview: LiveData<OrderData?> = _isShowReview

    init {
        onBindTrackingOrderEvent { order, type ->
            if (order is OrderData) onOrderChanged(order, type.getDefault())
        }

        // Moves the cleaner of the focused order to the latest tracked position
        onBindTrackingMapEvent { trackingMap ->

            val data = _orderData

            data.value?.takeIf {
                it.bucketId == trackingMap.bucketId
            }?.runCatching {
                // If the order has no cleaner, nothing is moved. The previous location is kept in
                // lastLocation.
                this.cleaner?.run {
                    this.lastLocation = this.location
                    this.location = Shop.Location().apply {
                        this.location = LatLng(
                            trackingMap.lat?.toDouble().getDefault(),
                            trackingMap.lng?.toDouble().getDefault()
                        )
                    }
                }
            }
            // This reposts even when the bucket did not match or the parse failed, which triggers
            // observers with the unchanged order.
            data.postValue(data.value)
        }
    }


    fun onChangeOrderFocus(orderData: OrderData?) {
        _orderData.postValue(orderData)
    }

    /**
     * isShowLoading decides only whether the spinner appears on subscribe. doFinally always clears
     * it, on success or error.
     */
    fun getOrderDetailsById(orderId: String, isShowLoading: Boolean = false, onSuccess: ((orderData: OrderData) -> Unit)? = null) {
        val disposable = repository.getOrderDetails(orderId)
            .observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(isShowLoading) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({
                // If the response has null data, nothing is posted and neither callback runs.
                it.data?.let { data ->
                    _orderData.postValue(data)

                    onGetOrderDetailsSuccess(data)
                    onSuccess?.invoke(data)
                }
            }, {
                // The orderId is attached as JSON context so the error handler knows which order
                // failed.
                onApiError(it, JsonObject().apply { addProperty("orderId", orderId) })
            })

        addDisposable(disposable)
    }

    open fun onGetOrderDetailsSuccess(orderData: OrderData) {}

    open fun onOrderChanged(socket: OrderData, type: String) {
        // This reads the current value right away, so an order posted but not yet delivered is not
        // seen here.
        _orderData.value.also {

            // An edit event reposts the held order whatever its bucket, and return leaves
            // onOrderChanged completely.
            if (type == "ON_EDIT_ORDER") {
                _orderData.postValue(it)
                return
            }

            // Events for any other bucket, or any event arriving with no focused order, are
            // ignored.
            if (it != null && it.bucketId == socket.bucketId) {
                it.bucketStatus = socket.bucketStatus
                it.updatedAt = socket.updatedAt
                it.cleaner = socket.cleaner

                when (socket.bucketStatus) {
                    OrderStatus.Assigned.value, OrderStatus.Confirmed.value -> {
                        it.cleaner = socket.cleaner
                    }
                    OrderStatus.Completed.value -> {
                        // For example, if a Completed event arrives while isShowReview is still
                        // null and the order is not rated, the prompt is posted once.
                        if (isShowReview.value == null && !socket.isRating.isTrue()) {
                            _isShowReview.postValue(it)
                        }
                    }
                    else -> Unit
                }

                _orderData.postValue(it)

                // This is a no-op in this class; subclasses override it to refresh the estimate.
                getArrivalTime()
            }
        }
    }

    fun cancelOrder(reason: Reason, onSuccess: () -> Unit) {
        // With no focused order the call does nothing, and onSuccess never runs.
        orderData.value?.also {

            // A null bucketId is sent as an empty string instead of stopping the request.
            val disposable = repository.cancelOrder(it.bucketId ?: "", reason)
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({
                    // onSuccess and the analytics event run only when the response carries data.
                    it.data?.let { data ->
                        onSuccess.invoke()
                        analytics.track("Order Cancelled", Utils.getPropertiesForOrderData(data))
                    }
                }, {
                    onApiError(it)
                })
            addDisposable(disposable)
        }
    }

    open fun getArrivalTime(isConfirmOrder: Boolean = false) {

    }

    fun getListCancelReason() {
        val disposable = repository.getListCancelOrderReason()
            .observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({
                _cancelReasonList.postValue(it.data)
            }, {
                onApiError(it)
            })

        addDisposable(disposable)
    }

}
