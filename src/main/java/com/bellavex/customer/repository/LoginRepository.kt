/*
 * Login and sign-up calls for the customer app, delegating to the injected APIs and returning Rx
 * Singles. Login builds its JSON body by hand, adding an app hash from AutoDetectOTP beside the
 * phone number. Sign-up, skip and verification pass their request objects through unchanged.
 * Location lookup bypasses the injected APIs: it builds a separate CommonAPIs client via
 * Utils.createService against the public ip-api.com geolocation service.
 */
package com.bellavex.customer.repository

import android.content.Context

import com.google.gson.JsonObject
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.common.model.response.GeoResponse
import com.bellavex.common.service.CommonAPIs
import com.bellavex.common.utils.Utils
import com.bellavex.customer.model.response.LoginReponse
import com.bellavex.customer.service.APIs
import com.bellavex.customer.service.AutoDetectOTP
import com.bellavex.customer.ui.login.sign_up.model.SignUpResponse
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest

import io.reactivex.Single

import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val service: APIs, private val context: Context
) {

    fun login(phone: String): Single<LoginReponse> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("phone", phone)
        // The hashCode key goes into the same body as phone; its value comes from AutoDetectOTP,
        // computed from the injected Context on every login call.
        jsonObject.addProperty("hashCode", AutoDetectOTP.getHashCode(context))
        return service.login(jsonObject)
    }

    fun signUp(body: SignUpRequest): Single<SignUpResponse> {
        return service.signUp(body)
    }

    fun signUpSkip(body: SignUpRequest): Single<SignUpResponse> {
        return service.signUpSkip(body)
    }

    fun verifyCode(body: VerifyCodeRequest): Single<SignUpResponse> {
        return service.verifyCode(body)
    }

    fun getLocationByIP(): Single<GeoResponse> {
        return Utils.createService(CommonAPIs::class.java, "http://ip-api.com/").getLocation()
    }
}
