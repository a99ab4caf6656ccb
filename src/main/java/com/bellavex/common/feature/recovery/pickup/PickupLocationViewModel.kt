/*
 * Holds two observable addresses for a pickup screen: the one the user currently has in focus and
 * the one confirmed as the pickup location. Confirming moves the focused value into the pickup
 * value.
 */
package com.bellavex.common.feature.recovery.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.copyObject
import com.bellavex.common.model.Address
import javax.inject.Inject

class PickupLocationViewModel @Inject constructor() : TemplateViewModel() {
    private val _pickupLocationObs = MutableLiveData<Address?>()
    val pickupLocationObs: LiveData<Address?>
        get() = _pickupLocationObs

    private val _focusedLocationObs = MutableLiveData<Address?>()
    val focusedLocationObs: LiveData<Address?>
        get() = _focusedLocationObs

    fun onAddressFocusChanged(address: Address?) {
        _focusedLocationObs.value = address
    }

    fun onConfirmLocation(isPickup: Boolean) {
        // The focused address goes through copyObject into the pickup value, and focus is then
        // cleared. A second confirm with no new focus change therefore sets the pickup location to
        // null through the safe call.
        _pickupLocationObs.value = _focusedLocationObs.value?.copyObject(Address::class.java)
        _focusedLocationObs.value = null
    }
}
