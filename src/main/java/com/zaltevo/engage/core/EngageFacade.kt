/*
 * Implements the public Engage API by checking caller input and handing work to the registration,
 * unregistration, number-change and token-refresh use cases. A weak reference to the application
 * context gates many calls: once it has been collected, those methods do nothing, except number
 * change, which reports an internal error. Incoming push data is filtered by owner, then
 * device-state telemetry is stashed and uploaded, and only then is the message parsed and routed
 * to the challenge or content-fetch use case. Several operations read the shared configuration in
 * the injected params, and number change and unregistration are allowed only when its challenge
 * type is PIN.
 */
package com.zaltevo.engage.core

import android.content.Context
import com.zaltevo.engage.core.challenge.ChallengeListener
import com.zaltevo.engage.core.challenge.EngageNumberChangeError
import com.zaltevo.engage.core.challenge.EngageNumberChangeHandler
import com.zaltevo.engage.core.challenge.EngageRegistrationHandler
import com.zaltevo.engage.core.challenge.EngageUnregistrationError
import com.zaltevo.engage.core.challenge.EngageUnregistrationHandler
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.PushMessage
import com.zaltevo.engage.core.domain.usecase.ChangeNumberUseCase
import com.zaltevo.engage.core.domain.usecase.ChangeNumberUseCase.ChangeNumberParams
import com.zaltevo.engage.core.domain.usecase.ChangeNumberUseCase.ChangeNumberResult.Failure
import com.zaltevo.engage.core.domain.usecase.ChangeNumberUseCase.ChangeNumberResult.NewNumberRegistered
import com.zaltevo.engage.core.domain.usecase.ChangeNumberUseCase.ChangeNumberResult.NoConfig
import com.zaltevo.engage.core.domain.usecase.ChangeNumberUseCase.ChangeNumberResult.OldNumberNotRegistered
import com.zaltevo.engage.core.domain.usecase.ChangeNumberUseCase.ChangeNumberResult.Success
import com.zaltevo.engage.core.domain.usecase.ContentPushUseCase.PushParams
import com.zaltevo.engage.core.domain.usecase.PermissionCheckUseCase
import com.zaltevo.engage.core.domain.usecase.PushMessageHolder
import com.zaltevo.engage.core.domain.usecase.PushMessageParser
import com.zaltevo.engage.core.domain.usecase.RegistrationUseCase
import com.zaltevo.engage.core.domain.usecase.RegistrationUseCase.CodeParams
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase.RefreshParams
import com.zaltevo.engage.core.domain.usecase.UnregisterNumberUseCase
import com.zaltevo.engage.core.domain.usecase.UnregisterNumberUseCase.UnregisterParams
import com.zaltevo.engage.core.domain.usecase.UnregisterNumberUseCase.UnregisterResult.LocalFailure
import com.zaltevo.engage.core.domain.usecase.UnregisterNumberUseCase.UnregisterResult.NotRegistered
import com.zaltevo.engage.core.domain.usecase.UnregisterNumberUseCase.UnregisterResult.ServerFailure
import com.zaltevo.engage.core.domain.usecase.UnregisterNumberUseCase.UnregisterResult.UnknownFailure
import com.zaltevo.engage.core.domain.usecase.UnregisterNumberUseCase.UnregisterResult.Unregistered
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.repo.ServiceController
import com.zaltevo.engage.core.service.analytics.AnalyticsManager
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.DeviceInfo
import com.zaltevo.engage.core.util.exception.EngageIllegalOperationException
import com.zaltevo.engage.core.util.exception.EngageParameterException
import com.zaltevo.engage.core.util.log.L
import java.lang.ref.WeakReference
import java.util.UUID

internal class EngageFacade(
    context: Context,
    private val registrationManager: ChallengeListener,
    private val prefs: PreferenceStore,
    private val iEngageConfig: EngageParams,
    permUseCase: PermissionCheckUseCase,
    private val unregisterUseCase: UnregisterNumberUseCase,
    private val challengeCompleteUseCase: RegistrationUseCase,
    private val taskScheduler: ServiceController
) : EngageApi {

    /**
     * Holds only the application context, weakly; each method that needs a context checks it and
     * silently skips its work when the reference has been cleared.
     */
    private val contextRef = WeakReference(context.applicationContext)

    override fun setDebugMode(enabled: Boolean) {
        // Acts only when the stored flag differs from the requested value: for example, asking for
        // true while it is already true just logs "Engage already is enabled."
        contextRef.get()?.let { ctx ->
            if (prefs.isEnabled(ctx) != enabled) {
                L.d("Enabled: Setting isEnabled for enabled to $enabled.")
                val applicationContext = ctx.applicationContext
                // Each real change persists the flag and then runs the token refresh use case
                // without a custom token.
                prefs.setEnabled(ctx, enabled)
                cleanupWorkerUseCase.execute(RefreshParams(applicationContext))
            } else {
                L.d("Engage already is ${if (enabled) "" else "not "}enabled.")
            }
        }
    }

    /**
     * Returns the configured cleanup worker interval; a missing engage configuration becomes an
     * EngageParameterException rather than a default value.
     */
    @Throws(EngageParameterException::class)
    override fun getRegistrationStatus(): Int {
        return iEngageConfig.engageConfig?.cleanupInterval ?: throw EngageParameterException(
            "Can't get clean worker interval. Engage parameters are not set correctly"
        )
    }

    /**
     * A null code is logged and ignored; any non-null code, including an empty one, goes straight
     * to the registration use case.
     */
    override fun completeWithCode(code: String?) {
        if (code == null) {
            L.e("Can't finish registration due to null code")
            return
        }
        challengeCompleteUseCase.compute(CodeParams(code))
    }

    /**
     * Runs the token refresh use case with only the context, that is, without a custom token.
     */
    override fun clear() {
        contextRef.get()?.let {
            cleanupWorkerUseCase.execute(RefreshParams(it))
        }
    }

    override fun cancelRegistration(token: String) {
        contextRef.get()?.let {
            // The empty-token check runs only while the context is still available; with a cleared
            // context even an empty token returns quietly.
            if (token.isEmpty()) {
                throw EngageParameterException("parameter is invalid")
            }
            L.d("Refreshing custom token: $token", true)
            cleanupWorkerUseCase.execute(RefreshParams(it, token))
        }
    }

    override fun handlePushMessage(pushMessageData: Map<String, String>) {
        contextRef.get()?.let { context ->
            // Only push messages owned by Engage are handled here
            val owner = pushMessageData["cyd.owner"]
            val challengePushMsg: Boolean = if (owner == "cyd") {
                true
            } else {
                L.d("Push message owner is: $owner, returning false")
                false
            }

            if (!challengePushMsg) {
                L.i("Received a push message but it does not belong to Engage")
                return
            }

            // A shared analytics manager is created and stored on first use so later pushes reuse
            // the same instance.
            val dependencyProvider = DependencyProvider.instance
            var analyticsManager: IAnalyticsManager? = DependencyProvider.analyticsManager
            if (analyticsManager == null) {
                analyticsManager = AnalyticsManager()
                DependencyProvider.analyticsManager = analyticsManager
            }
            // All telemetry from this push shares one correlation id: the configured beacon id, or
            // a fresh random UUID when none is configured.
            val cid = iEngageConfig.engageConfig?.beaconId ?: UUID.randomUUID().toString()

            with(analyticsManager) {
                // Events are stashed only for an exact true result (doze, battery saver, data
                // saver) or an exact false result (online).
                val doze = DeviceInfo.isDozeMode(context)
                if (doze == true) {
                    L.v("In Doze mode")
                    stashImmediateEvent(
                        TelemetryEvent(
                            correlationId = cid,
                            event = Event.DeviceState.DozeModeEvent()
                        )
                    )
                }

                val saver = DeviceInfo.isBatterySaverOn(context)
                if (saver == true) {
                    L.v("Battery saver is on")
                    stashImmediateEvent(
                        TelemetryEvent(
                            correlationId = cid,
                            event = Event.DeviceState.BatterySaverEvent()
                        )
                    )
                }

                val dataSaver = DeviceInfo.isDataSaverOn(context)
                if (dataSaver == true) {
                    L.v("Data saver is on")
                    stashImmediateEvent(
                        TelemetryEvent(
                            correlationId = cid,
                            event = Event.DeviceState.DataSaverEvent()
                        )
                    )
                }

                val online = DeviceInfo.isOnline(context)
                if (online == false) {
                    L.v("network is not available")
                    stashImmediateEvent(
                        TelemetryEvent(
                            correlationId = cid,
                            event = Event.DeviceState.NetworkUnavailableEvent()
                        )
                    )
                }

                // Battery level is recorded on every Engage push regardless of the other states,
                // converted to a double for the event.
                val batteryLevel = DeviceInfo.getBatteryLevel(context)
                stashImmediateEvent(
                    TelemetryEvent(
                        correlationId = cid,
                        event = Event.DeviceState.BatteryLevelEvent(),
                        batteryLevel = batteryLevel.toDouble()
                    )
                )

                // Uploads the stashed events before the message is parsed, so telemetry goes out
                // even if the handling below fails or the type is unknown.
                uploadImmediateEvents(context)
            }

            // Parsing happens only after the ownership check, so non-Engage payloads never reach
            // the parser.
            val message = PushMessageParser().run(pushMessageData)
            when (message) {
                is PushMessage.ChallengePush -> {
                    val useCase = dependencyProvider.provideChallengeUseCase(context)
                    val pushMessageHolder = PushMessageHolder(context, message)
                    // Only challenge version "1" completes the challenge with the pushed code; any
                    // other version is logged and the challenge is left unfinished.
                    if ("1" == pushMessageHolder.pushMessage.version) {
                        L.v("Got challenge finish push. Calling finish challenge")
                        val code = pushMessageHolder.pushMessage.code
                        useCase.compute(CodeParams(code))
                    } else {
                        val msg =
                            "challenge version is unknown. Cannot complete the challenge. Given version: ${pushMessageHolder.pushMessage.version}"
                        L.e(msg)
                    }
                }
                is PushMessage.ContentPush -> {
                    // Content pushes go to the fetch use case with the boolean parameter set to
                    // true and no callback.
                    dependencyProvider.provideFetchUseCase().execute(
                        PushParams(
                            context,
                            message,
                            true
                        ),
                        null
                    )
                }
                else -> {
                    L.e("Unknown push message type: ${message.type}")
                    // Unknown types are recorded through the component loader's analytics manager
                    // with a new random correlation id, not the push's shared one, and via
                    // stashEvent rather than an immediate upload.
                    EngageCore.componentLoader.getAnalyticsManager().stashEvent(
                        TelemetryEvent(
                            correlationId = UUID.randomUUID().toString(),
                            event = Event.UnknownPushEvent.UnknownPushEventData(),
                            errorDetail = "Type: ${message.type}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Lazy, so the dependency provider is queried only on the first refresh call, which needs
     * DependencyProvider.instance to be ready by then.
     */
    private val cleanupWorkerUseCase: TokenRefreshUseCase by lazy {
        DependencyProvider.instance.provideSettingsSyncUseCase()
    }

    override fun register(number: String, registrationHandler: EngageRegistrationHandler) {
        // Registration is delegated entirely to the challenge listener, which receives the
        // caller's handler.
        registrationManager.beginChallenge(number, registrationHandler)
    }

    @Throws(EngageIllegalOperationException::class)
    override fun unregister(number: String, handler: EngageUnregistrationHandler) {
        // A missing configuration also fails this check, because null never equals PIN, so
        // unregister throws before any work.
        if (iEngageConfig.engageConfig?.challengeType != ChallengeType.PIN) {
            throw EngageIllegalOperationException(
                "Current configuration does not allow to unregister numbers"
            )
        }

        // With a cleared context nothing runs and the handler is never called.
        contextRef.get()?.let { context ->
            unregisterUseCase.execute(UnregisterParams(context, number)) { resp ->
                if (resp is Unregistered) {
                    handler.onUnregistrationSuccess(resp.number)
                } else {
                    // Maps results: not registered to NOT_REGISTERED, local failure to
                    // NETWORK_FAILURE, server failure to TIMEOUT, unknown failure to
                    // INTERNAL_ERROR, anything else to UNKNOWN.
                    val error = when {
                        resp is NotRegistered -> EngageUnregistrationError.NOT_REGISTERED
                        resp is LocalFailure -> EngageUnregistrationError.NETWORK_FAILURE
                        resp is ServerFailure -> EngageUnregistrationError.TIMEOUT
                        resp is UnknownFailure -> EngageUnregistrationError.INTERNAL_ERROR
                        else -> EngageUnregistrationError.UNKNOWN
                    }
                    // The result's number is passed back with every failure so the caller knows
                    // which number failed.
                    handler.onUnregistrationFailure(resp.number, error)
                }
            }
        }
    }

    override fun setRetryLimit(interval: Int) {
        // Updates the cleanup interval in the shared configuration and re-enables the scheduled
        // services only when the value actually changes; for example, setting 15 when 15 is stored
        // just logs.
        contextRef.get()?.let { context ->
            val config = iEngageConfig.engageConfig
            if (config == null) {
                L.e("Couldn't set clean worker interval. Engage parameters are not set correctly")
            } else {
                if (config.cleanupInterval == interval) {
                    L.d("New time interval is the same as old value. Skipping rescheduling")
                } else {
                    iEngageConfig.setCleanupWorkerTimeInterval(interval)
                    taskScheduler.setServicesEnabled(context, true)
                }
            }
        }
    }

    @Throws(EngageIllegalOperationException::class)
    override fun changeNumber(
        fromOldNumber: String,
        toNewNumber: String,
        handler: EngageNumberChangeHandler
    ) {
        // As with unregister, a missing configuration is rejected because null is not PIN.
        if (iEngageConfig.engageConfig?.challengeType != ChallengeType.PIN) {
            throw EngageIllegalOperationException(
                "Current configuration does not allow to change numbers"
            )
        }

        val context = contextRef.get()
        // Unlike the other methods, a cleared context is reported to the handler as
        // INTERNAL_ERROR.
        if (context == null) {
            L.e("Context is null")
            handler.onNumberChangeFailure(EngageNumberChangeError.INTERNAL_ERROR)
            return
        }
        val dependencyProvider = DependencyProvider.instance
        // A new use case is built per call, and it reads configuration from EngageAppParams rather
        // than the injected iEngageConfig.
        ChangeNumberUseCase(
            registrationRepo = dependencyProvider.provideSettingsRepository(),
            config = EngageAppParams,
            tokenRefresh = dependencyProvider.provideSettingsSyncUseCase()
        ).execute(
            params = ChangeNumberParams(
                context = context,
                newNumber = toNewNumber,
                oldNumber = fromOldNumber
            )
        ) { resp ->
            if (resp == Success) {
                handler.onNumberChangeSuccess()
            } else {
                // Failure is split by its API error: fetch timeout maps to TIMEOUT, an error
                // response to INTERNAL_ERROR, anything else to UNKNOWN; NoConfig also maps to
                // INTERNAL_ERROR.
                val error = when {
                    resp is NewNumberRegistered -> EngageNumberChangeError.NEW_NUMBER_ALREADY_REGISTERED
                    resp is OldNumberNotRegistered -> EngageNumberChangeError.OLD_NUMBER_NOT_REGISTERED
                    resp is NoConfig -> EngageNumberChangeError.INTERNAL_ERROR
                    resp is Failure -> {
                        when (resp.error) {
                            is ApiError.FetchTimeoutException -> EngageNumberChangeError.TIMEOUT
                            is ApiError.ApiErrorResponse -> EngageNumberChangeError.INTERNAL_ERROR
                            else -> EngageNumberChangeError.UNKNOWN
                        }
                    }
                    else -> EngageNumberChangeError.UNKNOWN
                }
                handler.onNumberChangeFailure(error)
            }
        }
    }
}
