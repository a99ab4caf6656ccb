package com.bellavex.common.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.model.NetworkState

/**
 * A view model for a paged list. loadData(true) starts again from page 0; loadData(false) asks for
 * the next page unless every item (total) is already in the list or a page is still loading. The
 * subclass loads the current page in loadMore, and posts the list to _list and later pages' state
 * to _state.
 */
abstract class BaseLoadMoreViewModel<T> : TemplateViewModel() {

    var page: Int = 0
    var total: Int = 0

    protected val _list: MutableLiveData<ArrayList<T>> = MutableLiveData()
    val data: LiveData<ArrayList<T>> get() = _list

    protected val _state: MutableLiveData<NetworkState> = MutableLiveData()
    val state: LiveData<NetworkState> get() = _state

    abstract fun loadMore()

    /**
     * Logged out, the list is emptied and nothing is requested.
     */
    fun loadData(isFullTime: Boolean, isLoggedIn: Boolean = true) {
        if (!isLoggedIn) {
            page = 0
            total = 0
            _list.postValue(ArrayList())
            return
        }
        if (isFullTime) {
            page = 0
        } else {
            if (_state.value == NetworkState.LOADING || (_list.value?.size ?: 0) >= total) return
            page++
        }
        loadMore()
    }
}
