/*
 * Manages registered phone numbers: local records go through EngageDatabase, while registration
 * updates and number changes go to the network through EngageRepository. Both network methods
 * share one error mapping. Socket timeouts become FetchTimeoutException, ApiError passes through
 * unchanged, and anything else becomes CommandParseException. A number change also saves any
 * device token it gets back to preferences.
 */
package com.zaltevo.engage.core.repo.source

import android.content.Context
import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.model.ApiCredentials
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.ChangeNumberData
import com.zaltevo.engage.core.domain.model.RegisteredNumber
import com.zaltevo.engage.core.domain.repo.RegistrationRepo as NumberStatusRepo
import com.zaltevo.engage.core.repo.EngageRepository
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.log.L
import java.net.SocketTimeoutException

internal class RegistrationRepo(
    private val db: EngageDatabase,
    private val statusNet: EngageRepository,
    private val prefs: PreferenceStore
) : NumberStatusRepo {
    override fun removeRegistration(context: Context, number: String) {
        db.deleteContent(number)
    }

    override fun getRegistrations(context: Context): List<RegisteredNumber> {
        return db.getRecords()
    }

    override fun saveRegistration(context: Context, status: RegisteredNumber) {
        db.saveRecord(status)
    }

    override fun updateRegistration(
        context: Context,
        status: RegisteredNumber,
        deviceId: String?
    ) {
        // ApiError is caught before Throwable, so it is rethrown as it is rather than wrapped.
        try {
            statusNet.saveContentPayload(context, status, deviceId)
        }
        catch (e: SocketTimeoutException) {
            throw ApiError.FetchTimeoutException("unregister error - timeout")
        }
        catch (e: ApiError) {
            throw e
        }
        catch (e: Throwable) {
            // The exception's own message is kept when it has one, and the fixed text is only a
            // fallback.
            throw ApiError.CommandParseException(e.message ?: "unregister error - unknown error")
        }
    }

    override fun requestNumberChange(
        context: Context,
        changeNumberData: ChangeNumberData
    ): ApiCredentials? {
        return try {
            // A null result or a null deviceToken leaves preferences untouched, and the
            // credentials are returned either way.
            val apiCredentials = statusNet.sendSession(context, changeNumberData)
            apiCredentials?.deviceToken?.let { deviceToken ->
                prefs.setDeviceToken(context, deviceToken)
            }
            apiCredentials
        }
        catch (e: SocketTimeoutException) {
            throw ApiError.FetchTimeoutException("changeNumber error - timeout")
        }
        catch (e: ApiError) {
            throw e
        }
        catch (e: Throwable) {
            throw ApiError.CommandParseException(e.message ?: "changeNumber error - unknown error")
        }
    }

    override fun clearRegistrations(context: Context) {
        // Each record becomes one line such as 5551234 -- abc, and the lines are joined by
        // newlines before logging.
        val registeredRecords = getRegistrations(context).joinToString("\n") {
            "${it.number} -- ${it.deviceId}"
        }

        L.v("--REGISTRATIONS--", true)
        L.v(registeredRecords, true)
    }

}
