/*
 * Removes one phone-number registration and reports the outcome as an UnregisterResult subtype.
 * compute finds the number among the stored registrations; if it is absent, it clears
 * registrations and returns NotRegistered. Otherwise it calls updateRegistration with the device
 * id, removes the local registration, clears registrations and calls updateBearer, which stores
 * the bearer of the last remaining registration as the device token, or null. An ApiError in that
 * sequence skips the later steps and is turned into a failure result. Any other exception leaves
 * compute.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.log.EngageLog

/**
 * This [UseCase] is used for removing the registered phone-number
 */
open class UnregisterNumberUseCase(
    private val registrationRepo: RegistrationRepo,
    private val config: EngageParams,
    private val prefs: PreferenceStore
) : AsyncUseCase<Any, UnregisterNumberUseCase.UnregisterResult>(BackgroundExecutors.executor) {

    override fun compute(params: Any): UnregisterResult {
        val unregisterParams = params as UnregisterParams
        val context = unregisterParams.context
        val number = unregisterParams.number
        var unregisterResult: UnregisterResult?
        val unregisterNumber = registrationRepo.getRegistrations(context)
            .find { registration -> registration.number == number }

        // The registrations are logged even when the number is not found.
        unregisterResult = if (unregisterNumber == null) {
            EngageLog.debug("Won't unregister number because it was not registered")
            // Registrations are cleared even though nothing matched.
            registrationRepo.clearRegistrations(context)
            UnregisterResult.NotRegistered(number)
        } else {
            EngageLog.verbose("Started unregistering the number")
            try {
                val deviceId = config.getDeviceId(context)
                EngageLog.verbose("Unregister request")
                // The update runs before the local removal, so if it throws, the local
                // registration is kept.
                registrationRepo.updateRegistration(context, unregisterNumber, deviceId)
                EngageLog.verbose("Deleting registration from database.")
                registrationRepo.removeRegistration(context, unregisterNumber.number)
                EngageLog.verbose("Deleted")
                registrationRepo.clearRegistrations(context)
                updateBearer(context)
                EngageLog.info("Unregistered number successfully")
                UnregisterResult.Unregistered(unregisterNumber.number)
            } catch (error: ApiError) {
                EngageLog.error(error.message)
                EngageLog.error("Number won't be unregistered due to previous failure")
                // A FetchTimeoutException gives ServerFailure, an ApiErrorResponse gives
                // LocalFailure, and any other ApiError gives UnknownFailure.
                if (error is ApiError.FetchTimeoutException) {
                    UnregisterResult.ServerFailure(unregisterNumber.number)
                } else if (error is ApiError.ApiErrorResponse) {
                    UnregisterResult.LocalFailure(unregisterNumber.number)
                } else {
                    UnregisterResult.UnknownFailure(unregisterNumber.number)
                }
            }
        }
        return unregisterResult
    }

    /**
     * This runs after the removal and the clear, so it reads the registrations left after them.
     * For example, with A and B remaining, B's bearer is stored, and with none remaining, null is
     * stored.
     */
    fun updateBearer(context: Context) {
        val registrations = registrationRepo.getRegistrations(context)
        prefs.setDeviceToken(context,
            if (registrations.isNotEmpty()) {
                val bearerMatch = registrations.last()
                EngageLog.verbose("Changing bearer to an active one")
                EngageLog.verbose(
                    "active bearer is of " + bearerMatch.number + ": "
                        + bearerMatch.bearer, true
                )
                bearerMatch.bearer
            } else {
                EngageLog.info("No registered number left")
                null
            })
    }

    class UnregisterParams(val context: Context, val number: String)

    /**
     * Every result carries a number: NotRegistered carries the requested number, and the others
     * carry the number of the matched registration.
     */
    sealed class UnregisterResult(val number: String) {
        class Unregistered(number: String) : UnregisterResult(number)
        class ServerFailure(number: String) : UnregisterResult(number)
        class UnknownFailure(number: String) : UnregisterResult(number)
        class LocalFailure(number: String) : UnregisterResult(number)
        class NotRegistered(number: String) : UnregisterResult(number)
    }
}
