/*
 * Re-sends the device token and notification-permission state to the backend once for each stored
 * registration. run casts params to RefreshParams. When a key is supplied, the Engage config is
 * set and Firebase is enabled, the supplied key must equal the stored api key, or the refresh
 * stops. It then reads the permission flag and details, picks a key from the params, then the
 * stored token, then the stored api key, and calls sendDeviceInfo for each registration. Errors
 * inside the try block are logged, not thrown.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.EngageContentType
import com.zaltevo.engage.core.domain.repo.ComponentRepo
import com.zaltevo.engage.core.domain.repo.DeviceRepo
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.log.EngageLog

/**
 * This [UseCase] is used for refreshing the device-token at the backend
 */
open class TokenRefreshUseCase(
    private val tokenRepo: DeviceRepo,
    private val registrationRepo: RegistrationRepo,
    private val permUC: PermissionCheckUseCase,
    private val permDetailsUC: PermissionStatusUseCase,
    private val engageConfig: EngageParams,
    private val componentRepo: ComponentRepo
) : UseCase<Any, Unit>(BackgroundExecutors.executor) {

    override fun run(params: Any) {
        val refreshParams = params as RefreshParams
        if (refreshParams.apiKey != null
            && engageConfig.engageConfig != null && componentRepo.isFirebaseEnabled()) {
            // Engage Firebase was being used to get device token
            if (refreshParams.apiKey != tokenRepo.getApiKey(refreshParams.context).orEmpty()) {
                EngageLog.debug(
                    "Engage Firebase is being used. But this token is NOT Engage "
                        + "Firebase Token. Aborting token refresh."
                )
                return
            }

            EngageLog.debug(
                "Engage Firebase is being used. This token is Engage Firebase Token."
            )
        }

        // Both permission calls run before the try block, so an exception or a failed cast here
        // leaves run.
        val isPermissionGranted: Boolean = permUC.run(
            PermissionCheckUseCase.Params(
                refreshParams.context,
                EngageContentType.ANY_TO_DISPLAY_CONTENT
            )
        ) as Boolean
        val permissionDetails: Int =
            permDetailsUC.run(refreshParams.context) as Int
        try {
            // The key order is the supplied key, then the stored token, then the stored api key,
            // and the first non-null one is used.
            val apiKey = refreshParams.apiKey ?: tokenRepo.getToken(refreshParams.context)
                ?: tokenRepo.getApiKey(refreshParams.context)
            if (apiKey == null) {
                EngageLog.error(
                    "Firebase token is null, can't refresh token. "
                        + "Check your connection"
                )
                return
            }

            val registrations = registrationRepo.getRegistrations(refreshParams.context)
            if (registrations.isEmpty()) {
                EngageLog.warn("No registration found. Skipping token refresh")
                return
            }

            for ((i, registration) in registrations.withIndex()) {
                EngageLog.verbose("Refreshing token for " + registration.number, true)
                // The last argument is true only for the final registration; with three
                // registrations it is false, false, true.
                tokenRepo.sendDeviceInfo(
                    refreshParams.context, apiKey, isPermissionGranted, permissionDetails,
                    registration.bearer, registration.registrationId,
                    refreshParams.refreshAll,
                    registrations.size - 1 == i
                )
            }
        } catch (apiError: ApiError) {
            // Any failure ends the loop, so registrations after the failing one are not sent.
            EngageLog.error(apiError.message + " - " + apiError.code, apiError)
        } catch (e: Throwable) {
            EngageLog.error(e)
        }
    }

    /**
     * When apiKey is left null, the stored values are used and the Firebase check is skipped;
     * refreshAll is passed on to sendDeviceInfo unchanged.
     */
    class RefreshParams(
        val context: Context,
        val apiKey: String? = null,
        val refreshAll: Boolean = false
    )
}
