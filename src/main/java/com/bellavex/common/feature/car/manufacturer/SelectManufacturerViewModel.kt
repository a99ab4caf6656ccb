/*
 * Loads manufacturers from CarRepository, filters them by typed text and tracks the selected one
 * for the car being edited. Search text goes through a debounced PublishSubject into
 * filterManufacturerByName, which publishes to searchResult. The selection lives in
 * _manufacturerSelected, is seeded from the car setter, and is applied to the list when the list
 * arrives.
 */
package com.bellavex.common.feature.car.manufacturer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.model.Car
import com.bellavex.common.model.Manufacturer
import com.bellavex.common.model.response.ManufacturerResponse
import com.bellavex.common.repository.CarRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SelectManufacturerViewModel @Inject constructor(
    val repository: CarRepository
) : TemplateViewModel() {

    /**
     * postValue runs asynchronously, so _manufacturerSelected holds the car's manufacturer only
     * after the next main-thread pass.
     */
    var car: Car? = null
        set(value) {
            _manufacturerSelected.postValue(value?.manufacturer)
            field = value
        }

    private val _manufacturers: MutableLiveData<List<Manufacturer>> = MutableLiveData()
    val manufacturers: LiveData<List<Manufacturer>>
        get() = _manufacturers

    private val _manufacturerSelected: MutableLiveData<Manufacturer> = MutableLiveData()

    private val _searchResult = MutableLiveData<List<Manufacturer>>()
    val searchResult: LiveData<List<Manufacturer>>
        get() = _searchResult

    private val subjectSearch = PublishSubject.create<String>()
    /**
     * After 300 ms without new input, the latest keyword is filtered. For example, typing "to"
     * then "toy" quickly filters only "toy", and a keyword equal to the previous one is skipped.
     */
    init {
        addDisposable(
            subjectSearch.debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::filterManufacturerByName)
        )
    }

    private val _indexSelected = MutableLiveData<Int>()
    val indexSelected: LiveData<Int>
        get() = _indexSelected

    /**
     * The loading flag goes true on subscribe and false in doFinally, after either success or
     * error.
     */
    fun getListManufacturerFromApi() {
        val observer = repository.loadManufacturer()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally {
                isLoading().postValue(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success -> onGetManufacturerApiSuccess(success) },
                { error -> onApiError(error) })
        addDisposable(observer)
    }

    private fun onGetManufacturerApiSuccess(manufacturerResponse: ManufacturerResponse) {
        // Only a successful, non-empty response replaces the list. The stored selection is then
        // applied again so the matching item is marked.
        if (manufacturerResponse.success) {
            manufacturerResponse.data?.takeIf {
                it.isNotEmpty()
            }?.let {
                _manufacturers.value = it
                setManufacturer(_manufacturerSelected.value)
            }
        }
    }

    fun onEdtSearchChange(keyword: String) {
        subjectSearch.onNext(keyword)
    }

    private fun filterManufacturerByName(name: String) {
        // The match is trimmed and ignores case. An item with a null name throws inside try and is
        // left out. If no list is loaded, the result is null, which the fragment ignores.
        _searchResult.value = _manufacturers.value?.filter {
            try {
                it.name!!.trim().lowercase(Locale.getDefault())
                    .contains(name.trim().lowercase(Locale.getDefault()), true)
            } catch (e: Exception) {
                false
            }
        }
    }

    fun setManufacturer(manufacturer: Manufacturer?) {
        _manufacturerSelected.value = manufacturer
        manufacturer?.let {
            var index = 0
            // Each item is mutated in place and _manufacturers is not re-emitted. index stays 0
            // when no id matches, so 0 means either the first item or no match.
            _manufacturers.value?.onEachIndexed { i, t ->
                t.isSelected = t.id == manufacturer.id
                if (t.isSelected) {
                    index = i
                }
            }
            _indexSelected.postValue(index)
        }
    }

    fun saveCar() {
        // Sets the manufacturer and resets the model to null. When car is null, both calls do
        // nothing.
        car?.manufacturer = _manufacturerSelected.value
        car?.model = null
    }
}
