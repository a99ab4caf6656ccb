/*
 * Asks the repository for services matching a category and a vehicle-type string. The result is
 * sorted, one entry is preselected, and the list is published through service. The subscription is
 * registered with addDisposable, and failures go to onApiError along with the request parameters.
 */
package com.bellavex.common.feature.recovery.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Service
import com.bellavex.common.model.response.ServicesResponse
import com.bellavex.common.repository.ServiceSettingsRepository
import javax.inject.Inject

class RecoveryServiceViewModel @Inject constructor(private var repository: ServiceSettingsRepository) :
    TemplateViewModel() {

    private val _service = MutableLiveData<ArrayList<Service>>()
    val service: LiveData<ArrayList<Service>>
        get() = _service

    fun getServices(categoryId: String, carType: String) {
        addDisposable(
            repository.getListService(categoryId, carType).observeOnUiThread().subscribe({ response: ServicesResponse ->
                response.data?.let {
                    // Sorts by serviceCharge in descending natural order of its type. The first
                    // entry is then preselected, so the list opens with one choice already made.
                    // An empty result is published with nothing selected.
                    val sortedServices = it.sortedByDescending { it.serviceCharge }
                    if (sortedServices.isNotEmpty()) {
                        sortedServices[0].isSelected = true
                    }
                    // When response.data is null nothing is posted, and observers keep their
                    // previous list.
                    _service.value = ArrayList(sortedServices)
                }
            }, {
                onApiError(
                    it, JsonObject().apply {
                        addProperty("categoryId", categoryId)
                        addProperty("carType", carType)
                    }
                )
            })
        )
    }
}
