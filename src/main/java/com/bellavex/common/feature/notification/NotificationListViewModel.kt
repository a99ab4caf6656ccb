/*
 * Fetches notifications page by page from the repository and merges them into one list for the
 * list screen, and also loads a single notification and marks items as read. It relies on page,
 * total, _list and _state from BaseLoadMoreViewModel. Page 0 replaces the list, and later pages
 * append to it with duplicates removed by id. Each successful page also broadcasts the unread
 * count through RxEvent.
 */
package com.bellavex.common.feature.notification

import com.bellavex.common.base.viewmodel.BaseLoadMoreViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.NetworkState
import com.bellavex.common.model.Notification
import com.bellavex.common.model.response.NotificationListResponse
import com.bellavex.common.repository.NotificationRepository
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import javax.inject.Inject

class NotificationListViewModel @Inject constructor(
    var repository: NotificationRepository
): BaseLoadMoreViewModel<Notification>() {

    override fun loadMore() {
        // page must be non-null here, or the !! throws before any request is made.
        val observable = repository.getNotifications(page!!)
            .doOnSubscribe {
                // The first page is shown through the general loading flag, and later pages are
                // shown through _state, so a refresh and a load-more look different.
                isLoading().postValue(page == 0)
                if (page != 0) {
                    _state.postValue(NetworkState.LOADING)
                }
            }
            .doFinally {
                isLoading().postValue(false)
                if (page != 0) {
                    _state.postValue(NetworkState.LOADED)
                }
            }
        val subscribe = observable.observeOnUiThread()
            .subscribe({
                onGetNotificationsSuccess(it)
            }, {
                onApiError(it)
            })
        addDisposable(subscribe)
    }

    private fun onGetNotificationsSuccess(body: NotificationListResponse) {
        body.data?.let {
            RxEvent.send(SystemEvent.ModifyTotalNotification(it.unread))

            total = it.total
            if (page == 0) {
                // Page 0 replaces the list outright; if the response has no items, null is posted.
                _list.postValue(it.data?.toCollection(java.util.ArrayList()))
            } else {
                val value = _list.value ?: arrayListOf()
                val items = it.data ?: arrayListOf()
                value.addAll(items)
                // The current list is extended in place, then copied with the first occurrence per
                // id kept: existing ids [1,2,3] plus a page [3,4] gives [1,2,3,4].
                _list.postValue(ArrayList(value.distinctBy { item -> item.id }))
            }
        }
    }

    /**
     * Replaces the list with just the fetched notification, then marks it read with an empty
     * callback.
     */
    fun getNotificationDetails(id: String) {
        val subscribe = repository.getNotificationDetails(id)
            .observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({
                it.data?.run {
                    _list.postValue(arrayListOf(this))
                    markReadNotification(id) { }
                }
            }, {
                onApiError(it)
            })
        addDisposable(subscribe)
    }

    /**
     * A null id does nothing. On success the optional callback gets the emitted value, and a
     * total-change event is sent so counters can update.
     */
    fun markReadNotification(id: String?, onSuccess: ((id: String) -> Unit)? = null) {
        id?.let {
            // Failures when marking as read are ignored
            repository.markReadNotification(it)
                .observeOnUiThread()
                .doOnError {

                }
                .subscribe({
                    onSuccess?.invoke(it)
                    RxEvent.send(SystemEvent.ChangeTotalNotification())
                },{

                })
        }
    }
}
