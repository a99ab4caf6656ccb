/*
 * Fetches a category's services and keeps a quantity for each one, seeded from the shared order
 * view model. getServices calls onGetServiceSuccess, which merges quantities and publishes the
 * list to _services for the fragment to observe. onChangeServiceQuantity steps the first service's
 * quantity and never lets it drop below zero. mOrderViewModel must be assigned before results
 * arrive.
 */
package com.bellavex.common.feature.order.book.service.donate

import com.google.gson.JsonObject
import com.bellavex.common.customize.order.car.BookOrderServiceViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Service
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.ServiceSettingsRepository
import javax.inject.Inject

class DonateViewModel @Inject constructor(
    carRepository: CarRepository,
    serviceSettingsRepository: ServiceSettingsRepository
) : BookOrderServiceViewModel(carRepository, serviceSettingsRepository) {

    override fun getServices(otId: String, vehicleId: String, subId: String?, editBucketId: String?) {
        // The repository always receives an empty vehicle id. vehicleId and subId go only into the
        // error payload.
        observeOnUiThread(serviceSettingsRepository.getListService(otId, "")).subscribe({
            // A response with null data is ignored, and the current list stays as it is.
            it.data?.let { serviceList ->
                onGetServiceSuccess(serviceList)
            }
        }) {
            onApiError(it, JsonObject().apply {
                addProperty("vehicleId", vehicleId)
                addProperty("subId", subId)
            })
        }.run { addDisposable(this) }
    }

    override fun onGetServiceSuccess(data: ArrayList<Service>) {
        val currentData = mOrderViewModel.services.value ?: arrayListOf()
        // Quantities carry over by slug, and unmatched services get 0.
        // Current [a:2, b:1], new [a, b, c] gives a:2, b:1, c:0.
        data.forEach {
            val findData = currentData.firstOrNull { service ->
                service.slug == it.slug
            }
            it.quantity = findData?.quantity ?: 0
        }
        _services.value = data
    }

    fun onChangeServiceQuantity(isMinus: Boolean) {
        val services = _services.value ?: arrayListOf()
        // With nothing loaded the buttons do nothing.
        if (services.size == 0) return
        // For example, quantity 0 with minus gives max(0, -1) = 0, and quantity 2 with plus gives
        // 3.
        services[0].quantity = Math.max(
            0,
            getDefault(services[0].quantity) + if (isMinus) -1 else 1
        )
        // The service is changed in place, so setting the same list again is what notifies
        // observers.
        _services.value = services
    }
}
