/*
 * Loads the user's cars page by page from CarRepository into _list and remembers which car is
 * selected. Page 0 replaces the list and flags the selected car, and later pages append and drop
 * repeated ids. insert, onDeleteCarSuccess and onEditedCar patch the list locally and report the
 * affected index through a callback.
 */
package com.bellavex.customer.ui.home.my_rides

import com.bellavex.common.base.viewmodel.BaseLoadMoreViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Car
import com.bellavex.common.model.NetworkState
import com.bellavex.common.model.response.ListCarsResponse
import com.bellavex.common.repository.CarRepository
import javax.inject.Inject

class MyRideViewModel @Inject constructor(
    private val carRepository: CarRepository
) : BaseLoadMoreViewModel<Car>() {
    var carSelected: Car? = null

    override fun loadMore() {
        // LOADING and LOADED are posted only for pages after the first; results arrive on the UI
        // thread and the subscription is kept with addDisposable.
        carRepository.loadCars(page).doOnSubscribe {
            isLoading.postValue(false)
            if (page != 0) {
                _state.postValue(NetworkState.LOADING)
            }
        }.doFinally {
            isLoading.postValue(false)
            if (page != 0) {
                _state.postValue(NetworkState.LOADED)
            }
        }.observeOnUiThread().subscribe({
            onGetCarsSuccess(it)
        }, {
            onApiError(it)
        }).run {
            addDisposable(this)
        }
    }

    private fun onGetCarsSuccess(response: ListCarsResponse) {
        // Nothing changes unless success is true and data is non-null.
        if (response.success == true) {
            val data = response.data
            if (data != null) {
                this.total = data.total
                if (page == 0) {
                    // On the first page the first car becomes the default selection if none is set
                    // yet, and any car whose id matches carSelected is flagged.
                    if (carSelected == null && data.data?.isNotEmpty() == true) {
                        carSelected = data.data?.get(0)
                    }
                    data.data?.forEach {
                        if (carSelected != null && it.id == carSelected?.id) {
                            it.isSelected = true
                        }
                    }
                    _list.value = data.data?.toCollection(ArrayList())
                } else {
                    val listCurrent = _list.value ?: arrayListOf<Car>()
                    listCurrent.addAll(data.data ?: ArrayList())
                    // Keeps the first car for each id because dup.add returns false on a repeat;
                    // for example, [A,B] plus a page [B,C] becomes [A,B,B,C], then [A,B,C].
                    val dup = HashSet<Any?>()
                    listCurrent.retainAll { e -> dup.add(e.id) }
                    _list.value = listCurrent
                }
            }
        }
    }

    fun insert(car: Car, callback: () -> Unit) {
        val listCurrent = _list.value ?: arrayListOf<Car>()
        listCurrent.add(0, car)
        // postValue delivers later on the main thread, so callback runs before observers see the
        // new car.
        _list.postValue(listCurrent)
        callback()
    }

    fun selectCar(car:Car){
        this.carSelected = car
    }

    fun onDeleteCarSuccess(id: String, callback: (Int?) -> Unit) {
        _list.value?.let {
            val car = it.firstOrNull { car -> car.id == id }
            val position = if (car != null) {
                val indexCar = it.indexOf(car)
                it.remove(car)
                indexCar
            } else {
                null
            }
            // callback gets the old index, or null when no car has that id; setting the same list
            // again afterwards makes observers see the removal.
            callback(position)
            _list.value = it
        }
    }

    fun onEditedCar(car: Car, callback: (Int?) -> Unit) {
        _list.value?.let {
            val carCurrent = it.firstOrNull { carCurrent -> car.id == carCurrent.id }
            val position = if (carCurrent != null) {
                val indexAddress = it.indexOf(carCurrent)
                // The car is replaced in place and _list.value is not set again, so only the
                // callback reports the change.
                it[indexAddress] = car
                indexAddress
            } else {
                null
            }
            callback(position)
        }
    }
}
