package com.zaltevo.engage.core.repo.source

import android.content.Context
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.repo.TokenRepo
import com.zaltevo.engage.core.repo.ApiNetwork
import com.zaltevo.engage.core.util.log.L
import java.net.SocketTimeoutException

/**
 * Uses the same mapping as CommandsDataSource: timeouts become FetchTimeoutException, and any
 * other Throwable becomes CommandParseException.
 */
class ApiDataSource(val network: ApiNetwork) : TokenRepo {
    override fun requestToken(getUrl: String, jwt: String, requestCode: Int): String? {
        return try {
            network.fetchWithJwt(getUrl, jwt, requestCode)
        } catch (timeout: SocketTimeoutException) {
            throw ApiError.FetchTimeoutException(timeout.message)
        } catch (parseError: Throwable) {
            throw ApiError.CommandParseException(parseError.message)
        }
    }

    override fun registerDevice(context: Context, doneUrl: String, jwt: String, responseCode: String) {
        try {
            network.reportCompletion(context, doneUrl, jwt, responseCode)
        } catch (timeout: SocketTimeoutException) {
            throw ApiError.FetchTimeoutException(timeout.message)
        } catch (parseError: Throwable) {
            // Only registerDevice logs the failure before rethrowing it; requestToken rethrows
            // without logging.
            L.e(parseError)
            parseError.printStackTrace()
            throw ApiError.CommandParseException(parseError.message)
        }
    }
}
