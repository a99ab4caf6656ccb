/*
 * Loads the user's cars and the available vehicle types, tracks which cars are selected, and
 * requests the service list for the current order category and the selected vehicle types. Cars
 * come either from the configPrefs cache or from carRepository, and they live in _cars. Selection
 * is stored as the isSelected flag on each Car object. resetService builds a comma-joined type
 * string and a shared subscription id from the selected cars. When no type can be derived, it
 * fetches vehicle types and requests services for the first one. Service results go to the open
 * onGetServiceSuccess, which does nothing in this class.
 */
package com.bellavex.common.customize.order.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.book.OrderViewModel
import com.bellavex.common.model.Car
import com.bellavex.common.model.Service
import com.bellavex.common.model.VehicleType
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.ServiceSettingsRepository

open class BookOrderServiceViewModel constructor(
    private val carRepository: CarRepository, val serviceSettingsRepository: ServiceSettingsRepository
                                                ) : TemplateViewModel()
{

    /**
     * This must be assigned before resetService runs or before vehicle types arrive, because
     * reading an unassigned lateinit property throws.
     */
    open lateinit var mOrderViewModel: OrderViewModel

    var otType: Int? = null
    private val _vehicleType: MutableLiveData<ArrayList<VehicleType>> = MutableLiveData()
    val vehicleType: LiveData<ArrayList<VehicleType>>
        get() = _vehicleType

    open val _cars: MutableLiveData<ArrayList<Car>> = MutableLiveData()
    val cars: LiveData<ArrayList<Car>>
        get() = _cars

    open val _services: MutableLiveData<ArrayList<Service>> = MutableLiveData()

    /**
     * Car-changed events append the new car to the list, and login events are forwarded to
     * onReceiveEventLogin only when that callback is set.
     */
    init
    {
        onBindCarChangedEvent {
            insertNewCar(it.car)
        }
        onBindAuthenticationChangedEvent {
            onReceiveEventLogin?.invoke(it)
        }
    }

    private fun getVehiclesType() {
        val d = serviceSettingsRepository.getListVehicleType((otType))
            .observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
            .subscribe(
                { onGetVehicleTypeSuccess(it.data) },
                { onApiError(it, otType) }
            )
        addDisposable(d)
    }

    open fun isCheckSubscribed(): Boolean {
        return true
    }

    private fun onGetVehicleTypeSuccess(data: ArrayList<VehicleType>?) {
        _vehicleType.postValue(data)
        // With no category the id falls back to "1", while resetService falls back to "". A null
        // or empty vehicle-type list falls back to an empty vehicle id.
        val otId = mOrderViewModel.category?.id ?: "1"
        val vehicleId = data?.takeIf { it.isNotEmpty() }?.get(0)?.vehicle_id ?: ""
        getServices(otId, vehicleId)
    }

    fun getLocalCars(onSuccess: () -> Unit) {
        // The network is skipped when the cached unselected list is non-empty. onSuccess runs on
        // every path, including load failure, so callers always continue.
        if(!configPrefs.listCarUnSelected().isNullOrEmpty()) {
            onSuccess.invoke()
        } else {
            carRepository.loadCars()
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({
                               val cars = it.data?.data?.let { data -> ArrayList(data) }
                               configPrefs.onResetCars(cars)
                               _cars.value = cars
                               onSuccess.invoke()
                           },{
                               onSuccess.invoke()
                           }).also { d -> addDisposable(d) }
        }
    }

    fun resetCarList(cars: ArrayList<Car>, isInit: Boolean = true, onSuccess: (() -> Unit)? = null) {
        val carList = configPrefs.listCarUnSelected()
        // On first load with nothing selected and a single stored car, that car counts as selected
        val selectedList = when {
            isInit && cars.none { it.isSelected } && carList.size == 1 -> arrayListOf(carList[0])
            else -> cars.filter { it.isSelected }
        }
        // Matching is by id and only ever sets flags to true, so a stored car that was already
        // selected stays selected.
        carList.forEach { car ->
            selectedList.find { it.id == car.id }?.let { car.isSelected = true }
        }
        _cars.value = carList
        onSuccess?.invoke()
    }

    private fun insertNewCar(car: Car) {
        val value: ArrayList<Car> = _cars.value ?: arrayListOf()
        // A new car is auto-selected only when both the in-memory list and the stored cars are
        // empty.
        if ((value.isEmpty()) && configPrefs.cars.isNullOrEmpty()) {
            car.isSelected = true
        }
        value.add(car)
        _cars.value = value
    }

    open fun resetService(type: String? = null) {
        val (objType, subId) = getSelectedVehicleType()
        val vehicleType = type ?: objType
        // This is also empty when the selected cars have no type. In that case the vehicle types
        // are fetched, and their success handler requests services for the first type.
        if (vehicleType.isEmpty()) {
            getVehiclesType()
            return
        }
        val otId = mOrderViewModel.category?.id ?: ""
        getServices(otId, vehicleType, subId, mOrderViewModel.editBucketId)
    }

    /**
     * Example: two selected cars with types "A" and "B" and subscriptions "s1" and "s1" give
     * ("A,B", "s1"). Subscriptions "s1" and "s2" give ("A,B", ""). When isCheckSubscribed returns
     * false, the second value is always null.
     */
    protected fun getSelectedVehicleType(cars: ArrayList<Car> = _cars.value ?: arrayListOf()): Pair<String, String?>
    {
        val value = cars.filter { it.isSelected }
        if (value.isEmpty()){
            return Pair("", null)
        }
        var type = ""
        var subscriptionId: String? = null
        value.forEach {
            if (!it.type.isNullOrEmpty()) {
                type += (if (type.isEmpty()) "" else ",").plus(it.type.getDefault())

            }
            // The first car is found by identity. Once cars disagree the id becomes "", and a
            // later car whose id is also "" keeps it.
            if (it === value.first()) {
                subscriptionId = it.subscriptionId
            } else if(subscriptionId != it.subscriptionId) {
                subscriptionId = ""
            }
        }
        return Pair(type, if (isCheckSubscribed()) subscriptionId else null)
    }

    open fun onGetServiceSuccess(data: ArrayList<Service> = _services.value ?: ArrayList()){}

    /**
     * The car is only unselected and stays in the list. Reassigning the same list notifies
     * observers, and onSuccess runs even when no car matches the id.
     */
    fun deleteCar(id: String, onSuccess: (() -> Unit)? = null) {
        _cars.value?.let { list ->
            list.find { it.id == id }?.isSelected = false
            _cars.value = list
        }
        onSuccess?.invoke()
    }


    /**
     * Unlike the other requests, this one does not toggle the loading state. A null data payload
     * is silently ignored.
     */
    open fun getServices(otId: String, vehicleId: String, subId: String? = null, editBucketId: String? = null)
    {
        val d = serviceSettingsRepository.getListService(otId, vehicleId, subId, editBucketId)
            .observeOnUiThread()
            .subscribe(
                { it.data?.let { data -> onGetServiceSuccess(data) } },
                {
                    // Errors are reported with the request arguments packed into a JSON object,
                    // and null subId or editBucketId are added as JSON null.
                    val params = JsonObject()
                    params.addProperty("otId", otId)
                    params.addProperty("vehicleId", vehicleId)
                    params.addProperty("subId", subId)
                    params.addProperty("editBucketId", editBucketId)
                    onApiError(it, params)
                }
            )
        addDisposable(d)
    }


    val services: LiveData<ArrayList<Service>>
        get() = _services
}
