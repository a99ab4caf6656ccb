/*
 * Declares a Retrofit service whose two POST calls each emit a single RxJava result. One sends a
 * JSON body to obtain an EngageToken, and the other sends an EngageCall with a caller-supplied
 * Authorization value.
 */
package com.bellavex.common.service

import com.google.gson.JsonObject
import com.bellavex.common.model.EngageCall
import com.bellavex.common.model.EngageToken
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface EngageAPIs {
    /**
     * Retrofit uses an absolute URL as written, bypassing any base URL. The default headers let
     * callers pass only the body.
     */
    @POST("https://api.engage-ae.com/federated/content/v2/token")
    fun getEngageToken(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("X-Federated-Purpose") xFederatePurpose: String = "inform",
        @Body body: JsonObject
    ): Single<EngageToken>

    /**
     * The token string goes into the Authorization header unchanged, so any scheme prefix must
     * already be part of it.
     */
    @POST("https://api.engage-ae.com/federated/outbound/v2/realtime")
    fun makeCall(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Authorization") token: String,
        @Query("programContentUuid") uuid: String = "YOUR_PROGRAM_CONTENT_UUID",
        @Body body: EngageCall
    ): Single<EngageToken>
}
