/*
 * Sends a token model's JSON to the server's tokens endpoint by PUT, authorized with the given API
 * key. syncToken builds the payload and a new SyncHttpClient. RefreshTokenResponseHandler receives
 * the reply on the same thread. syncToken returns nothing, so a success leaves no result, and a
 * failure shows up as an ApiErrorResponse thrown from onFailure.
 */
package com.zaltevo.engage.core.service.network.source

import android.content.Context
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.repo.TokenRegistrar
import com.zaltevo.engage.core.repo.model.TokenRepoModel
import com.zaltevo.engage.core.util.log.L
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.SyncHttpClient
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.entity.ByteArrayEntity

class TokenSource : BaseNetworkSource(), TokenRegistrar {
    /**
     * Success only passes the reply text to L.v; nothing is stored.
     */
    class RefreshTokenResponseHandler : AsyncHttpResponseHandler() {
        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?
        ) {
            L.v(
                "Token refreshed. ${
                    responseBody?.let {
                        String(
                            it,
                            Charsets.UTF_8
                        )
                    }
                }",
                true
            )
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            // The message is the body text, else the throwable's message, else no_error_message.
            throw ApiError.ApiErrorResponse(
                responseBody?.let { String(it, Charsets.UTF_8) }
                    ?: error?.message ?: "no_error_message",
                statusCode
            )
        }
    }

    override fun syncToken(context: Context, tokenModel: TokenRepoModel, apiKey: String) {
        val config = EngageAppParams.engageConfig
        val refreshTokenUrl = "${config?.endpoint}/tokens/v1"

        val payload = tokenModel.toJsonObject(context)

        L.v("payload: ${payload.toString(2)}", true)

        val checkEntity =
            ByteArrayEntity(payload.toString().toByteArray(Charsets.UTF_8))

        val syncHttpClient = SyncHttpClient()
        syncHttpClient.addHeader("Authorization", bearerHeader(apiKey))
        syncHttpClient.setLoggingEnabled(false)

        prepareLooper()
        // Blocks the calling thread until the server answers or the request fails.
        syncHttpClient.put(
            context,
            refreshTokenUrl,
            checkEntity,
            "application/json",
            RefreshTokenResponseHandler()
        )
    }
}
