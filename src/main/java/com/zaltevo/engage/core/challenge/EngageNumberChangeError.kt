/*
 * Reasons a number change fails, reported through onNumberChangeFailure.
 */
package com.zaltevo.engage.core.challenge

enum class EngageNumberChangeError {
    INTERNAL_ERROR,
    NEW_NUMBER_ALREADY_REGISTERED,
    OLD_NUMBER_NOT_REGISTERED,
    TIMEOUT,
    UNKNOWN
}
