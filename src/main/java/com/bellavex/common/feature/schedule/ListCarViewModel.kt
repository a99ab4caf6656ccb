/*
 * Loads cars from the repository and publishes them through the car LiveData, saving the loaded
 * list to prefs as well. On failure it publishes prefs.listCarUnSelected() instead.
 */
package com.bellavex.common.feature.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Car
import com.bellavex.common.repository.CarRepository
import javax.inject.Inject

class ListCarViewModel @Inject constructor(
    private val carRepository: CarRepository,
    private val prefs: IConfigurationPrefs,
) :
    TemplateViewModel() {

    private val _cars = MutableLiveData<List<Car>>()
    val car: LiveData<List<Car>>
        get() = _cars

    fun getCars(isFromSubscription: Boolean = false) {
        addDisposable(carRepository.loadCars().observeOnUiThread().subscribe(
            {
                val data = it.data?.data ?: arrayListOf()
                prefs.onResetCars(data.copyObject(Array<Car>::class.java).toCollection(arrayListOf()))
                // With exactly one car and isFromSubscription false, that car is preselected after
                // the prefs write. The posted value reads it.data?.data again, so it carries this
                // flag.
                if (data.size == 1 && !isFromSubscription) data[0].isSelected = true
                _cars.postValue(it.data?.data ?: arrayListOf())
            },

            {
                _cars.postValue(prefs.listCarUnSelected())
            }
        ))
    }
}
