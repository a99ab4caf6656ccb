/*
 * Fetches a ninja's ratings page by page from the repository and publishes them through the
 * inherited list, total and state holders. The first page replaces the list and drives isLoading,
 * while later pages merge into the current list and drive the network state instead. The id must
 * be set first, or no request is made.
 */
package com.bellavex.common.feature.order.book.details.ninja

import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.BaseLoadMoreViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.NetworkState
import com.bellavex.common.model.Ratings
import com.bellavex.common.model.response.NinjaRatingsResponse
import com.bellavex.common.repository.NinjaRepository

import javax.inject.Inject

class NinjaDetailsViewModel @Inject constructor(private val repository: NinjaRepository) :
    BaseLoadMoreViewModel<Ratings>() {

    var id: String? = null

    override fun loadMore() {
        id?.let {
            val disposable = repository.getDetails(it, page).observeOnUiThread()
                .doOnSubscribe {
                    // Each request turns on only one indicator: page 0 turns on isLoading, and any
                    // later page turns on LOADING in _state.
                    isLoading.postValue(page == 0)
                    if (page != 0)
                        _state.postValue(NetworkState.LOADING)
                }
                .doFinally {
                    isLoading.postValue(false)
                    if (page != 0)
                        _state.postValue(NetworkState.LOADED)
                }
                .subscribe({
                    onGetRatingsSuccess(it)
                }, {
                    // Failures go to onApiError with the requested id attached as a JSON property.
                    onApiError(it, JsonObject().apply { addProperty("id", id) })
                })
            addDisposable(disposable)
        }
    }

    private fun onGetRatingsSuccess(res: NinjaRatingsResponse) {
        res.data?.let {
            total = it.total
            if (page == 0) {
                // A null data array posts null here, not an empty list.
                _list.postValue(it.data?.toCollection(ArrayList()))
            } else {
                // Later pages are appended, dropping ratings already shown (same id)
                val list = _list.value ?: arrayListOf()
                // For example, if ids 1 and 2 are shown and this page holds 2 and 3, then 1, 2 and
                // 3 are posted.
                list.addAll(it.data ?: arrayListOf())
                _list.postValue(list.distinctBy { ratings -> ratings.id }.toCollection(ArrayList()))
            }
        }
    }

}
