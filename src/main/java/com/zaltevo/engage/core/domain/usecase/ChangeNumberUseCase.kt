/*
 * Moves a registration from an old phone number to a new one on a background executor. compute
 * reads the local registrations and rejects the change unless the old number is registered and the
 * new one is not. It then sends the carrier metadata, the device id and the old entry's id to
 * RegistrationRepo. Only on a non-null response does it swap the local entry, taking the id from
 * the response, and start a forced token refresh. Every outcome is returned as a
 * ChangeNumberResult rather than thrown.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.ChangeNumberData
import com.zaltevo.engage.core.domain.model.ApiCredentials as ChangeNumberResponse
import com.zaltevo.engage.core.domain.model.RegisteredNumber
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.log.L

class ChangeNumberUseCase(
    val registrationRepo: RegistrationRepo,
    val config: EngageParams,
    val tokenRefresh: TokenRefreshUseCase
) : AsyncUseCase<ChangeNumberUseCase.ChangeNumberParams, ChangeNumberUseCase.ChangeNumberResult>(
    BackgroundExecutors.getExecutor()
) {
    /**
     * These are the outcomes delivered to the execute callback; only Failure carries data, either
     * the ApiError from the request or a parse error standing for an empty response.
     */
    sealed class ChangeNumberResult {
        class Failure(val error: ApiError) : ChangeNumberResult()
        object Success : ChangeNumberResult()
        object NoConfig : ChangeNumberResult()
        object NewNumberRegistered : ChangeNumberResult()
        object OldNumberNotRegistered : ChangeNumberResult()
    }

    override fun compute(params: ChangeNumberParams): ChangeNumberResult {
        if (config.engageConfig != null) {
            val registeredNumbers = registrationRepo.getRegistrations(params.context)
            // The old number must be among the local registrations, because its stored id is sent
            // as the id of the change request.
            val oldNumber = registeredNumbers.firstOrNull { reg -> reg.number == params.oldNumber }
            if (oldNumber == null) {
                L.e("Given old number has not registered. Aborting number change")
                return ChangeNumberResult.OldNumberNotRegistered
            }

            // For example, with registrations [A, B], changing A to B stops here because B is
            // already registered.
            val checkExist = registeredNumbers.firstOrNull { reg -> reg.number == params.newNumber }
            if (checkExist != null) {
                L.e("Given new number has already been registered. Aborting number change")
                return ChangeNumberResult.NewNumberRegistered
            }

            // The carrierInfo extra is both sent with the request and stored with the new
            // registration.
            val extra = config.getExtraMetadata("carrierInfo") as String?
            val data = ChangeNumberData(
                prev = params.oldNumber,
                newNum = params.newNumber,
                deviceId = config.getDeviceId(params.context),
                id = oldNumber.id,
                metadata = extra
            )

            val response: ChangeNumberResponse?
            try {
                response = registrationRepo.requestNumberChange(params.context, data)
            } catch (error: ApiError) {
                L.e(error)
                return ChangeNumberResult.Failure(error)
            }

            if (response == null) {
                L.v("change number result was successful but response is empty")
                return ChangeNumberResult.Failure(ApiError.CommandParseException("Null response"))
            }

            // Local state changes only after a non-null response: the old entry is removed, then
            // the new one is saved with the id from the response.
            registrationRepo.removeRegistration(params.context, params.oldNumber)
            registrationRepo.saveRegistration(
                params.context,
                RegisteredNumber(params.newNumber, response.id, extra)
            )
            // The refresh is handed to execute with no callback, so Success is returned without
            // waiting for a new token.
            tokenRefresh.execute(
                TokenRefreshUseCase.RefreshParams(
                    params.context,
                    null,
                    true
                )
            )
            return ChangeNumberResult.Success
        }
        L.d("Config is null. Can't change numbers")
        return ChangeNumberResult.NoConfig
    }

    class ChangeNumberParams(
        val context: Context,
        val newNumber: String,
        val oldNumber: String
    )
}
