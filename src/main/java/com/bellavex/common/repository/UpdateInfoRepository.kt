/*
 * Builds JSON bodies from a SignUpRequest for two customer calls: updateInfo for an existing
 * customer and createCustomer for a new one, which also sends phone and deviceType. Both write the
 * city twice, under "city" and "cust_city". Both add "inviteCode" only when it is present.
 */
package com.bellavex.common.repository

import com.google.gson.JsonObject
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.common.model.Customer
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Single
import javax.inject.Inject

class UpdateInfoRepository @Inject constructor(private val service: CommonAPIs) {

    fun updateInfo(body: SignUpRequest): Single<BaseResponse<Customer>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("firstName", body.firstName)
        jsonObject.addProperty("lastName", body.lastName)
        jsonObject.addProperty("email", body.email)
        jsonObject.addProperty("city", body.city)
        jsonObject.addProperty("cust_city", body.city)
        // The check `?.isNotEmpty() == true` is false for both null and "", so neither is sent. A
        // code of spaces only, such as " ", is still sent.
        if (body.inviteCode?.isNotEmpty() == true) {
            jsonObject.addProperty("inviteCode", body.inviteCode)
        }
        return service.updateInfo(jsonObject)
    }

    fun createCustomer(body: SignUpRequest): Single<BaseResponse<Customer>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("firstName", body.firstName)
        jsonObject.addProperty("lastName", body.lastName)
        jsonObject.addProperty("email", body.email)
        jsonObject.addProperty("phone", body.phone)
        jsonObject.addProperty("city", body.city)
        jsonObject.addProperty("deviceType", body.deviceType)
        jsonObject.addProperty("cust_city", body.city)
        // Same invite-code rule as updateInfo: only a non-null, non-empty code is added.
        if (body.inviteCode?.isNotEmpty() == true) {
            jsonObject.addProperty("inviteCode", body.inviteCode)
        }
        return service.createCustomer(jsonObject)
    }
}
