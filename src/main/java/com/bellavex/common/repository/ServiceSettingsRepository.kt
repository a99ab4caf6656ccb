/*
 * Fetches service catalogue data from CommonAPIs: vehicle types, service lists, tinting levels and
 * tinting brands. Only getListVehicleType adds logic; the other methods forward their arguments
 * unchanged.
 */
package com.bellavex.common.repository

import android.content.Context
import com.bellavex.common.model.BrandTinting
import com.bellavex.common.model.Category
import com.bellavex.common.model.Service
import com.bellavex.common.model.VehicleType
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.response.ServicesResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Single
import javax.inject.Inject

class ServiceSettingsRepository @Inject constructor(
    private val service: CommonAPIs, val context: Context
) {

    /**
     * For the tinting category the second argument is "oto"; for any other value, including a null
     * otType, it is null. So otType == Category.Type.TINTING.value sends "oto".
     */
    fun getListVehicleType(otType: Int?): Single<BaseResponse<ArrayList<VehicleType>>> =
            service.getListVehicleType(otType, if (otType == Category.Type.TINTING.value) "oto" else null)

    fun getListService(otId: String?, vehicleId: String, subId: String? = null, editBucketId: String? = null): Single<ServicesResponse> =
            service.getListService(otId, vehicleId, subId, editBucketId)

    /**
     * Passes only otId and vehicleId, and unlike getListService it accepts a null vehicleId.
     */
    fun getTintingService(otId: String?, vehicleId: String?): Single<ServicesResponse> =
            service.getListService(otId, vehicleId)

    fun getTintingLevel(): Single<BaseResponse<ArrayList<Service.SubService>>> = service.getListSubService()

    fun getBrandTinting(): Single<BaseResponse<ArrayList<BrandTinting>>> = service.getListBrandTinting()
}
