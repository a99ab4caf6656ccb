/*
 * Reasons unregistration fails, passed to onUnregistrationFailure with the number.
 */
package com.zaltevo.engage.core.challenge

enum class EngageUnregistrationError {
    NOT_REGISTERED,
    NETWORK_FAILURE,
    TIMEOUT,
    INTERNAL_ERROR,
    UNKNOWN
}
