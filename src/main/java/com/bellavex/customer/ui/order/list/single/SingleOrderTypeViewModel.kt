/*
 * Loads orders page by page for the chosen status (typeOrder) and type (typeData), and merges each
 * page into _list, the list the fragment observes. SHOP uses the shopping-orders request and every
 * other type uses the orders request. The first page is reported through isLoading and later pages
 * through _state. Later pages are appended and deduplicated by order id, while page 0 replaces the
 * list. typeData stays SERVICES until the fragment sets it from its arguments.
 */
package com.bellavex.customer.ui.order.list.single

import androidx.lifecycle.MutableLiveData
import com.bellavex.common.customize.order.MultiOrderType
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.NetworkState
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.customer.model.response.PagingOrdersResponse
import com.bellavex.customer.model.response.PagingShoppingOrdersResponse
import com.bellavex.customer.repository.ServiceRepository
import com.bellavex.customer.ui.order.list.main.BaseMyOrdersViewModel
import javax.inject.Inject

class SingleOrderTypeViewModel @Inject constructor(repository: ServiceRepository) :
    BaseMyOrdersViewModel(repository) {
    /**
     * SUBS sends a null type filter, and every other non-shop type sends its own type value.
     */
    override fun loadMore() {
        addDisposable(
            (if (typeData == MultiOrderType.Type.SHOP) repository.getPagingShoppingOrders(
                typeOrder.type,
                page
            ) else repository.getPagingOrders(
                typeOrder.type,
                if (typeData == MultiOrderType.Type.SUBS) null else typeData.type,
                page
            ))
                .doOnSubscribe {
                    // Only page 0 raises the full loading flag; later pages report through _state,
                    // which the fragment passes to the adapter.
                    isLoading().postValue(page == 0)
                    if (page != 0) {
                        _state.postValue(NetworkState.LOADING)
                    }
                }
                .doFinally {
                    // doFinally runs on both success and error, so the flags are reset either way.
                    isLoading().postValue(false)
                    if (page != 0) {
                        _state.postValue(NetworkState.LOADED)
                    }
                }
                .observeOnUiThread()
                .subscribe({
                    onGetOrdersSuccess(typeData, it)
                }, { throwable ->
                    onApiError(throwable)
                })
        )
    }


    /**
     * total is read from whichever paging shape arrives; any other data type gives an empty list
     * and total 0.
     */
    override fun onGetOrdersSuccess(type: MultiOrderType.Type, response: BaseResponse<*>) {
        response.data?.let { data ->
            val data1: java.util.ArrayList<BaseOrderData> = when {

                data is PagingShoppingOrdersResponse.Data ->
                    data.also { total = it.total!! }
                        .let {
                            it.data?.toCollection(java.util.ArrayList<BaseOrderData>()) ?: java.util.ArrayList()
                        }


                data is PagingOrdersResponse.Data -> data.also { total = it.total!!
                } .let { it.data?.toCollection(java.util.ArrayList<BaseOrderData>()) ?: java.util.ArrayList() }
                else -> ArrayList<BaseOrderData>().also { total = 0 }
            }
            // Page 0 replaces the list outright. For example, loaded ids [1,2,3] plus a new page
            // [3,4] become [1,2,3,3,4], and the filter keeps the first copy of each id, giving
            // [1,2,3,4].
            if (page == 0)
                _list.postValue(data1)
            else _list.apply {
                // When nothing has been posted yet, the list starts from empty.
                val list = ArrayList<BaseOrderData>(value ?: ArrayList())
                // A copy of the current list is extended before filtering.
                list.addAll(data1)
                // drop orders already loaded on an earlier page
                val uniqueList = ArrayList<BaseOrderData>()
                val idSet = HashSet<Any?>()
                for (bean in list) {
                    if (idSet.add(bean.orderIdValue)) {
                        uniqueList.add(bean)
                    }
                }
                postValue(uniqueList)
            }
        }
    }

    var typeData: MultiOrderType.Type = MultiOrderType.Type.SERVICES


    /**
     * The type argument is ignored, and the same _list is returned every time.
     */
    override fun getMutableLiveData(type: String?): MutableLiveData<ArrayList<BaseOrderData>> {
        return _list
    }

    /**
     * A list that was never set counts as empty.
     */
    override fun isEmptyData(): Boolean {
        return _list.value.isNullOrEmpty()
    }

}
