/*
 * Polls the server for commands on a background executor and acts on each one. compute reads the
 * session token, plus the region value from PreferenceStore used as the API key. It stops quietly
 * if the token is null or the key empty, and an ApiError from the fetch is only logged.
 * processCommands dispatches each command to a forced token refresh, a pending-content run or a
 * main-thread config-update notification. It stashes one telemetry event per command, unknown
 * commands included.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zaltevo.engage.core.ConfigUpdateRegistration
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.Command
import com.zaltevo.engage.core.domain.repo.CommandsRepo
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.log.L
import java.util.UUID

class CommandsUseCase(
    val commandsRepo: CommandsRepo,
    val tokenUseCase: TokenRefreshUseCase,
    val analytics: IAnalyticsManager,
    val prefs: PreferenceStore,
    val undeliveredUseCase: PendingContentPushUseCase
) : AsyncUseCase<Context, Unit>(BackgroundExecutors.getExecutor()) {

    override fun compute(params: Context) {
        L.v("Checking new commands..")

        val sessionToken = prefs.getToken(params.applicationContext)
        val apiKey = prefs.getRegion(params.applicationContext)

        if (sessionToken == null) {
            L.d("Token is null. Skipping command check")
            return
        }

        if (apiKey.isEmpty()) {
            L.d("Api key is empty. Skipping command check")
            return
        }

        try {
            processCommands(params, commandsRepo.fetchCommands(sessionToken, apiKey))
        } catch (e: ApiError) {
            L.e(e.message, e)
        }
    }

    fun processCommands(context: Context, commands: List<Command>) {
        for (command in commands) {
            // Events use the configured beaconId when a config exists; otherwise each command
            // draws a fresh random UUID, so two commands in one run get different ids.
            val telemetryId =
                EngageAppParams.engageConfig?.beaconId ?: UUID.randomUUID()
                    .toString()
            if (command == Command.RefreshTokenCommand) {
                L.v("Command - refresh token")
                // The refresh goes through the token use case's execute with no callback, so this
                // loop does not wait for it.
                tokenUseCase.execute(
                    TokenRefreshUseCase.RefreshParams(
                        context,
                        null,
                        true
                    ), null
                )
                analytics.stashEvent(
                    TelemetryEvent(
                        telemetryId,
                        null,
                        Event.CommandEvent.RefreshTokenEvent()
                    )
                )
            } else if (command == Command.UndeliveredContentCommand) {
                L.v("Command - undelivered content")
                // The pending-content use case is called through runSync with the same context
                // before the event is stashed.
                undeliveredUseCase.runSync(context)
                analytics.stashEvent(
                    TelemetryEvent(
                        telemetryId,
                        null,
                        Event.CommandEvent.EventBuilder()
                    )
                )
            } else if (command == Command.ConfigUpdateCommand) {
                // The config update is only posted to the main thread here, so the event below is
                // stashed before the listener has run.
                postConfigUpdate()
                analytics.stashEvent(
                    TelemetryEvent(
                        telemetryId,
                        null,
                        Event.CommandEvent.ConfigUpdateEvent()
                    )
                )
            } else {
                L.v("Command - unknown command")
                analytics.stashEvent(
                    TelemetryEvent(
                        telemetryId,
                        null,
                        Event.CommandEvent.UnknownCommandEvent()
                    )
                )
            }
        }
    }

    fun postConfigUpdate() {
        // Posting to the main Looper makes the listener run on the main thread, independent of the
        // background executor running compute.
        Handler(Looper.getMainLooper()).post {
            notifyConfigUpdated()
        }
    }

    private fun notifyConfigUpdated() {
        // Does nothing when no update listener is registered.
        ConfigUpdateRegistration.updateListener?.onReceived()
    }
}
