/*
 * Loads the city list from local storage first, falls back to the API when the local list is
 * empty, and saves API results locally before publishing them through cities. Search keywords pass
 * through a PublishSubject that is debounced by 300 ms and deduplicated, then filtered on the main
 * thread into searchResult. Each subscription is registered through addDisposable. A selected city
 * is copied into the existing citySelected value and flagged in the loaded list.
 */
package com.bellavex.common.feature.user_info.select_city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.extension.triadOperator
import com.bellavex.common.model.City
import com.bellavex.common.model.response.CityResponse
import com.bellavex.common.repository.CarRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SelectCityViewModel @Inject constructor(private val repository: CarRepository) : TemplateViewModel() {
    private val _cities = MutableLiveData<List<City>>()
    val cities: LiveData<List<City>>
        get() = _cities

    private val _searchResult = MutableLiveData<List<City>>()
    val searchResult: LiveData<List<City>>
        get() = _searchResult

    val citySelected = MutableLiveData<City>()

    private val subjectSearch = PublishSubject.create<String>()

    init {
        // Only the last keyword typed within 300 ms is filtered, and a keyword equal to the
        // previous one is skipped.
        val disposable = subjectSearch.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::filterCityByName)
        addDisposable(disposable)
    }

    fun getCities() {
        getCitiesLocal()
    }

    fun selectCity(city: City?) {
        // Fields are copied only when citySelected already holds a value; when it is empty,
        // nothing is stored here.
        citySelected.value?.apply {
            id = city?.id.orEmpty()
            flag = city?.flag
            name = city?.name
        }

        // Matching is by id. For cities [A(id 1), B(id 2)] and a city with id 2, the index is 1
        // and B is flagged. A null city or no match gives -1, and nothing is flagged.
        val index = city?.let { selected ->
            cities.value?.find { it.id == selected.id }?.let {
                cities.value?.indexOf(it)
            }
        } ?: -1

        if (index >= 0) {
            cities.value?.get(index)?.isSelected = true
        }
    }

    private fun saveCities(cities: List<City>){
        val disposable = repository.saveCities(cities)
            .observeOnUiThread()
            .subscribe()
        addDisposable(disposable)
    }

    private fun getCitiesLocal() {
        val disposable = repository.getCitiesLocal()
            .observeOnUiThread()
            .subscribe({
                onLoadCitiesLocalSuccess(it)
            }, { error ->
                onApiError(error)
            })
        addDisposable(disposable)
    }

    private fun getCitiesFromApi() {
        val disposable = repository.getCities()
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe(this::onLoadCitiesApiSuccess, { error ->
                onApiError(error)
            })
        addDisposable(disposable)
    }


    private fun onLoadCitiesApiSuccess(response: CityResponse) {
        if (response.success) {
            response.data?.let { cities ->
                saveCities(cities)
                // The save is started without waiting for it to finish, so the list is published
                // immediately.
                _cities.value = cities
            }
        }
    }

    private fun onLoadCitiesLocalSuccess(cities: List<City>) {
        if (cities.isNotEmpty()) {
            _cities.value = cities
            // Re-applies an earlier selection once the list exists, so the matching entry gets
            // isSelected.
            citySelected.value?.let {
                selectCity(it)
            }
        } else {
            // An empty local list is the only case that triggers a network request.
            getCitiesFromApi()
        }

    }

    fun onEdtSearchChange(keyword: String) {
        subjectSearch.onNext(keyword)
    }

    private fun filterCityByName(name: String) {
        // Keeps cities whose trimmed, lower-cased name starts with the keyword
        _searchResult.value = cities.value?.filter { city ->
            try {
                // The keyword is trimmed and lower-cased again for every city, so a query such as
                // " Ha " is compared as "ha".
                val keyword = name.trim().lowercase(Locale.getDefault())
                // A city with a null name is compared as an empty string.
                val cityName = city.name?.trim()?.lowercase(Locale.getDefault()).orEmpty()
                val length = triadOperator(keyword.length > cityName.length, cityName.length, keyword.length)
                cityName.substring(0, length) == keyword
            } catch (e: Exception) {
                // If substring throws, such as for an out-of-range length, the city counts as no
                // match instead of failing the whole filter.
                false
            }
        }
    }
}
