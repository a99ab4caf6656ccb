package com.bellavex.common.model.error

import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * A failure as the screens show it. error is the kind of failure: 401 is UNAUTHENTICATED, a
 * failed connection (IOException, NoConnectionException) is NETWORK_ERROR, a rejected price
 * calculation (where the promo code is checked) is PROMO_CODE_ERROR. message is the server's
 * "message" for HTTP errors, else the throwable's own message.
 */
class ErrorMessage(error: Throwable? = null, val isSpecialCase: Boolean = false) {

    val error: CommonError = when {
        error is HttpException && error.code() == 401 -> CommonError.UNAUTHENTICATED
        error is HttpException && error.response()?.raw()?.request()?.url()?.encodedPath()
            .orEmpty().endsWith("/calc") -> CommonError.PROMO_CODE_ERROR
        error is IOException -> CommonError.NETWORK_ERROR
        else -> CommonError.OTHER
    }

    var message: String = (error as? HttpException)?.let { http ->
        // The error body is read once here; a body that is not JSON or has no message gives the
        // HTTP message.
        runCatching { JSONObject(http.response()?.errorBody()?.string().orEmpty()).getString("message") }
            .getOrNull() ?: http.message()
    } ?: error?.message.orEmpty()
}
