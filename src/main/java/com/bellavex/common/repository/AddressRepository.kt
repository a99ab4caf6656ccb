/*
 * Forwards address list, create, update and delete calls, plus location confirmation, to
 * CommonAPIs. Every call passes ninjaPath as its first argument. The init block sets ninjaPath to
 * "ninja" when BaseConfig.isFromStaff is true and leaves it empty otherwise.
 */
package com.bellavex.common.repository

import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.request.ConfirmLocation
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AddressRepository @Inject constructor(
    private val service: CommonAPIs,
    private val baseConfig: BaseConfig
) {

    /**
     * This is public and mutable, so a change made after construction affects every later call
     * from this instance.
     */
    var ninjaPath = ""

    init {
        ninjaPath = if (baseConfig.isFromStaff) "ninja" else ""
    }

    fun get(customerId: String?): Single<BaseResponse<ArrayList<Address>>> {
        return service.getAddress(ninjaPath, customerId)
    }

    fun createAddress(address: Address, customerId: String?): Single<BaseResponse<Address>> {
        return service.createAddress(ninjaPath, customerId, address)
    }

    fun updateAddress(address: Address, customerId: String?): Single<BaseResponse<Address>> {
        // Update and delete identify the record by address.id, so the Address passed in must carry
        // the server id.
        return service.updateAddress(ninjaPath, address.id, customerId, address)
    }

    fun deleteAddress(address: Address, customerId: String?): Completable {
        return service.deleteAddress(ninjaPath, address.id, customerId)
    }

    fun confirmLocation(body: ConfirmLocation): Single<BaseResponse<Area>> {
        return service.confirmLocation(ninjaPath, body)
    }
}
