/*
 * Both callbacks receive the number being unregistered, and failure adds an
 * EngageUnregistrationError reason.
 */
package com.zaltevo.engage.core.challenge

/**
 * Callbacks of EngageApp.unregister.
 */
interface EngageUnregistrationHandler {
    fun onUnregistrationSuccess(number: String)

    fun onUnregistrationFailure(number: String, error: EngageUnregistrationError)
}
