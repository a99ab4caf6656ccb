/*
 * Binary SMS form of BaseChallenge. It reports BINARY_SMS, maps step numbers to BinaryStart and
 * BinaryComplete events, and sends an init payload whose "binary" flag depends on whether a
 * receiver class is present at runtime. Registration, completion and event upload are all
 * inherited.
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
import org.json.JSONException
import org.json.JSONObject

/**
 * Only the application context is passed up, so the challenge never keeps the caller's context.
 */
internal class BinarySmsChallenge(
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
    appContext = context.applicationContext,
    iEngageConfig = iEngageConfig,
    iChallengeNetwork = iChallengeNetwork,
    iPreferences = iPreferences,
    isPhoneVerifiedUseCase = isPhoneVerifiedUseCase,
    tokenRefreshUseCase = tokenRefreshUseCase,
    iRegistrationRepo = iRegistrationRepo,
    analyticsManager = analyticsManager,
    iTokenRepoImpl = iTokenRepoImpl
) {

    override fun challengeType() = ChallengeType.BINARY_SMS

    /**
     * Steps 1 and 2 are start events, and steps 3 to 5 are completion events, matching the numbers
     * BaseChallenge records.
     */
    override fun createEvent(step: Int) : Event {
        return when (step) {
            1 -> Event.ChallengeStart.BinaryStartStep1()
            2 -> Event.ChallengeStart.BinaryStartStep2()
            3 -> Event.ChallengeComplete.BinaryCompleteStep3()
            4 -> Event.ChallengeComplete.BinaryCompleteStep4()
            5 -> Event.ChallengeComplete.BinaryCompleteStep5()
            else -> Event.UnknownEvent(-1,-1)
        }
    }

    /**
     * phoneNumber here is the parsed number, which startChallenge sets before initiation is
     * scheduled.
     */
    @Throws(JSONException::class)
    override fun getInitPayload(appId: String): JSONObject {
        return JSONObject()
            .put("phoneNumber", phoneNumber)
            .put("appId", appId)
            .put("binary", canAutoCompleteChallenge())
    }

    // Binary SMS is only possible when the receiver class is bundled in the app
    override fun canAutoCompleteChallenge() = run {
        // The class is looked up by name each time the payload is built. Any Exception from the
        // lookup yields false.
        try {
            Class.forName("com.zaltevo.engage.tmobile.BinarySMSBroadcastReceiver")
            true
        } catch (e: Exception) {
            false
        }
    }
}
