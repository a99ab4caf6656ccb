package com.zaltevo.engage.core.challenge

/**
 * One way of verifying a phone number (push, SMS, binary SMS or PIN).
 */
interface IChallenge {
    fun startChallenge(forNumber: String, registrationHandler: EngageRegistrationHandler)

    fun endWithCode(code: String)

    /** True when the code can reach the SDK without the user typing it. */
    fun canAutoCompleteChallenge(): Boolean
}
