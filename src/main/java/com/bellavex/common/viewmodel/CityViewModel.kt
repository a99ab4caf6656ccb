/*
 * Control runs from getCitiesLocal to the repository's cache. An empty cache hands over to
 * getCitiesFromApi, which saves the server list back to the cache and publishes it. Both paths
 * publish into the same _cities LiveData, which is read through citiesObs. Every subscription,
 * including the background save, is handed to addDisposable.
 */
package com.bellavex.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.City
import com.bellavex.common.repository.CityRepository
import javax.inject.Inject

/**
 * Loads the city list: from the local cache, or from the server (and then into the cache) while the
 * cache is empty.
 */
open class CityViewModel @Inject constructor(private val repository: CityRepository) : TemplateViewModel() {

    private val _cities = MutableLiveData<List<City>>()
    val citiesObs: LiveData<List<City>>
        get() = _cities

    /**
     * isShowLoading decides whether the server fetch shows the loading state.
     */
    fun getCitiesLocal(isShowLoading: Boolean) {
        // An error while reading the cache goes to onApiError and does not fall back to the
        // server.
        val disposable = repository.getCitiesLocal()
            .observeOnUiThread()
            .subscribe({ cities ->
                if (cities.isNotEmpty()) _cities.value = cities else getCitiesFromApi(isShowLoading)
            }, { error ->
                onApiError(error)
            })
        addDisposable(disposable)
    }

    private fun getCitiesFromApi(isShowLoading: Boolean) {
        // The loading flag is raised on subscribe and cleared in doFinally, so it drops on
        // success, on error and on disposal alike. A reply whose data is null publishes nothing.
        val disposable = repository.getCities()
            .observeOnUiThread()
            .doOnSubscribe { if (isShowLoading) isLoading().postValue(true) }
            .doFinally { if (isShowLoading) isLoading().postValue(false) }
            .subscribe({ response ->
                response.data?.let { cities ->
                    addDisposable(repository.saveCities(cities).observeOnUiThread().subscribe({}, {}))
                    // The list is published without waiting for the save above, and the save's
                    // errors are ignored.
                    _cities.value = cities
                }
            }, { error ->
                onApiError(error)
            })
        addDisposable(disposable)
    }
}
