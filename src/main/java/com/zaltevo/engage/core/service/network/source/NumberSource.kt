/*
 * Sends phone-number changes to the challenge endpoints of the configured server.
 * saveContentPayload sends a device's old number to the disablenumber endpoint, and sendSession
 * sends an old and a new number to the changenumber endpoint. Each serializes a JSON payload into
 * a ByteArrayEntity and PUTs it on a new SyncHttpClient, authorized with the caller's API key. The
 * nested handlers run on the calling thread before put returns. ChangeNumberResponseHandler turns
 * a successful change into the ApiCredentials that sendSession returns, and
 * UnregisterResponseHandler keeps nothing from the reply. Both handlers throw ApiErrorResponse on
 * failure.
 */
package com.zaltevo.engage.core.service.network.source

import android.content.Context
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.domain.model.ApiCredentials
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.ChangeNumberData
import com.zaltevo.engage.core.domain.model.RegisteredNumber
import com.zaltevo.engage.core.repo.EngageRepository
import com.zaltevo.engage.core.util.log.L
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.SyncHttpClient
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.entity.ByteArrayEntity
import org.json.JSONObject
import java.util.UUID

class NumberSource : BaseNetworkSource(), EngageRepository {

    class ChangeNumberResponseHandler : AsyncHttpResponseHandler() {
        /**
         * Stays null until onSuccess parses a reply, so it remains null if the request fails.
         */
        var credentials: ApiCredentials? = null

        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?
        ) {
            L.v("Changed numbers successfully")
            // A successful reply with no body can't yield credentials, so it becomes an
            // ApiErrorResponse with the message Empty response.
            if (responseBody == null) {
                L.e("Numbers changed was successful but response was null")
                throw ApiError.ApiErrorResponse("Empty response", statusCode)
            }
            val responseObject = JSONObject(String(responseBody, Charsets.UTF_8))
            // getString throws JSONException if platformIdentifier or apiKey is absent, and
            // credentials then stays null.
            val platformId = responseObject.getString("platformIdentifier")
            val apiKey = responseObject.getString("apiKey")
            L.d("Got response: ${responseObject.toString(2)}")
            credentials = ApiCredentials(apiKey, platformId)
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            // Here the body text takes precedence over the throwable's message, with no message as
            // the last fallback.
            val errorMessage = responseBody?.let { String(it, Charsets.UTF_8) }
                ?: error?.message
                ?: "no message"
            L.e("Error while swapping numbers: $errorMessage")
            L.v("Swap failure: response body: ${responseBody?.let { String(it, Charsets.UTF_8) }}",
                true)
            L.v("Swap failure: throwable: ${error?.message}", true)
            throw ApiError.ApiErrorResponse(errorMessage, statusCode)
        }
    }

    class UnregisterResponseHandler : AsyncHttpResponseHandler() {
        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?
        ) {
            L.d("Unregistered successfully - $statusCode")
            L.d("Headers:")
            // Headers may be null, in which case nothing follows the Headers: line.
            headers?.forEach { header ->
                L.d(header.toString())
            }
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            val errorMessage = responseBody?.let { String(it, Charsets.UTF_8) }
                ?: error?.message
                ?: "no message"
            L.e("Error while unregistering number: $errorMessage")
            L.v("Unregister failure: response body: ${responseBody?.let { String(it, Charsets.UTF_8) }}",
                true)
            L.v("Unregister failure: throwable: ${error?.message}", true)
            throw ApiError.ApiErrorResponse(errorMessage, statusCode)
        }
    }

    override fun saveContentPayload(
        context: Context,
        status: RegisteredNumber,
        deviceId: String?
    ) {
        // A fresh UUID is made on each call and goes into the test query parameter, so repeated
        // calls for the same number use distinct URLs.
        val randomUUID = UUID.randomUUID().toString()

        L.d("Random UUID for ${status.phoneNumber} : $randomUUID")

        val url = EngageAppParams.engageConfig?.endpoint +
                "/challenge/v1/disablenumber/pin" +
                "?test=" + randomUUID

        // org.json removes a key whose value is null, so a null deviceId leaves deviceIdentifier
        // out of the body instead of sending null.
        val payload =
            JSONObject().put("oldPhoneNumber", status.phoneNumber)
                .put("deviceIdentifier", deviceId)

        L.v(payload.toString(2), true)

        val checkEntity =
            ByteArrayEntity(payload.toString().toByteArray(Charsets.UTF_8))

        val syncHttpClient = SyncHttpClient()
        syncHttpClient.setLoggingEnabled(false)
        syncHttpClient.addHeader("Authorization", bearerHeader(status.apiKey))

        prepareLooper()

        // Unregisters the old number of this device
        L.d("url: $url")
        // Nothing is returned to the caller; success ends in UnregisterResponseHandler, and
        // failure throws from its onFailure.
        syncHttpClient.put(
            context,
            url,
            checkEntity,
            "application/json",
            UnregisterResponseHandler()
        )

    }

    override fun sendSession(context: Context, changeData: ChangeNumberData): ApiCredentials? {
        val config = EngageAppParams.engageConfig
        val changeNumberUrl = "${config?.endpoint}/challenge/v1/changenumber/pin"

        val payload =
            JSONObject().put("oldPhoneNumber", changeData.oldPhoneNumber)
                .put("newPhoneNumber", changeData.newPhoneNumber)
                .put("carrierInfo", changeData.carrierInfo)
                .put("deviceIdentifier", changeData.deviceIdentifier)

        L.v("payload: ${payload.toString(2)}", true)

        val checkEntity =
            ByteArrayEntity(payload.toString().toByteArray(Charsets.UTF_8))

        val syncHttpClient = SyncHttpClient()
        // Waits up to 30000 ms for the server's response before the request fails.
        syncHttpClient.setResponseTimeout(30000)
        syncHttpClient.setLoggingEnabled(false)
        syncHttpClient.addHeader(
            "X-Purpose", "TODO Purpose"
        )
        syncHttpClient.addHeader("Authorization", bearerHeader(changeData.apiKey))

        prepareLooper()
        // The handler is kept in a local so its credentials can be read after put returns, which
        // works because SyncHttpClient finishes the call before returning.
        val swapNumberResponseHandler = ChangeNumberResponseHandler()
        syncHttpClient.put(
            context,
            changeNumberUrl,
            checkEntity,
            "application/json",
            swapNumberResponseHandler
        )

        // Null when the change failed; otherwise holds the apiKey and platformIdentifier from the
        // reply, in the order ApiCredentials takes them.
        return swapNumberResponseHandler.credentials
    }
}
