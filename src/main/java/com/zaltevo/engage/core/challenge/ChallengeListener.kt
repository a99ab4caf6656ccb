/*
 * Contract for the object that drives challenges: registration result callbacks, a start entry
 * point, and a default state constant.
 */
package com.zaltevo.engage.core.challenge

interface ChallengeListener {
    fun onRegistrationComplete()

    fun beginChallenge(forNumber: String, registrationHandler: EngageRegistrationHandler)

    fun onChallengeStarted(code: String)

    fun onRegistrationFailed()

    companion object {
        const val DEFAULT_STATE = 0
    }
}
