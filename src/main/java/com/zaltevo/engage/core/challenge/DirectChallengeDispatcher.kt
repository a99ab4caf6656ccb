package com.zaltevo.engage.core.challenge

/**
 * A [ChallengeListener] impl which is meant to immediately start a challenge. It is the opposite of
 * [ChallengeQueue], which acts as an intermediary before actually starting a challenge.
 */
class DirectChallengeDispatcher(private val challenge: IChallenge) : ChallengeListener {
    companion object {
        var instance: DirectChallengeDispatcher? = null

        /**
         * The dispatcher of the given challenge: the stored instance if it wraps it, else a new
         * one, which is stored.
         */
        fun getSharedInstance(challenge: IChallenge): DirectChallengeDispatcher =
            instance?.takeIf { it.challenge === challenge }
                ?: DirectChallengeDispatcher(challenge).also { instance = it }
    }

    /**
     * There is no queue, so each call starts a challenge at once, even while another is still
     * running.
     */
    override fun beginChallenge(number: String, handler: EngageRegistrationHandler) {
        challenge.startChallenge(number, handler)
    }

    // the following essentially stubs-out these unused, queue-specific methods:
    override fun onRegistrationComplete() {
        /* stubbed, only for queue */
    }

    override fun onRegistrationFailed() {
        /* stubbed, only for queue */
    }

    /**
     * [onChallengeStarted] passes the code straight to the challenge.
     */
    override fun onChallengeStarted(code: String) {
        // Ends the challenge with the code without checking whether any challenge is in progress.
        challenge.endWithCode(code)
    }
}
