/*
 * Downloads the push payloads that were not delivered, optionally for one push token, and turns
 * each into a text message. The request runs on a blocking client, so the response callbacks fill
 * undeliveredPayloads before fetchNumbers returns it. Each array item's pushPayload field is
 * Base64-decoded, gunzipped and read as UTF-8. The failure callbacks throw ApiErrorResponse with
 * the status code and body text, and a null success body throws NullContent.
 */
package com.zaltevo.engage.core.service.network.source

import android.util.Base64
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.repo.NumberNetwork
import com.zaltevo.engage.core.util.Globals
import com.zaltevo.engage.core.util.log.L
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.SyncHttpClient
import cz.msebera.android.httpclient.Header
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.SocketTimeoutException
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import org.json.JSONObject

internal class UndeliveredContentFetcher : BaseNetworkSource(), NumberNetwork {

    @Throws(SocketTimeoutException::class, ApiError::class)
    override fun fetchNumbers(pushToken: String?, authToken: String?): List<String> {
        // Shared across array items; each item overwrites it before it is added to the list.
        var pushMessage = ""
        // The push token is added as a query parameter only when present: for token abc the URL
        // ends in /tel/v2/undeliveredContent?pushToken=abc, and without a token it ends at
        // undeliveredContent.
        val url = "${EngageAppParams.engageConfig?.endpoint}/tel/v2/undeliveredContent".run {
            pushToken?.let { "$this?pushToken=$pushToken" } ?: this
        }

        val undeliveredPayloads = mutableListOf<String>()
        val client = SyncHttpClient()
        client.setLoggingEnabled(false)
        client.addHeader("Content-Type", "application/json")
        // Without an auth token the request goes out with no Authorization header.
        authToken?.let {
            client.addHeader("Authorization", bearerHeader(authToken))
        }

        prepareLooper()
        // The blocking get returns only after these callbacks have run, so the list is complete by
        // the return below.
        client.get(url, object : JsonHttpResponseHandler() {
            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                throw ApiError.ApiErrorResponse(responseString, statusCode)
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                throwable: Throwable?,
                errorResponse: JSONObject?
            ) {
                throw ApiError.ApiErrorResponse(errorResponse?.toString(), statusCode)
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: JSONArray?) {
                response?.let { jsonResponse ->
                    L.v("${jsonResponse.length()} undelivered content data are downloaded")
                    // An empty array adds nothing, and the caller gets an empty list.
                    if (jsonResponse.length() > 0) {
                        for (i in 0 until jsonResponse.length()) {
                            val apiResponse: JSONObject = jsonResponse.getJSONObject(i)
                            L.d(apiResponse.toString(4), true)
                            try {
                                val payload = Base64.decode(
                                    apiResponse.getString("pushPayload"), Base64.DEFAULT
                                )
                                // Extract the GZIP data
                                val gzipDataIS = ByteArrayInputStream(payload)
                                val zIS = GZIPInputStream(gzipDataIS)
                                val out = ByteArrayOutputStream()
                                // Decompressed bytes are copied in chunks of up to 4096 bytes; for
                                // example, a 10000-byte message may be read as 4096, 4096 and 1808
                                // bytes, after which read returns -1 and the loop ends.
                                val buffer = ByteArray(4096)
                                var len: Int
                                while (true) {
                                    len = zIS.read(buffer)
                                    if (len > 0) {
                                        out.write(buffer, 0, len)
                                    } else {
                                        break
                                    }
                                }
                                zIS.close()
                                val extractedData = out.toByteArray()
                                pushMessage = String(extractedData, Globals.UTF8)
                                gzipDataIS.close()
                                out.close()
                            } catch (ex: Throwable) {
                                L.e(ex.message, ex)
                                pushMessage = ""
                            }
                            undeliveredPayloads.add(pushMessage)
                        }
                    }
                } ?: throw ApiError.NullContent("Null Content")
            }
        })
        return undeliveredPayloads
    }
}
