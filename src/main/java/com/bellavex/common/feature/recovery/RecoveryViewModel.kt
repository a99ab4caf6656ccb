/*
 * Holds the order being edited in the recovery flow and the address currently centred on the map,
 * both as LiveData. Map moves write the focused address; confirming copies it into the order's
 * pickup or drop address, and reset clears both. Every order mutation changes the existing
 * OrderData in place and reassigns it so observers fire, and does nothing when no order was set.
 * checkLocationSupport asks the address repository whether a location is served, toggling the
 * loading flag around the call.
 */
package com.bellavex.common.feature.recovery

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bellavex.common.customize.order.car.BookOrderServiceViewModel
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Address
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.request.ConfirmLocation
import com.bellavex.common.repository.AddressRepository
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.ServiceSettingsRepository
import io.reactivex.functions.Consumer
import javax.inject.Inject

class RecoveryViewModel @Inject constructor(
    val context: Context,
    private val repository: AddressRepository,
    serviceSettingsRepository: ServiceSettingsRepository,
    carRepository: CarRepository
) : BookOrderServiceViewModel(carRepository, serviceSettingsRepository) {

    val orderDataObs: LiveData<OrderData>
        get() = _orderDataObs

    private val _orderDataObs: MutableLiveData<OrderData> = MutableLiveData()

    // from map changed
    private val _focusedLocationObs: MutableLiveData<Address> = MutableLiveData()
    /**
     * Address focused on the map but not yet confirmed; cleared after a pickup is confirmed or
     * addresses are reset.
     */
    val focusedLocationObs: LiveData<Address>
        get() = _focusedLocationObs

    /**
     * The order is set synchronously, while its cars are posted to the inherited _cars.
     */
    fun setOrderData(orderData: OrderData) {
        _orderDataObs.value = orderData
        _cars.postValue(orderData.cars)
    }

    fun onAddressFocusChanged(focusingAddress: Address) {
        _focusedLocationObs.value = focusingAddress
    }

    /**
     * Matching ids replace the pickup address; otherwise a default address moves the focus and the
     * callback runs. With no pickup yet and a changed address lacking an id, both ids are null and
     * it becomes the pickup.
     */
    fun updatePickupAddress(changed: Address, callback: () -> Unit) {
        _orderDataObs.value?.run {
            if (address?.id == changed.id) {
                address = changed

                _orderDataObs.postValue(this)
            } else {
                if (changed.isDefault == true)
                    onAddressFocusChanged(changed)

                callback.invoke()
            }
        }
    }

    fun onChangePickupLocation(address: Address) {
        _orderDataObs.value?.run {
            this.address = address

            _orderDataObs.value = this
        }
    }

    /**
     * The focused address is copied so the order does not share it with the focus state; with no
     * focus the chosen address becomes null. For a drop, onConfirmed runs before observers see the
     * change.
     */
    fun onConfirmLocation(isPickup: Boolean, onConfirmed: () -> Unit) {
        val copyObj = _focusedLocationObs.value?.run { copyObject(this, Address::class.java) }

        _orderDataObs.value?.run {
            if (!isPickup) {
                dropAddress = copyObj

                onConfirmed.invoke()

            } else {
                address = copyObj

                _focusedLocationObs.value = null
            }

            _orderDataObs.value = this
        }
    }

    fun onResetPickupAddress() {
        _orderDataObs.value?.run {
            dropAddress = null
            address = null

            _focusedLocationObs.value = null

            _orderDataObs.value = this
        }
    }

    /**
     * A null address gives null coordinates; success runs onSuccess without inspecting the body,
     * and errors reach onApiError with the inputs as JSON context.
     */
    fun checkLocationSupport(address: Address?, listSlugs: ArrayList<String>?, otId: String? = null, onSuccess: () -> Unit) {

        repository.confirmLocation(
            ConfirmLocation(address?.location_2?.latitude, address?.location_2?.longitude, listSlugs, otId.getDefault())
        )
            .observeOnUiThread()
            .doOnSubscribe {
                isLoading().postValue(true)
            }
            .doFinally {
                isLoading().postValue(false)
            }
            .subscribe(LocationSupportSuccessConsumer(onSuccess), Consumer {
                onApiError(
                    it,
                    JsonObject().apply {
                        addProperty("address", Gson().toJson(address))
                        addProperty("listSlugs", Gson().toJson(listSlugs))

                        addProperty("subId", otId)
                    }
                )
            })
            .run { addDisposable(this) }
    }

    override fun resetService(type: String?) {
    }
}
