/*
 * Holds the address being edited and the customer id, and runs list, create, update, delete and
 * location-confirm calls through AddressRepository. Each successful change is copied into
 * prefs.addresses, so screens that read preferences see the result. Create, update and delete post
 * a loading flag around the request, send ModifyAddressEvent on success and pass failures to
 * onApiError. requestAddress and customerId should be set before these calls.
 */
package com.bellavex.common.feature.address

import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.request.ConfirmLocation
import com.bellavex.common.repository.AddressRepository
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddressViewModel @Inject constructor(
    private val prefs: IConfigurationPrefs,
    private val repository: AddressRepository
) :
    TemplateViewModel() {

    init {
        // onChangeSearch is read when each event arrives, so a callback assigned after
        // construction still receives later events.
        addDisposable(RxEvent.listen(SystemEvent.OnChangeSearchLocation::class.java).subscribe {
            onChangeSearch?.invoke(it.boolean)
        })
    }

    var requestAddress: Address = Address()
    var customerId: String? = null
    var type: AddressActivity.Type = AddressActivity.Type.ORDER_CONFIRM_LOCATION
    var onChangeSearch: ((Boolean) -> Unit)? = null

    /**
     * A current-location label is first rewritten to other. After that, only a stored address with
     * the same description but a different label is returned. For example, a stored "other" entry
     * with the same description is not returned, but one labelled home would be.
     */
    fun checkExistAddress(): Address? {
        if (requestAddress.label == Address.Type.CURRENT_LOCATION.value) {
            requestAddress.label = Address.Type.OTHER.value
        }
        prefs.addresses?.forEach {
            if (it.description == requestAddress.description && it.label != requestAddress.label) {
                return it
            }
        }
        return null
    }

    fun getListAddress(onSuccess: () -> Unit) {
        // onSuccess runs through doFinally even on failure, and a failure clears the stored list
        // to empty. Callers should therefore read prefs instead of assuming the request succeeded.
        addDisposable(repository.get(customerId).observeOnUiThread().doFinally(onSuccess).subscribe({
            prefs.addresses = it.data
        }, {
            prefs.addresses = arrayListOf()
        }))
    }

    fun create(onSuccess: (data: Address) -> Unit) {
        if (requestAddress.label == Address.Type.CURRENT_LOCATION.value) {
            requestAddress.label = Address.Type.OTHER.value
        }
        // doOnSubscribe sits after delaySubscription, so the loading flag appears immediately and
        // stays on through the 500 ms delay. A response with null data stores nothing and does not
        // call onSuccess.
        addDisposable(
            repository.createAddress(requestAddress, customerId).observeOnUiThread()
                .delaySubscription(500, TimeUnit.MILLISECONDS).doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }.subscribe({ response ->
                    response.data?.let { address ->
                        prefs.addresses = (prefs.addresses ?: arrayListOf()).apply { add(address) }
                        // The event is sent after the preferences are updated, so listeners that
                        // read prefs see the new entry.
                        RxEvent.send(SystemEvent.ModifyAddressEvent(address))
                        onSuccess(address)
                    }
                }) {
                    onApiError(it, requestAddress)
                })
    }

    fun update(address: Address, isSetDefault: Boolean = false, onSuccess: (data: Address) -> Unit) {
        // The flag is set on the caller's own object before the request, so it stays set even if
        // the call fails.
        if (isSetDefault) {
            address.isDefault = true
        }
        addDisposable(
            repository.updateAddress(address, customerId).observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }.subscribe({ response ->
                    response.data?.let { data ->
                        // Default address is kept first in the stored list
                        prefs.addresses = (prefs.addresses ?: arrayListOf()).onEach {
                            if (it.id == data.id) {
                                it.description = data.description
                                it.subLocality = data.subLocality
                                it.additionalDetails = data.additionalDetails
                                it.label = data.label
                                it.location = data.location
                                it.notes = data.notes
                                it.apartmentNumber = data.apartmentNumber

                                // Default flags change only when the submitted address is default.
                                // In that case the matched entry becomes default and every other
                                // entry is cleared. For example, with A as default and B set as
                                // default, A becomes false and B moves first. An ordinary edit
                                // leaves all flags as they were.
                                if (address.isDefault == true) {
                                    it.isDefault = true
                                }
                            } else {
                                // In the sort below, an entry whose isDefault is null gets the
                                // same key as a default entry, because only an explicit false
                                // moves an entry back.
                                if (address.isDefault == true) {
                                    it.isDefault = false
                                }
                            }
                        }.sortedBy { address -> address.isDefault == false }.toCollection(ArrayList())
                        // The event carries the submitted address, while onSuccess receives the
                        // server's copy.
                        RxEvent.send(SystemEvent.ModifyAddressEvent(address))
                        onSuccess(data)
                    }
                }) {
                    onApiError(it, address)
                })
    }

    fun delete(address: Address, onSuccess: (data: Address) -> Unit) {
        addDisposable(
            repository.deleteAddress(address, customerId).observeOnUiThread().doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }.subscribe({
                    // Entries are removed by id. Here onSuccess runs before the event is sent,
                    // which is the reverse of create and update.
                    prefs.addresses = (prefs.addresses ?: arrayListOf()).filter { itemAddress -> itemAddress.id != address.id }.toCollection(ArrayList())
                    onSuccess(address)
                    RxEvent.send(SystemEvent.ModifyAddressEvent(address))
                }) {
                    onApiError(it, address)
                })
    }

    fun checkLocationSupport(address: Address?, listSlugs: ArrayList<String>?, otId: String? = null, onSuccess: (area: Area) -> Unit) {
        // Coordinates come from location_2, not location. A null address, or a null location_2,
        // sends null coordinates.
        val lat = address?.location_2?.latitude
        val long = address?.location_2?.longitude
        addDisposable(repository.confirmLocation(ConfirmLocation(lat, long, listSlugs, getDefault(otId))).observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(false) }.doFinally { isLoading().postValue(false) }.subscribe({
                // onSuccess runs only when the response carries an area.
                it.data?.let { data ->
                    onSuccess(data)
                }
            }) {
                onApiError(it, address)
            })
    }
}
