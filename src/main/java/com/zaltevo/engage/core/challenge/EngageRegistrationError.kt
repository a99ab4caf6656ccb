/*
 * Reasons registration fails, passed to onRegistrationFailure with the number.
 */
package com.zaltevo.engage.core.challenge

enum class EngageRegistrationError {
    INVALID_CODE,
    INVALID_NUMBER,
    INTERNAL_ERROR,
    TIMEOUT,
    UNKNOWN,
    RATE_LIMITED
}
