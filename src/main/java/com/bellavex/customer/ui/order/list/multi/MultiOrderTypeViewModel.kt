/*
 * Holds five order lists for one order type (typeOrder): services, shop, recovery, donate and
 * subscription schedule, each exposed as read-only LiveData. onReloadData runs five repository
 * requests strictly one after another. Each step hands its result and type to onGetOrdersSuccess
 * before starting the next request. A failure at any step stops the remaining requests and goes to
 * onApiError. getMutableLiveData maps a type value to its backing list, and isEmptyData treats the
 * whole screen as empty only when all five lists are.
 */
package com.bellavex.customer.ui.order.list.multi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.customize.order.MultiOrderType
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.BaseOrderData
import com.bellavex.customer.repository.ServiceRepository
import com.bellavex.customer.ui.order.list.main.BaseMyOrdersViewModel
import javax.inject.Inject

class MultiOrderTypeViewModel @Inject constructor(
        repository: ServiceRepository
) : BaseMyOrdersViewModel(repository) {

    private val _services = MutableLiveData<ArrayList<BaseOrderData>>()
    private val _shops = MutableLiveData<ArrayList<BaseOrderData>>()
    private val _recoveries = MutableLiveData<ArrayList<BaseOrderData>>()
    private val _donateObs = MutableLiveData<ArrayList<BaseOrderData>>()
    private val _subsScheduleObs = MutableLiveData<ArrayList<BaseOrderData>>()

    val serviceObs: LiveData<ArrayList<BaseOrderData>> get() = _services
    val shopObs: LiveData<ArrayList<BaseOrderData>> get() = _shops
    val recoveryObs: LiveData<ArrayList<BaseOrderData>> get() = _recoveries
    val donateObs: LiveData<ArrayList<BaseOrderData>> get() = _donateObs
    val subsScheduleObs: LiveData<ArrayList<BaseOrderData>> get() = _subsScheduleObs

    /**
     * A list that has never been set is null and counts as empty, so this returns true before the
     * first load.
     */
    override fun isEmptyData(): Boolean {
        return (_services.value.isNullOrEmpty()
                && _shops.value.isNullOrEmpty()
                && _donateObs.value.isNullOrEmpty()
                && _subsScheduleObs.value.isNullOrEmpty()
                && _recoveries.value.isNullOrEmpty())
    }

    /**
     * Any value that does not map to DONATE, SHOP, RECOVERY or SUBS falls through to the services
     * list.
     */
    override fun getMutableLiveData(type: String?): MutableLiveData<ArrayList<BaseOrderData>> {
        return when (MultiOrderType.Type.getByValue(type)) {
            MultiOrderType.Type.DONATE -> _donateObs
            MultiOrderType.Type.SHOP -> _shops
            MultiOrderType.Type.RECOVERY -> _recoveries
            MultiOrderType.Type.SUBS -> _subsScheduleObs
            else -> _services
        }
    }

    override fun loadMore() {
    }

    fun onReloadData(isLoggedIn: Boolean) {
        // Logged out: all five lists are emptied, and no request is sent.
        if (!isLoggedIn) {
            _services.postValue(arrayListOf())
            _shops.postValue(arrayListOf())
            _recoveries.postValue(arrayListOf())
            _donateObs.postValue(arrayListOf())
            _subsScheduleObs.postValue(arrayListOf())
            return
        }
        // The chain runs in this order: services, shop, recovery, donate, then the final call
        // without a subtype. Each request starts only after the one before it succeeds.
        val disposable =
                repository.getOrders(
                        typeOrder,
                        MultiOrderType.Type.SERVICES.type
                ).doOnSubscribe { isLoading().postValue(true) }
                        .observeOnUiThread()
                        .flatMap {
                            onGetOrdersSuccess(MultiOrderType.Type.SERVICES, it)
                            repository.getShoppingOrders(typeOrder).observeOnUiThread()
                        }
                        .flatMap {
                            onGetOrdersSuccess(MultiOrderType.Type.SHOP, it)
                            repository.getOrders(
                                    typeOrder,
                                    MultiOrderType.Type.RECOVERY.type
                            ).observeOnUiThread()
                        }
                        .flatMap {
                            onGetOrdersSuccess(MultiOrderType.Type.RECOVERY, it)
                            repository.getOrders(
                                    typeOrder,
                                    MultiOrderType.Type.DONATE.type
                            ).observeOnUiThread()
                        }
                        .flatMap {
                            onGetOrdersSuccess(MultiOrderType.Type.DONATE, it)
                            repository.getOrders(typeOrder).observeOnUiThread()
                        }
                        .subscribe({
                            onGetOrdersSuccess(MultiOrderType.Type.SUBS, it)
                            // The loading flag is cleared here only after the last step succeeds;
                            // the error branch leaves it to onApiError.
                            isLoading().postValue(false)
                        }, {
                            // An error from any of the five requests ends up here. Lists filled by
                            // earlier steps keep the values they were given.
                            onApiError(it, typeOrder)
                        })
        addDisposable(disposable)
    }

    fun reOrderShop(id: String, onSuccess: () -> Unit) {
        // doFinally clears the loading flag after success, error or disposal alike, while
        // onSuccess runs only when the request succeeds.
        val disposable = repository.reOrderShop(id).observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({ onSuccess() }, { onApiError(it, id) })
        addDisposable(disposable)
    }

}
