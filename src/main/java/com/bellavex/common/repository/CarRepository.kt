/*
 * Gives callers one entry point for vehicle data. Catalogue lookups (cars by page, manufacturers,
 * models, colours, cities) and car create, update and delete calls go straight to CommonAPIs,
 * while cities can also be read from and written to the local CityDao. Only createCar,
 * createCarFromStaff and the two request methods pin their work to the IO scheduler. The other
 * calls return the service's streams untouched, so callers choose where those run. The request
 * methods build JSON bodies by hand and turn any successful reply into true, so failures reach the
 * caller only as stream errors.
 */
package com.bellavex.common.repository

import android.content.Context
import com.google.gson.JsonObject
import com.bellavex.common.data.db.CityDao
import com.bellavex.common.model.City
import com.bellavex.common.model.OrderRequest
import com.bellavex.common.model.request.AddCarBody
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CarRepository @Inject constructor(
    private val service: CommonAPIs,
    val context: Context,
    private val cityDao: CityDao
) {

    /**
     * Page defaults to 0, so a caller that does no paging gets the first page.
     */
    fun loadCars(page: Int = 0) = service.getCars(page)

    fun loadManufacturer() = service.getManufacturer()

    fun loadModels(manufacturer: String) = service.getModels(manufacturer)

    fun getColors() = service.getColors()

    fun getCities() = service.getCities()

    fun getCitiesLocal() = cityDao.getCities()

    fun saveCities(cities: List<City>) = cityDao.insertCities(cities)

    fun createCar(body: AddCarBody) = service.createCar(body).subscribeOn(Schedulers.io())

    fun createCarFromStaff(body: AddCarBody) = service.createCarFromStaff(body).subscribeOn(Schedulers.io())

    fun deleteCar(id: String) = service.deleteCar(id)

    fun updateCar(id: String, body: AddCarBody) = service.updateCar(id, body)

    /**
     * Sends a request to add a vehicle linked to an existing order: the order id travels as
     * bucket_id and the plate code as villa_number, with type fixed at 1. The response body is
     * dropped, so a success emits true.
     */
    fun requestAddCar(
        referOrderId: String,
        mediaId: String,
        manufacturer: String,
        carModel: String,
        carYear: String,
        colorId: String,
        cityId: String,
        carNumber: String,
        plateCode: String,
        customerId: String
    ): Single<Boolean> {
        val data = JsonObject().apply {
            addProperty("type", 1)
            addProperty("bucket_id", referOrderId)
            addProperty("car_image_id", mediaId)
            addProperty("car_make", manufacturer)
            addProperty("car_model", carModel)
            addProperty("car_year", carYear)
            addProperty("c_color_id", colorId)
            addProperty("city_id", cityId)
            addProperty("car_number", carNumber)
            addProperty("villa_number", plateCode)
            addProperty("cust_id", customerId)
        }
        return service.requestAddVehicle(data).subscribeOn(Schedulers.io()).map { true }
    }

    /**
     * Accept maps to APPROVE and anything else to REJECTED, so no other status can be sent. Like
     * requestAddCar, every success yields true.
     */
    fun confirmAddCarRequest(id: String, isAccept: Boolean): Single<Boolean> {
        val data = JsonObject().apply {
            addProperty("status", if (isAccept) OrderRequest.Status.APPROVE.value else OrderRequest.Status.REJECTED.value)
        }
        return service.confirm(id, data).subscribeOn(Schedulers.io()).map { true }
    }
}
