/*
 * Keeps order lists in LiveData, one per order type key, and moves a single changed order between
 * them by its status and booking date. Subclasses supply the LiveData for each key.
 * onGetOrdersSuccess fills a list from a server response, and onOrderChangeStatus later edits it
 * by updating, inserting or removing one entry matched on order id. typeOrder, which the fragment
 * sets during setup, decides which list this instance represents.
 */
package com.bellavex.customer.ui.order.list.main

import androidx.lifecycle.MutableLiveData

import com.bellavex.common.base.viewmodel.BaseLoadMoreViewModel
import com.bellavex.common.customize.order.MultiOrderType
import com.bellavex.common.extension.isTrue
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import com.bellavex.customer.model.enum_.TypeOrder
import com.bellavex.customer.model.response.OrdersResponse
import com.bellavex.customer.model.response.PagingOrdersResponse
import com.bellavex.customer.model.response.PagingShoppingOrdersResponse
import com.bellavex.customer.model.response.ShoppingOrdersResponse
import com.bellavex.customer.repository.ServiceRepository

import timber.log.Timber

abstract class BaseMyOrdersViewModel(val repository: ServiceRepository) : BaseLoadMoreViewModel<BaseOrderData>() {

    var typeOrder = TypeOrder.Current

    fun onOrderChangeStatus(order: BaseOrderData) {

        val timeOrder = Utils.convertStringDateTime(order.timeBookOrderData)

        // An order counts as due when it is booked for today or any earlier time; a later date
        // means it is still upcoming.
        val isTimeValid = Utils.isToday(timeOrder) || Utils.isPast(timeOrder)

        Timber.e("$isTimeValid, $typeOrder, ${OrderStatus.getByValue(order.orderStatusValue)}")

        // Example: a Confirmed order booked for tomorrow is removed from a Current list but
        // updated or inserted in a Schedule list. Any status outside these five makes both Current
        // and Schedule drop the order, while other lists such as Past keep it or add it.
        when(OrderStatus.getByValue(order.orderStatusValue)) {
            OrderStatus.Initiate, OrderStatus.Confirmed, OrderStatus.Assigned, OrderStatus.EnRoute, OrderStatus.Started -> {
                if (isTimeValid) { // Booked for today or earlier
                    if(typeOrder == TypeOrder.Current)
                        onUpdateItemData(order)
                    else if (typeOrder == TypeOrder.Schedule)
                        onRemoveItem(order)
                } else { // Booked for a later day
                    if(typeOrder == TypeOrder.Current)
                        onRemoveItem(order)
                    else if (typeOrder == TypeOrder.Schedule)
                        onUpdateItemData(order)
                }
            }

            else -> {   // Any other status
                when (typeOrder) {
                    TypeOrder.Current, TypeOrder.Schedule -> onRemoveItem(order)
                    else -> onUpdateItemData(order)
                }
            }
        }
    }

    open fun onGetOrdersSuccess(type: MultiOrderType.Type, response: BaseResponse<*>) {
        // Paged responses are unwrapped one level deeper than plain lists. A null payload, a
        // payload that is not an ArrayList, or an unknown response type posts an empty list rather
        // than leaving the old one in place.
        getMutableLiveData(type.type).postValue(
            when (response) {
                is PagingShoppingOrdersResponse -> {
                    response.data?.data?.let { ArrayList<BaseOrderData>(it) } ?: arrayListOf()
                }
                is PagingOrdersResponse -> {
                    response.data?.data?.let { ArrayList<BaseOrderData>(it) } ?: arrayListOf()
                }
                is OrdersResponse -> {
                    (response.data as? ArrayList<BaseOrderData>) ?: arrayListOf()
                }
                is ShoppingOrdersResponse -> {
                    (response.data as? ArrayList<BaseOrderData>) ?: arrayListOf()
                }
                else -> {
                    arrayListOf()
                }
            }
        )
    }

    private fun onUpdateItemData(order: BaseOrderData) {
        val mutableData = getMutableLiveData(getOrderType(order))
        // The list held by the LiveData is edited directly and then reposted so observers see the
        // change; an order that is not yet listed is inserted instead.
        val listData = mutableData.value ?: arrayListOf()
        val data = listData.find { it.orderIdValue == order.orderIdValue }
        if (data == null) {
            onInsertItem(order)
        } else {
            listData[listData.indexOf(data)] = order
            mutableData.postValue(listData)
        }
    }

    private fun onRemoveItem(order: BaseOrderData) {
        val mutableData = getMutableLiveData(getOrderType(order))
        val listData = mutableData.value ?: arrayListOf()
        val data = listData.find { it.orderIdValue == order.orderIdValue }
        if (data != null) {
            listData.removeAt(listData.indexOf(data))
            mutableData.postValue(listData)
        }
    }

    private fun onInsertItem(order: BaseOrderData) {
        val mutableData = getMutableLiveData(getOrderType(order))
        val listData = mutableData.value ?: arrayListOf()
        // New orders go to the top of the list.
        listData.add(0, order)
        mutableData.postValue(listData)
    }

    /**
     * The key must match what getMutableLiveData expects. Scheduled subscription orders go under
     * SUBS, other OrderData go under their category's otType (null when the category or otType is
     * missing), and every other order type goes under SHOP.
     */
    private fun getOrderType(order: BaseOrderData): String? {
        return if (order is OrderData) {
            if (order.isSubsScheduled.isTrue()) {
                MultiOrderType.Type.SUBS.type
            } else {
                order.category?.otType?.toString()
            }
        } else {
            MultiOrderType.Type.SHOP.type
        }
    }

    abstract fun getMutableLiveData(type: String?): MutableLiveData<ArrayList<BaseOrderData>>

    open fun isEmptyData() = false
}
