/*
 * Downloads a content bundle with a JWT and then tells the server how the pull ended. fetchWithJwt
 * sends a GET with device headers and returns the body that BundleResponseHandler collects.
 * reportCompletion posts a one-field JSON status to a separate done URL. Both build a new
 * SyncHttpClient, so the handler has run by the time the call returns. Both handlers throw
 * ApiErrorResponse carrying the failure body, which may be null.
 */
package com.zaltevo.engage.core.service.network.source

import android.content.Context
import android.os.Build
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.repo.ApiNetwork
import com.zaltevo.engage.core.util.log.L
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.SyncHttpClient
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.entity.ByteArrayEntity
import org.json.JSONObject

class PullStatusSource : BaseNetworkSource(), ApiNetwork {
    /**
     * Returns the bundle as UTF-8 text, or null when a successful reply has no body. platformId is
     * sent in cyd-dpi as a decimal string, so 7 becomes "7".
     */
    override fun fetchWithJwt(getUrl: String, jwt: String, platformId: Int): String? {
        val httpClient = SyncHttpClient()
        httpClient.setLoggingEnabled(false)
        httpClient.addHeader("Authorization", bearerHeader(jwt))
        httpClient.addHeader("Accept-Encoding", "gzip")
        httpClient.addHeader("cyd-os", "android")
        httpClient.addHeader("cyd-os-version", Build.VERSION.RELEASE)
        httpClient.addHeader("cyd-sdk-version", EngageApp.sdkVersion)
        httpClient.addHeader("cyd-dpi", platformId.toString())

        prepareLooper()
        val bundleHandler = BundleResponseHandler()
        httpClient.get(getUrl, bundleHandler)
        return bundleHandler.responseBody
    }

    override fun reportCompletion(context: Context, doneUrl: String, jwt: String, responseCode: String) {
        L.d("Notifying server of pull status.")
        // The status is wrapped in a single field, so responseCode "ok" is sent as {"code":"ok"}.
        val body = JSONObject().put("code", responseCode).toString()
        val entity = ByteArrayEntity(body.toByteArray(Charsets.UTF_8))

        val syncHttpClient = SyncHttpClient()
        syncHttpClient.setLoggingEnabled(false)
        syncHttpClient.addHeader("Authorization", bearerHeader(jwt))
        prepareLooper()
        syncHttpClient.post(
            context,
            doneUrl,
            entity,
            "application/json",
            PullStatusResponseHandler()
        )
    }

    /**
     * Stores the reply text of the completion POST in responseBody on both success and failure.
     */
    class PullStatusResponseHandler : AsyncHttpResponseHandler() {
        var responseBody: String? = null

        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?
        ) {
            this.responseBody = responseBody?.let { String(it, Charsets.UTF_8) }
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            // The body is stored before the throw, so the same text, possibly null, goes into the
            // exception.
            this.responseBody = responseBody?.let { String(it, Charsets.UTF_8) }
            throw ApiError.ApiErrorResponse(this.responseBody, statusCode)
        }
    }

    /**
     * Its responseBody is the value that fetchWithJwt returns.
     */
    class BundleResponseHandler : AsyncHttpResponseHandler() {
        var responseBody: String? = null

        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?
        ) {
            L.i("Downloaded bundle.")
            this.responseBody = responseBody?.let { String(it, Charsets.UTF_8) }
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            this.responseBody = responseBody?.let { String(it, Charsets.UTF_8) }
            throw ApiError.ApiErrorResponse(this.responseBody, statusCode)
        }
    }
}
