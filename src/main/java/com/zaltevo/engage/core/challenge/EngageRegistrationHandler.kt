package com.zaltevo.engage.core.challenge

/**
 * Callbacks of EngageApp.register, posted to the main looper.
 */
interface EngageRegistrationHandler {
    fun onInitializationSuccess(phoneNumber: String?)

    fun onRegistrationSuccess(phoneNumber: String)

    fun onRegistrationFailure(phoneNumber: String?, error: EngageRegistrationError)
}
