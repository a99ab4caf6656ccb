/*
 * Saves a push token locally, then decides whether to register it with the server and records the
 * outcome as telemetry. sendDeviceInfo runs a fixed chain of guards before it calls the registrar:
 * configuration, stored token, api key, empty token and unchanged data. After the event id is
 * created, every exit stashes a TelemetryEvent under that one id, except the empty-token exit. The
 * primary token is updated locally only after a successful remote sync.
 */
package com.zaltevo.engage.core.repo.source

import android.content.Context
import android.os.Build
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.repo.ComponentRepo
import com.zaltevo.engage.core.domain.repo.DeviceRepo
import com.zaltevo.engage.core.repo.TokenRegistrar
import com.zaltevo.engage.core.repo.TokenRepository
import com.zaltevo.engage.core.repo.model.TokenRepoModel
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.exception.EngageInternalException
import com.zaltevo.engage.core.util.log.L
import org.json.JSONException
import java.net.SocketTimeoutException
import java.util.UUID

internal open class PushTokenRepo(
    private val local: TokenRepository,
    private val remote: TokenRegistrar,
    private val analytics: IAnalyticsManager,
    private val engageConfig: EngageParams,
    private val compRepo: ComponentRepo
) : DeviceRepo {
    @Throws(EngageInternalException::class, JSONException::class)
    override fun sendDeviceInfo(context: Context,
                        token: String,
                        apiKeyVerify: Boolean,
                        permissions: Int,
                        apiKey: String,
                        previousToken: String?,
                        forceRefresh: Boolean,
                        isPrimary: Boolean) {

        L.v("Saving token")
        // The token value is written before any guard runs, so it is kept even when the refresh
        // aborts later.
        local.setTokenValue(context, token)

        L.d("Refreshing push token.")

        // Without a configuration there is no token type for the model, so the refresh stops with
        // only a log line.
        val config = engageConfig.engageConfig ?: run {
            L.e("Cannot complete token refresh. Engage has not been configured yet")
            return
        }

        if (!local.isTokenStored(context)) {
            L.w("Phone number has not been verified yet. Aborting token refresh")
            return
        }

        // A new id is made on each call, and every event this attempt stashes carries it,
        // including those sent through reportRefreshError.
        val refreshEventId = UUID.randomUUID().toString()

        if (apiKey.isEmpty()) {
            L.w("Failed to refresh push token. No api key.")

            analytics.apply {
                stashEvent(
                    TelemetryEvent(
                        refreshEventId,
                        null,
                        Event.TokenRefreshEvent.MissingApiKeyEvent()
                    )
                )
            }

            return
        }

        // ensure push token exists
        if (token.isEmpty()) {
            L.w("Failed to refresh push token. Token is empty")
            return
        }

        val sdkVersion = EngageApp.sdkVersion
        val osVersion = Build.VERSION.RELEASE
        val instanceId = local.isTokenValid(context)

        // enforce store set active state
        local.setTokenActive(context, apiKeyVerify)

        val deviceId = engageConfig.getDeviceId(context)
        val tokenType = local.getTokenType(context)

        val pushTokenRefresh = TokenRepoModel(
            token,
            config.tokenType,
            instanceId,
            sdkVersion,
            osVersion,
            apiKeyVerify,
            permissions,
            deviceId,
            tokenType,
            previousToken
        )

        // saveToken is always evaluated first, so the model is written even when forceRefresh is
        // true. A false result counts as no change, and forceRefresh still lets the registrar be
        // called in that case.
        if (!local.saveToken(context, pushTokenRefresh) && !forceRefresh) {
            L.d("Skipping token refresh. No value has changed")

            analytics.apply {
                stashEvent(
                    TelemetryEvent(
                        refreshEventId,
                        null,
                        Event.TokenRefreshEvent.UnchangedEvent()
                    )
                )
            }

            return
        }

        // send token and app info to remote
        try {
            remote.syncToken(context, pushTokenRefresh, apiKey)
        } catch (e: ApiError) {
            L.e("RefreshToken refresh failed ${e.message ?: "no message"}. Server code: ${e.code}.")
            reportRefreshError(refreshEventId,"code: ${e.code}, message: ${e.message}")
            return
        } catch (e: SocketTimeoutException) {
            val errorMessage = e.message ?: "Socket timeout exception"
            L.e("RefreshToken refresh failed: $errorMessage")
            reportRefreshError(refreshEventId, errorMessage)
            return
        } catch (e: Throwable) {
            val errorMessage = e.message ?: "unknown exception"
            L.e("RefreshToken refresh failed $errorMessage", e)
            reportRefreshError(refreshEventId, errorMessage)
            return
        }

        L.d("Token refreshed.")

        // Only the primary registration updates the locally stored token, while other calls still
        // emit a RefreshedEvent.
        if (isPrimary) {
            local.updateToken(context, pushTokenRefresh)
        }

        analytics.apply {
            stashEvent(
                TelemetryEvent(
                    refreshEventId,
                    null,
                    Event.TokenRefreshEvent.RefreshedEvent()
                )
            )
        }
    }

    override fun getApiKey(context: Context): String? {
        val component = compRepo.getFirebaseComponent()
        return if (component == null) local.getTokenValue(context) else component.token
    }

    override fun getToken(context: Context): String? {
        return local.getTokenValue(context)
    }

    /**
     * Each catch in sendDeviceInfo calls this with that attempt's id, and the error text is
     * attached as the event's extra field.
     */
    fun reportRefreshError(eventId: String, message: String) {
        analytics.apply {
            stashEvent(
                TelemetryEvent(
                    eventId,
                    null,
                    Event.TokenRefreshEvent.RefreshFailedEvent(),
                    message
                )
            )
        }
    }
}
