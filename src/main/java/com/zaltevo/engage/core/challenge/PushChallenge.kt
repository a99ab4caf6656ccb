/*
 * Supplies the push variant of BaseChallenge. It builds the start request from the phone number,
 * the app id, the device token read from the DeviceRepo and the token type from the global config.
 * It maps BaseChallenge's numeric step codes to push analytics events and marks the challenge as
 * one that can complete automatically.
 */
package com.zaltevo.engage.core.challenge

import android.content.Context
import com.zaltevo.engage.core.ChallengeType
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.domain.repo.DeviceRepo
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.domain.usecase.RegistrationCheckUseCase
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase
import com.zaltevo.engage.core.repo.ChallengeRepository
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.util.log.L
import org.json.JSONObject

/**
 * Challenge which verifies the phone number together with the device's push token.
 * It can be completed automatically.
 */
internal class PushChallenge(
    context: Context,
    iEngageConfig: EngageParams,
    iChallengeNetwork: ChallengeRepository,
    iPreferences: PreferenceStore,
    isPhoneVerifiedUseCase: RegistrationCheckUseCase,
    tokenRefreshUseCase: TokenRefreshUseCase,
    iRegistrationRepo: RegistrationRepo,
    analyticsManager: IAnalyticsManager,
    iTokenRepoImpl: DeviceRepo
) : BaseChallenge(
    context.applicationContext,
    iEngageConfig,
    iChallengeNetwork,
    iPreferences,
    isPhoneVerifiedUseCase,
    tokenRefreshUseCase,
    iRegistrationRepo,
    analyticsManager,
    iTokenRepoImpl
) {

    /**
     * Reads the global EngageAppParams config, not the iEngageConfig passed to the constructor; if
     * it is still null, the error is only logged and the payload is built anyway.
     */
    override fun getInitPayload(appId: String): JSONObject {
        val config = EngageAppParams.engageConfig
        if (config == null) {
            L.e("Cannot build challenge payload correctly. Engage has not been configured yet")
        }
        val pushToken = iTokenRepoImpl.getToken(appContext)
        // If the config is null, config?.tokenType is null, and org.json's put with a null value
        // removes the key, so the payload then has no tokenType entry; a null push token would
        // likewise be left out.
        return JSONObject()
            .put("phoneNumber", phoneNumber)
            .put("appId", appId)
            .put("pushToken", pushToken)
            .put("tokenType", config?.tokenType)
    }

    override fun createEvent(eventCode: Int): Event {
        // Codes 1 to 5 are BaseChallenge's steps: 1 start, 2 fail, then 3 success, 4 retry and 5
        // start for the complete step. Any other code gives UnknownEvent(-1, -1).
        val event = when(eventCode) {
            // Matching is by value, so the order of the cases has no effect; for example, code 4
            // yields RegistrationRetryEvent and code 7 yields UnknownEvent.
            1 -> Event.ChallengeFlowEvent.PushStartEvent()
            4 -> Event.CompleteStepEvents.RegistrationRetryEvent()
            5 -> Event.CompleteStepEvents.RegistrationStartEvent()
            3 -> Event.CompleteStepEvents.RegistrationSuccessEvent()
            2 -> Event.ChallengeFlowEvent.PushFailEvent()
            else -> Event.UnknownEvent(-1, -1)
        }
        return event
    }

    /**
     * Always true, the opposite of SmsChallenge.
     */
    override fun canAutoCompleteChallenge(): Boolean = true

    override fun challengeType() = ChallengeType.PUSH
}
