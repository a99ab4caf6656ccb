/*
 * Holds the scheduled-orders screen state as three LiveData lists: service orders, donation orders
 * and subscriptions. onReloadData runs three requests one after another (service orders, then
 * donation orders, then the user's subscriptions), and any failure ends the chain and goes to
 * onApiError. The two order results go to the base class's onGetOrdersSuccess with their order
 * type, while the subscriptions are posted directly. Later changes to single subscriptions,
 * whether from a success event, a schedule deletion or a car availability change, replace the
 * matching entry in the subscription list in place.
 */
package com.bellavex.customer.ui.order.list.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.bellavex.common.customize.order.MultiOrderType
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.bellavex.customer.model.enum_.TypeOrder
import com.bellavex.customer.repository.ServiceRepository
import com.bellavex.customer.ui.order.list.main.BaseMyOrdersViewModel
import javax.inject.Inject

class ScheduleOrdersViewModel @Inject constructor(repository: ServiceRepository, private val subscriptionsRepository: SubscriptionsRepository) : BaseMyOrdersViewModel(repository) {
    /**
     * Catches results whose type maps to neither SERVICES nor DONATE in getMutableLiveData; it has
     * no public getter.
     */
    private val _trashObs = MutableLiveData<ArrayList<BaseOrderData>>()

    private val _serviceObs = MutableLiveData<ArrayList<BaseOrderData>>()
    val serviceObs: LiveData<ArrayList<BaseOrderData>> get() = _serviceObs

    private val _donateObs = MutableLiveData<ArrayList<BaseOrderData>>()
    val donateObs: LiveData<ArrayList<BaseOrderData>> get() = _donateObs

    private val _subscriptionObs = MutableLiveData<ArrayList<BaseOrderData>>()
    val subscriptionObs: LiveData<ArrayList<BaseOrderData>> get() = _subscriptionObs



    var type: ScheduleSubSettingsView.ScheduleSubsType? = null
    var sub: Subscription? = null
    var schedule: Subscription.SubscriptionSchedule? = null

    override fun loadMore() {
    }

    init {
        // Insert or replace the subscription once the list has been loaded
        addDisposable(RxEvent.listen(SystemEvent.SubscriptionSuccess::class.java).subscribe {
            // isEmptyData checks all three lists, so events that arrive before any data has loaded
            // are dropped rather than creating a list holding only this subscription.
            if (!isEmptyData()) {
                val sub = it.subscription ?: return@subscribe
                val list = _subscriptionObs.value ?: arrayListOf()
                // Matches on idData; if the matching entry is not a Subscription the cast gives
                // null, and the event's subscription is appended instead.
                var item = list.firstOrNull { s -> s.idData == sub.id } as? Subscription
                if (item == null) {
                    list.add(sub)
                } else {
                    list[list.indexOf(item)] =  sub
                }
                // The list may be the same instance already held, changed in place; posting it
                // again makes observers redraw.
                _subscriptionObs.postValue(list)
            }
        })
    }

    fun onReloadData(isLoggedIn: Boolean) {
        // Logged-out users get three empty lists and no request is made.
        if (!isLoggedIn) {
            _serviceObs.postValue(arrayListOf())
            _donateObs.postValue(arrayListOf())
            _subscriptionObs.postValue(arrayListOf())
            return
        }
        val single = repository.getOrders(TypeOrder.Schedule, MultiOrderType.Type.SERVICES.type).doOnSubscribe { isLoading().postValue(true) }

        // Each following request starts only after the previous one succeeds, inside flatMap, and
        // each result is handled on the UI thread before the next call.
        addDisposable(single.observeOnUiThread().flatMap {
            onGetOrdersSuccess(MultiOrderType.Type.SERVICES, it)
            return@flatMap repository.getOrders(typeOrder, MultiOrderType.Type.DONATE.type).observeOnUiThread()
        }.flatMap {
            onGetOrdersSuccess(MultiOrderType.Type.DONATE, it)
            return@flatMap repository.getMySubscriptions().observeOnUiThread()
        }.subscribe({
            isLoading().postValue(false)
            // The data is copied into a new ArrayList; null data posts null, which isEmptyData
            // counts as empty.
            _subscriptionObs.postValue(it.data?.run { ArrayList<BaseOrderData>(this) })
        }, { e ->
            val errorTag = JsonObject().also {
                it.addProperty("TypeOrder", TypeOrder.Schedule.name)
                it.addProperty("MultiOrderType", MultiOrderType.Type.SERVICES.type)
                it.addProperty("typeOrder", typeOrder.name)
            }
            onApiError(e, errorTag)
        }))
    }

    /**
     * True only when all three lists are null or empty.
     */
    override fun isEmptyData() = _serviceObs.value.isNullOrEmpty() && _donateObs.value.isNullOrEmpty() && _subscriptionObs.value.isNullOrEmpty()

    /**
     * Any type that resolves to neither SERVICES nor DONATE falls through to _trashObs.
     */
    override fun getMutableLiveData(type: String?) = when (MultiOrderType.Type.getByValue(type)) {
        MultiOrderType.Type.SERVICES -> _serviceObs
        MultiOrderType.Type.DONATE -> _donateObs
        else -> _trashObs
    }

    fun onDeleteSchedule(schedule: Subscription.SubscriptionSchedule) {
        // doFinally lowers the loading flag after both success and error.
        addDisposable(subscriptionsRepository.deleteSchedule(schedule.id).observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({
                    onSubscriptionChanged(it)
                }, {
                    onApiError(it, schedule)
                }))
    }

    fun onSubscriptionCarAvailableChange(subId: String, carId: String, isAvailable: Boolean) {
        addDisposable(subscriptionsRepository.changeSubscriptionCarAvailable(subId, carId, isAvailable).observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({
                    onSubscriptionChanged(it)
                }, {
                    onApiError(it, "$subId\n$carId)")
                }))
    }

    /**
     * Nothing changes when the response has no data, the list is not loaded yet, or the id is
     * absent; unlike the event handler, it never inserts.
     */
    private fun onSubscriptionChanged(t: BaseResponse<Subscription>) {
        val sub = t.data ?: return
        val subs = _subscriptionObs.value ?: return
        subs.find { it.idData == t.data?.id }?.apply {
            subs[subs.indexOf(this)] = sub
            _subscriptionObs.postValue(subs)
        }
    }

}
