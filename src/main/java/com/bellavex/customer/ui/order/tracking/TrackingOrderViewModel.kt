/*
 * Keeps the customer's list of tracked orders and the currently focused order in LiveData, and
 * keeps both current as order changes arrive. getTrackingOrder loads the list from the service
 * repository and focuses its first entry. onOrderChanged, onTrackingOrderChanged and
 * onRemoveTrackingOrder then edit that same ArrayList in place and republish it. _orderData and
 * _isShowReview come from BaseOrderViewModel. Each network call sets isLoading around its
 * subscription and is registered through addDisposable.
 */
package com.bellavex.customer.ui.order.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.BaseOrderViewModel
import com.bellavex.common.model.OrderData
import com.bellavex.common.repository.BookOrderRepository
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.bellavex.customer.repository.ServiceRepository
import com.segment.analytics.Analytics

import javax.inject.Inject

class TrackingOrderViewModel @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val analytics: Analytics,
    repository: BookOrderRepository
) : BaseOrderViewModel(repository, analytics) {

    /**
     * The handlers below mutate this list in place and then republish it, so observers usually get
     * the same ArrayList instance again.
     */
    private val _orders = MutableLiveData<ArrayList<OrderData>>()
    val orders: LiveData<ArrayList<OrderData>>
        get() = _orders

    fun getTrackingOrder() {
        addDisposable(
            serviceRepository
                .getTrackingOrders()
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({ response ->
                    _orders.postValue(response.data ?: arrayListOf())
                    // Only a non-empty response moves the focus; an empty one leaves the previous
                    // focus as it was.
                    if (response.data?.isNotEmpty() == true) {
                        response.data?.get(0)?.let { onChangeOrderFocus(it) }
                    }
                }, {
                    onApiError(it)
                })
        )
    }

    /**
     * Defaults to the focused order. It matches the last entry with the same bucketId, so if ids
     * are duplicated the later copy is removed. A null order matches entries whose bucketId is
     * null.
     */
    fun onRemoveTrackingOrder(order: OrderData? = _orderData.value) {
        val ordersList = _orders.value ?: arrayListOf()
        val index = ordersList.lastOrNull {
            it.bucketId == order?.bucketId
        }?.let { ordersList.indexOf(it) } ?: -1
        if (index != -1) {
            ordersList.removeAt(index)

            // Move the focus to the neighbouring order when the focused one is removed
            if (order?.bucketId == _orderData.value?.bucketId) {
                // Focus moves to the entry that slid into the removed slot, to the previous entry
                // if the last one was removed, or to null if the list is now empty. For example,
                // removing index 2 from three orders leaves size 2, so focus goes to
                // ordersList[1].
                this._orderData.postValue(
                    if (ordersList.size > index) ordersList[index]
                    else if (ordersList.isNotEmpty()) ordersList[index - 1]
                    else null
                )
            }

            // This sets the value synchronously instead of posting it, so it must run on the main
            // thread.
            this._orders.value = ordersList
        }
    }

    fun onTrackingOrderChanged(order: OrderData) {
        // Cancelled orders, and completed orders that are already rated, are dropped from the
        // list; any other order only updates an entry that is already there.
        if (OrderStatus.isCancelledOrder(order.bucketStatus) || (OrderStatus.isCompletedOrder(order.bucketStatus) && order.isRating.isTrue())) {
            // Removes the changed order from the list.
            onRemoveTrackingOrder(order)
        } else {
            val ordersList = _orders.value ?: arrayListOf()
            val orderData = ordersList.firstOrNull {
                it.bucketId == order.bucketId
            }

            orderData?.let {
                // toString output serves as the change check, so an unchanged order causes no
                // repost. An order that is not in the list is ignored.
                if (order.toString() != it.toString()) {
                    val index = ordersList.indexOf(it)
                    ordersList[index] = order
                    _orders.postValue(ordersList)
                }
            }
        }
    }

    /**
     * The returned order goes to onOrderChanged as an "ON_EDIT_ORDER", so it replaces the listed
     * entry as a whole.
     */
    fun boxReady(orderData: OrderData) {
        addDisposable(
            repository
                .confirmBoxReady(orderData.bucketId.getDefault())
                .observeOnUiThread()
                .doOnSubscribe {
                    isLoading().postValue(true)
                }
                .doFinally {
                    isLoading().postValue(false)
                }
                .subscribe({ response ->
                    response.data?.let { orderData -> onOrderChanged(orderData, "ON_EDIT_ORDER") }
                }, {
                    onApiError(it, orderData)
                })
        )
    }

    override fun onGetOrderDetailsSuccess(orderData: OrderData) {
        super.onGetOrderDetailsSuccess(orderData)
        // Replaces the whole list with just the loaded order.
        _orders.postValue(arrayListOf(orderData))
    }

    override fun onOrderChanged(socket: OrderData, type: String) {
        val ordersList = _orders.value ?: arrayListOf()
        val oldOrder = ordersList.find {
            it.bucketId == socket.bucketId
        }

        // Orders whose bucketId is not yet in the list are appended.
        if (oldOrder == null || oldOrder.bucketId != socket.bucketId) {
            ordersList.add(socket)
        } else {
            // An edit swaps in the new object. Any other type copies only status, update time and
            // cleaner onto the existing object, so its other fields keep their old values.
            if (type == "ON_EDIT_ORDER") {
                val index = ordersList.indexOf(oldOrder)
                ordersList[index] = socket
            } else {
                oldOrder.bucketStatus = socket.bucketStatus
                oldOrder.updatedAt = socket.updatedAt
                oldOrder.cleaner = socket.cleaner

                when {
                    socket.bucketStatus == OrderStatus.Assigned.value || socket.bucketStatus == OrderStatus.Confirmed.value -> {
                        oldOrder.cleaner = socket.cleaner
                    }
                    socket.bucketStatus == OrderStatus.Initiate.value -> {
                        oldOrder.shop = socket.shop
                    }
                    // A completed but unrated order triggers the review prompt with the merged
                    // order.
                    socket.bucketStatus == OrderStatus.Completed.value && !socket.isRating.isTrue() -> {
                        _isShowReview.postValue(oldOrder)
                    }
                }
            }
        }

        if (_orderData.value?.bucketId == socket.bucketId) {
            // A non-edit update focuses the merged existing object; an edit focuses the incoming
            // one. A newly appended order has no oldOrder, so socket is used.
            _orderData.postValue(oldOrder?.takeIf { type != "ON_EDIT_ORDER" } ?: socket)
        }

        _orders.postValue(ordersList)
    }

    fun deleteSchedule(id: String, onSuccess: (() -> Unit)? = null) {
        addDisposable(
            subscriptionsRepository
                .deleteSchedule(id)
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({ response ->
                    onSuccess?.invoke()
                    // onSuccess runs first, and the SubscriptionSuccess event is sent only when
                    // the response carries data.
                    response.data?.let { RxEvent.send(SystemEvent.SubscriptionSuccess(it)) }
                }, {
                    onApiError(it)
                })
        )
    }
}
