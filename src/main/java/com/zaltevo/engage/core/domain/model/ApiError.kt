package com.zaltevo.engage.core.domain.model

/**
 * A failed call to the Engage server. code is the HTTP status, or -1 when no response was had.
 */
sealed class ApiError(message: String?, val code: Int) : Exception(message) {
    class FetchTimeoutException(message: String?) : ApiError(message, -1)

    class ApiErrorResponse(message: String?, code: Int) : ApiError(message, code)

    class CommandParseException(message: String?) : ApiError(message, -1)

    class NullContent(message: String?) : ApiError(message, -1)
}
