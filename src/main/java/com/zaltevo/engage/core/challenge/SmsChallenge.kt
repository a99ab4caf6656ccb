/*
 * Supplies the SMS variant of BaseChallenge. It builds a start request with the phone number, the
 * app id and a fixed false binary flag, maps BaseChallenge's numeric step codes to SMS and
 * code-step analytics events, and marks the challenge as one that cannot complete automatically.
 */
package com.zaltevo.engage.core.challenge

import android.content.Context
import com.zaltevo.engage.core.ChallengeType
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.domain.repo.DeviceRepo
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.domain.usecase.RegistrationCheckUseCase
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase
import com.zaltevo.engage.core.repo.ChallengeRepository
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import org.json.JSONObject

/**
 * SMS authentication challenge.
 * It cannot be completed automatically.
 */
internal class SmsChallenge(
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
){

    /**
     * Unlike PushChallenge, it reads no config and sends no push token or token type, so an
     * unconfigured SDK logs nothing here.
     */
    override fun getInitPayload(appId: String): JSONObject =
        JSONObject()
        .put("phoneNumber", phoneNumber)
        .put("appId", appId)
        .put("binary", false)

    override fun createEvent(eventCode: Int) : Event {
        // Codes 1 to 5 are BaseChallenge's steps: 1 start, 2 fail, then 3 verified, 4 rejected
        // and 5 submitted for the code step. Any other code gives UnknownEvent(-1, -1).
        val event = when(eventCode) {
            // Matching is by value, so the case order has no effect; for example, code 5 yields
            // CodeSubmitEvent and code 0 yields UnknownEvent.
            2 -> Event.ChallengeFlowEvent.SmsFailEvent()
            1 -> Event.ChallengeFlowEvent.SmsStartEvent()
            4 -> Event.CompleteStepEvents.CodeRejectedEvent()
            5 -> Event.CompleteStepEvents.CodeSubmitEvent()
            3 -> Event.CompleteStepEvents.CodeVerifiedEvent()
            else -> Event.UnknownEvent(-1, -1)
        }
        return event
    }

    /**
     * Always false, the opposite of PushChallenge.
     */
    override fun canAutoCompleteChallenge(): Boolean = false

    override fun challengeType() = ChallengeType.SMS
}
