/*
 * Reads cities from two sources: the remote list from CommonAPIs and the cached copy in CityDao.
 * saveCities returns a Completable, so nothing is stored until a caller subscribes to it.
 */
package com.bellavex.common.repository

import android.content.Context
import com.bellavex.common.data.db.CityDao
import com.bellavex.common.model.City
import com.bellavex.common.model.response.CityResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CityRepository @Inject constructor(
    private val service: CommonAPIs,
    val context: Context,
    private val cityDao: CityDao
) {
    fun getCities(): Single<CityResponse> = service.getCities()

    fun getCitiesLocal() = cityDao.getCities()

    fun saveCities(cities: List<City>): Completable = cityDao.insertCities(cities)
}
