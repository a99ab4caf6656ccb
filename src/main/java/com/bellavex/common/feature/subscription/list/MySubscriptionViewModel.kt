/*
 * Holds the user's subscription list as LiveData and keeps it current from two sources:
 * getMySubscriptions replaces the whole list with the repository result, while an RxEvent listener
 * set up at construction inserts or replaces single entries on each SubscriptionSuccess.
 * reactivate builds a renew order from a subscription and places it. On success it broadcasts
 * SubscriptionSuccess, so the same listener then updates the list. Every Rx subscription is handed
 * to addDisposable.
 */
package com.bellavex.common.feature.subscription.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.SubscriptionBody
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent.SubscriptionSuccess

import javax.inject.Inject

class MySubscriptionViewModel @Inject constructor(
    private var repository: SubscriptionsRepository
) : TemplateViewModel() {

    private val _mySubscriptionObs = MutableLiveData<ArrayList<Subscription>>()
    val mySubscriptionObs: LiveData<ArrayList<Subscription>> = _mySubscriptionObs

    init {
        // Add or replace the subscription in the list whenever one succeeds
        RxEvent.listen(
            SubscriptionSuccess::class.java
        ).subscribe { event ->
            event.subscription?.apply {
                // If no list has been loaded yet, the event starts a new one, so a successful
                // order before the first load yields a one-item list.
                val list = _mySubscriptionObs.value ?: arrayListOf()
                // Entries are matched by id: an event whose id is already present overwrites that
                // slot in place; otherwise it is appended at the end.
                val item = list.find { it.id == id }
                if (item == null) {
                    list.add(this)
                } else {
                    val i = list.indexOf(item)
                    list[i] = this
                }
                // postValue lets the update come from whatever thread RxEvent delivers on; the
                // same list instance is reposted after being changed.
                _mySubscriptionObs.postValue(list)
            }
        }.let { addDisposable(it) }
    }

    fun getMySubscriptions() {
        repository
            .getMySubscriptions()
            .observeOnUiThread()
            .subscribe(
                {
                    // A null data field becomes an empty list, so observers still get an update;
                    // errors are dropped by the empty handler.
                    onGetSubscriptionsSuccess(it.data ?: arrayListOf())
                },
                { }
            )
            .let { addDisposable(it) }
    }

    private fun onGetSubscriptionsSuccess(data: ArrayList<Subscription>) {
        _mySubscriptionObs.value = data
    }

    fun reactivate(subscription: Subscription,onSuccess: (BaseOrderData) -> Unit) {
        // The schedule pruning below writes to the objects returned by copyObject, not to
        // subscription or its cars reference.
        val item = subscription.copyObject(Subscription::class.java)
        val item_cars = item.cars?.copyObject(Array<Subscription.SubscriptionCar>::class.java)
        item_cars?.forEach { car ->
            // Active cars keep only their saved schedules; inactive cars send none
            val schedules = if (car.isCarActive) {
                // Only schedules with isEditing exactly false and the save button enabled survive;
                // e.g. [saved, still editing] becomes [saved], and an active car with null
                // schedules sends an empty list while an inactive car sends null.
                car.schedules?.filter { schedule -> schedule.isEditing == false && schedule.isEnableSaveButton }?.toCollection(ArrayList())
                    ?: arrayListOf()
            } else {
                null
            }
            car.schedules = schedules
        }
        val body = SubscriptionBody(
            item.subId,
            item.paymentMethod,
            item.paymentId,
            item.promotionCode,
            arrayListOf(),
            cars = item_cars?.toCollection(ArrayList())
        )

        // A null id falls back to getDefault's value.
        repository
            .placeOrderSubscription(
                cusSubId = item.id.getDefault(),
                body = body,
                openType = SubscriptionActivity.OpenType.FROM_RENEW,
                status = item.getStatus_2()
            )
            .observeOnUiThread()
            .doOnSubscribe {
                isLoading().postValue(true)
            }
            .doOnSuccess {
                // The loading flag is cleared on both success and error so the spinner cannot stay
                // on.
                isLoading().postValue(false)
            }
            .doOnError {
                isLoading().postValue(false)
            }
            .subscribe(
                {
                    // When the response has no data, onSuccess gets an empty Subscription, but the
                    // event still carries the null data, which the init listener skips via
                    // ?.apply.
                    val data = it?.data ?: Subscription()
                    onSuccess(data)
                    RxEvent.send(SubscriptionSuccess(it.data))
                },
                {
                    // The request body goes to onApiError along with the error.
                    onApiError(it, body)
                }
            ).let { addDisposable(it, true) }
    }
}
