/*
 * Success carries no data, and failure carries an EngageNumberChangeError reason.
 */
package com.zaltevo.engage.core.challenge

/**
 * Callbacks of EngageApp.changeNumber.
 */
interface EngageNumberChangeHandler {
    fun onNumberChangeSuccess()

    fun onNumberChangeFailure(error: EngageNumberChangeError)
}
