/*
 * Loads the subscriptions shown by the list screen. getSubscriptions subscribes to the repository,
 * observes results on the UI thread and hands the subscription to addDisposable. The response's
 * data is set on subscriptionList, and errors go to onApiError.
 */
package com.bellavex.common.feature.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Subscription
import com.bellavex.common.repository.SubscriptionsRepository
import javax.inject.Inject

class SubscriptionListViewModel @Inject constructor(
    var subsRepository: SubscriptionsRepository
) : TemplateViewModel() {

    private val _subscriptionList = MutableLiveData<ArrayList<Subscription>>()
    val subscriptionList: LiveData<ArrayList<Subscription>>
        get() = _subscriptionList

    fun getSubscriptions() {
        addDisposable(subsRepository.getSubscriptions()
            .observeOnUiThread()
            .subscribe({ result ->
                onGetSubscriptionsSuccess(result.data)
            }, { throwable ->
                onApiError(throwable)
            })
        )
    }

    private fun onGetSubscriptionsSuccess(subscriptions: ArrayList<Subscription>?) {
        // A null data value is set as null as well.
        _subscriptionList.value = subscriptions
    }
}
