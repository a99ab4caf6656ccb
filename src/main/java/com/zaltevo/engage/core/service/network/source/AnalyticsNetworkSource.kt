/*
 * Sends telemetry payloads to the analytics service as JSON PUT requests, either with a bearer key
 * or to an open endpoint without one. Each call serializes the payload, builds a fresh
 * SyncHttpClient with its own headers and makes sure the thread has a Looper. It then runs the
 * request on the calling thread. Failures are logged and turned into an ApiErrorResponse that the
 * response handler throws.
 */
package com.zaltevo.engage.core.service.network.source

import android.content.Context
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.repo.AnalyticsRepository
import com.zaltevo.engage.core.service.analytics.TelemetryPayload
import com.zaltevo.engage.core.util.log.L
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.SyncHttpClient
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.entity.ByteArrayEntity
import org.json.JSONException

/**
 * Network interface for analytics.
 *
 */
@Suppress("UNCHECKED_CAST")
internal class AnalyticsNetworkSource : BaseNetworkSource(),
    AnalyticsRepository {

    /**
     * Send telemetry data to the analytics endpoint.
     *
     * @param context Android context.
     * @param request Analytics payload.
     * @param apiKey Key sent as bearer authorization.
     */
    @Throws(JSONException::class)
    override fun trackEventFor(context: Context, request: TelemetryPayload, apiKey: String) {
        // The config is read on every call, so the URL is always the current configured endpoint
        // followed by this path.
        val endpoint = EngageAppParams.engageConfig?.endpoint
        val url = "$endpoint/tel/v2/add"

        // The payload is serialized once, and the same compact string is both logged and sent as
        // the body.
        val content = request.toJson().toString()
        L.v("Analytics payload: $content", true)
        val entity = ByteArrayEntity(content.toByteArray())

        val client = SyncHttpClient().apply {
            setLoggingEnabled(false)
            // Only this path adds an Authorization header, which bearerHeader builds as "Bearer "
            // followed by the key.
            addHeader("Authorization", bearerHeader(apiKey))
        }

        // This runs before the handler in the argument list below is constructed, so the handler
        // is created on a thread that has a Looper.
        prepareLooper()

        client.put(context, url, entity, "application/json", AnalyticsPutHandler())
    }

    @Throws(JSONException::class)
    override fun trackEvent(context: Context, request: TelemetryPayload) {
        val endpoint = EngageAppParams.engageConfig?.endpoint
        val url = "$endpoint/tel/v2/open/add"
        val json = request.toJson()

        // The log shows the JSON indented by two spaces, while the body sent below is the compact
        // form of the same JSON.
        L.v("open payload: ${json.toString(2)}", true)

        val content = json.toString()
        val entity = ByteArrayEntity(content.toByteArray())

        val client = SyncHttpClient().apply {
            setLoggingEnabled(false)
            // No Authorization header is added here; this endpoint gets only the custom header.
            addHeader("X-Purpose", "Australian Open")
        }

        prepareLooper()

        client.put(context, url, entity, "application/json", OpenAnalyticsPutHandler())
    }

    /**
     * An internal handler for processing analytics PUT operation results.
     * This is a non-public class.
     *
     */
    private class AnalyticsPutHandler: AsyncHttpResponseHandler() {

        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<Header>?,
            responseBody: ByteArray?,
            throwable: Throwable?
        ) {
            // The message falls back in order to the throwable message, then the body as text,
            // then the fixed text. For example, a 500 with no throwable and body "busy" gives
            // message "busy" with status 500.
            val message = throwable?.message ?: responseBody?.let { String(it) } ?: "no message"
            L.w(responseBody?.let{ String(it) })

            L.e("Tel put failed. Server code: $statusCode.")
            throw ApiError.ApiErrorResponse(message, statusCode)
        }
    }

    private class OpenAnalyticsPutHandler: AsyncHttpResponseHandler() {

        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
            L.i("Tel put okay.")
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<Header>?,
            responseBody: ByteArray?,
            throwable: Throwable?
        ) {
            // The fallback and the thrown exception match the authenticated handler; only the
            // success path differs, because it logs.
            val message = throwable?.message ?: responseBody?.let { String(it) } ?: "no message"
            L.w(responseBody?.let{ String(it) })

            L.e("Tel put failed.. Server code: $statusCode.")
            throw ApiError.ApiErrorResponse(message, statusCode)
        }

    }
}
