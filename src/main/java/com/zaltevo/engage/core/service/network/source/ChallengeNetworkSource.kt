/*
 * Runs the two steps of a challenge over HTTP. requestChallenge posts the caller's raw payload to
 * an initiate path and returns the challenge key, and fetchChallenge posts the entered code to a
 * verify path and returns the issued API key. Both pick the path from the ChallengeType, build a
 * SyncHttpClient, prepare a Looper and post with a private handler that fills result and error
 * holders. The client is synchronous, so the handler has already run when post returns. Each
 * method then throws any recorded error or returns the result.
 */
package com.zaltevo.engage.core.service.network.source

import android.content.Context
import com.zaltevo.engage.core.ChallengeType
import com.zaltevo.engage.core.challenge.InitResponse
import com.zaltevo.engage.core.challenge.VerifyResponse
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.repo.ChallengeRepository
import com.zaltevo.engage.core.util.log.L
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.SyncHttpClient
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.entity.ByteArrayEntity
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Network interface for challenge flow.
 *
 */
@Suppress("UNCHECKED_CAST")
internal class ChallengeNetworkSource : BaseNetworkSource(), ChallengeRepository {

    /**
     * Begins a challenge request of the given type.
     *
     * @param context Android context.
     * @param challengeType type of the challenge.
     * @param payloadRaw payload.
     */
    override fun requestChallenge(
        context: Context,
        challengeType: ChallengeType,
        payloadRaw: String
    ): InitResponse? {
        // The raw payload is sent unchanged as the body, and unlike fetchChallenge no
        // Authorization header is ever added.
        val content = payloadRaw
        val entity = ByteArrayEntity(content.toByteArray())

        // Exhaustive over ChallengeType, so a new type must get a path here. SMS and BINARY_SMS
        // share one endpoint.
        val path = challengeType.run {
            when (this) {
                ChallengeType.SMS, ChallengeType.BINARY_SMS -> "/challenge/v1/initiate/sms"
                ChallengeType.PUSH -> "/challenge/v1/initiate/push"
                ChallengeType.PIN -> "/challenge/v1/initiate/pin"
            }
        }

        val endpoint = EngageAppParams.engageConfig?.endpoint
        val url = "$endpoint$path"

        L.v(url, true)
        L.v("payload: $payloadRaw", true)

        // The handler writes into these holders from its callbacks. Both start null, so if no
        // callback sets them the method returns null.
        val resultRef = Ref.ObjectRef<InitResponse?>()
        val errorRef = Ref.ObjectRef<Throwable?>()

        SyncHttpClient().apply {
            setLoggingEnabled(false)
        }.also {
            // This is called before the handler in the argument list is constructed, so the
            // handler is created on a thread that has a Looper.
            prepareLooper()
            it.post(
                context,
                url,
                entity,
                "application/json",
                InitiateChallengeHandler(
                    resultRef,
                    this,
                    errorRef
                )
            )
            // The error is checked first, so a recorded failure is thrown even if a result was
            // also set. The return inside also leaves requestChallenge itself.
            errorRef.element?.also { err -> throw err }
            return resultRef.element
        }
    }


    /**
     * Turns the server reply into the holders shared with requestChallenge: a challenge key on
     * success, an ApiErrorResponse on failure. JsonHttpResponseHandler calls the onFailure
     * overload that matches how the body parsed: plain text, JSON object or JSON array.
     */
    private class InitiateChallengeHandler(
        private val resultRef: Ref.ObjectRef<InitResponse?>,
        private val source: ChallengeNetworkSource,
        private val errorRef: Ref.ObjectRef<Throwable?>
    ) : JsonHttpResponseHandler() {

        override fun onSuccess(statusCode: Int, headers: Array<Header?>?, json: JSONObject?) {
            try {
                L.v("Got raw success response: ${json?.toString(2)}", true)
                // getString throws when the key is missing, and the catch below only logs it, so
                // the result stays null. A null json body gives a null key and the same null
                // result.
                val challengeKey = json?.getString("challengeKey")
                if (challengeKey != null) {
                    resultRef.element = InitResponse(challengeKey)
                } else {
                    L.e("Challenge init successful but received empty response")
                }
            } catch (e: JSONException) {
                L.e("Error processing success response", e)
            }
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseFailure: String?,
            throwable: Throwable?
        ) {
            L.v("Got raw failure response: ${responseFailure ?: "no message"}", true)
            if (responseFailure == null && throwable != null) throwable.message
            // In this plain-text overload the exception gets only the body text and the status;
            // the throwable message is only logged.
            logChallengeFailure(source, statusCode, throwable?.message, responseFailure)
            errorRef.element = ApiError.ApiErrorResponse(responseFailure, statusCode)
        }
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            throwable: Throwable?,
            errorResponse: JSONObject?
        ) {
            // The JSON overloads prefer the throwable message over the body. For example, a 401
            // with throwable message "Unauthorized" and body {"error":"x"} records
            // ApiErrorResponse("Unauthorized", 401).
            errorRef.element =
                ApiError.ApiErrorResponse(throwable?.message ?: errorResponse?.toString(), statusCode)
            L.v(
                "Got raw failure response: ${errorResponse ?: "null error response"}",
                true
            )
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            throwable: Throwable?,
            errorResponse: JSONArray?
        ) {
            errorRef.element =
                ApiError.ApiErrorResponse(throwable?.message ?: errorResponse?.toString(), statusCode)
            L.v(
                "Got raw failure response: ${errorResponse?.toString(2) ?: "null error response"}",
                true
            )
        }
    }


    @Throws(JSONException::class)
    override fun fetchChallenge(
        context: Context,
        challengeType: ChallengeType,
        code: String,
        apiKey: String?
    ): VerifyResponse? {
        // The code is wrapped in a one-field object; for example, code 123456 is sent as
        // {"code":"123456"}.
        val payload = JSONObject().put("code", code)

        val content = payload.toString()
        val entity = ByteArrayEntity(content.toByteArray())

        val path = challengeType.run {
            when (this) {
                ChallengeType.SMS, ChallengeType.BINARY_SMS -> "/challenge/v1/verify/sms"
                ChallengeType.PUSH -> "/challenge/v1/verify/push"
                ChallengeType.PIN -> "/challenge/v1/verify/pin"
            }
        }
        val endpoint = EngageAppParams.engageConfig?.endpoint
        val url = "$endpoint$path"

        L.v(url, true)
        L.v("payload: ${payload.toString(2)}", true)

        val resultRef = Ref.ObjectRef<VerifyResponse?>()
        val errorRef = Ref.ObjectRef<Throwable?>()

        val client = SyncHttpClient().apply {
            setLoggingEnabled(false)
            // Content-Type is set as a header as well as passed as the content type to post.
            addHeader("Content-Type", "application/json")
            // Authorization is added only when a key is given, so verification runs with or
            // without one.
            apiKey?.also {
                addHeader("Authorization", bearerHeader(it))
            }
        }

        prepareLooper()
        client.post(
            context,
            url,
            entity,
            "application/json",
            VerifyChallengeHandler(
                resultRef,
                this,
                errorRef
            )
        )

        // The order matches requestChallenge: a recorded error is thrown before the result is
        // returned.
        errorRef.element?.also { err -> throw err }
        return resultRef.element
    }

    /**
     * Uses the same holder pattern as InitiateChallengeHandler, but success needs an apiKey and
     * every failure is recorded rather than thrown.
     */
    private class VerifyChallengeHandler(
        private val resultRef: Ref.ObjectRef<VerifyResponse?>,
        private val source: ChallengeNetworkSource,
        private val errorRef: Ref.ObjectRef<Throwable?>
    ) : JsonHttpResponseHandler() {


        override fun onSuccess(statusCode: Int, headers: Array<Header?>?, json: JSONObject?) {
            try {
                L.v("Raw challenge complete response: ${json?.toString(2) ?: "null"}", true)
                // A missing apiKey makes getString throw into the catch, leaving the result null.
                val apiKey = json?.getString("apiKey")
                if (apiKey != null) {
                    // optString returns null when the field is absent, and takeIf turns an empty
                    // string into null. For example, {"apiKey":"k","platformIdentifier":""} gives
                    // VerifyResponse("k", null).
                    val platformServicesId =
                        json?.optString("platformIdentifier", null)?.takeIf { it.isNotEmpty() }
                    resultRef.element = VerifyResponse(apiKey, platformServicesId)
                } else {
                    L.e("Challenge completed but received empty response")
                }
            } catch (e: JSONException) {
                L.e("Error processing success response", e)
            }
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseFailure: String?,
            throwable: Throwable?
        ) {
            if (responseFailure == null && throwable != null) throwable.message
            logChallengeFailure(
                source,
                statusCode,
                throwable?.message,
                responseFailure
            )
            // Only the body text and the status reach the exception; the throwable message goes
            // only to the log.
            errorRef.element = ApiError.ApiErrorResponse(responseFailure, statusCode)
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            throwable: Throwable?,
            errorResponse: JSONObject?
        ) {
            L.v(
                "Got raw failure response: ${errorResponse ?: "null error response"}",
                true
            )
            // As in the initiate handler, the throwable message comes first, then the JSON body as
            // text.
            errorRef.element = ApiError.ApiErrorResponse(
                throwable?.message ?: errorResponse?.toString(),
                statusCode
            )
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            throwable: Throwable?,
            errorResponse: JSONArray?
        ) {
            L.v(
                "Got raw failure response: ${errorResponse?.toString(2) ?: "null error response"}",
                true
            )
            errorRef.element = ApiError.ApiErrorResponse(
                throwable?.message ?: errorResponse?.toString(),
                statusCode
            )
        }
    }

    private companion object {
        /**
         * Logs the status and message at error level and the raw response at debug level, and
         * changes no state.
         */
        private fun logChallengeFailure(
            source: ChallengeNetworkSource,
            statusCode: Int,
            message: String?,
            responseString: String?
        ) {
            L.e("Failed to complete challenge. Server code: $statusCode. Server message: $message")
            L.d("Server response was: $responseString")
        }
    }
}
