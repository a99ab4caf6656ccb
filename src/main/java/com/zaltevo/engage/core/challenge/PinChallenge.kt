/*
 * PIN form of BaseChallenge. It reports PIN, maps step numbers to PinStart and PinComplete events,
 * and always reports that it can auto-complete. Its init payload adds a token from DeviceRepo, the
 * configured token type, a device identifier and carrier info to the number and app id.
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
import com.zaltevo.engage.core.util.log.L
import org.json.JSONException
import org.json.JSONObject

internal class PinChallenge(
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

    override fun challengeType() = ChallengeType.PIN

    /**
     * Steps 1 and 2 are start events, steps 3 to 5 are completion events, and any other number
     * becomes UnknownEvent(-1,-1).
     */
    override fun createEvent(step: Int) : Event {
        return when (step) {
            1 -> Event.ChallengeStart.PinStartStep1()
            2 -> Event.ChallengeStart.PinStartStep2()
            3 -> Event.ChallengeComplete.PinCompleteStep3()
            4 -> Event.ChallengeComplete.PinCompleteStep4()
            5 -> Event.ChallengeComplete.PinCompleteStep5()
            else -> Event.UnknownEvent(-1,-1)
        }
    }

    @Throws(JSONException::class)
    override fun getInitPayload(appId: String): JSONObject {
        // A missing config is only logged. initiateInBackground already returns early when the
        // config or its appId is null, so from there this branch is reached only if the config is
        // cleared in between.
        val params = iEngageConfig.engageConfig
        if (params == null) {
            L.e("Cannot build challenge payload correctly. Engage has not been configured yet")
        }

        // The value from getApiKey is sent as "pushToken". As with other org.json puts, a null
        // value leaves the key out of the payload.
        val token = iTokenRepoImpl.getApiKey(appContext)

        // With a null params, "tokenType" is omitted rather than sent as null.
        return JSONObject()
            .put("phoneNumber", phoneNumber)
            .put("appId", appId)
            .put("pushToken", token)
            .put("tokenType", params?.tokenType)
            .put("deviceIdentifier", iEngageConfig.getDeviceId(appContext.applicationContext))
            .put("carrierInfo", iEngageConfig.getExtraMetadata("carrierInfo"))
    }

    override fun canAutoCompleteChallenge() = true

}
