package com.zaltevo.engage.core.challenge

import com.zaltevo.engage.core.util.log.L
import java.util.ArrayDeque
import java.util.Queue

/**
 * A queue (Queue) for handling multiple successive challenges
 */
class ChallengeQueue(private val challenge: IChallenge) : ChallengeListener {
    class QueueLock
    class QueuedRegistration(val number: String, val handler: EngageRegistrationHandler)

    companion object {
        /**
         * The instance is settable from outside, but the queue below sits in the companion. Every
         * ChallengeQueue therefore shares one queue.
         */
        var instance: ChallengeQueue? = null

        /**
         * The queue of the given challenge: the stored instance if it wraps it, else a new one,
         * which is stored.
         */
        fun getSharedInstance(challenge: IChallenge): ChallengeQueue =
            instance?.takeIf { it.challenge === challenge } ?: ChallengeQueue(challenge).also { instance = it }

        val queueLock = QueueLock()

        /**
         * Holds the current registration flow.
         */
        private val queue: Queue<QueuedRegistration> = ArrayDeque<QueuedRegistration>(3)
    }

    /**
     * [beginChallenge] we always add the incoming request to the queue & only do the registration immediately if
     * the queue is empty.
     *
     * If the queue is not empty, wait for the current request to be completed before
     * starting the next.
     */
    override fun beginChallenge(number: String, handler: EngageRegistrationHandler) {
        L.d("Adding number (XXX${number.takeLast(4)}) to registration queue")
        // The new entry is added before starting, so the running registration is always the head.
        if (queue.isEmpty()) {
            queue.add(QueuedRegistration(number, handler))
            L.d("Starting challenge immediately after adding it to the queue")
            challenge.startChallenge(number, handler)
        } else {
            L.d("Queue is not empty, will wait for the current challenge to be completed")
            queue.add(QueuedRegistration(number, handler))
        }
    }

    /**
     * [onRegistrationFailed] callback for starting the next registration on the queue.
     */
    override fun onRegistrationFailed() {
        startNextRegistration()
    }

    /**
     * [startNextRegistration] de-queue the current request and begin the next registration, if one exists.
     */
    fun startNextRegistration() {
        // Removes the finished head first. The next entry then becomes the head while its
        // challenge runs. If the queue was already empty, poll returns null and nothing starts.
        queue.poll()
        val next = queue.peek()
        if (next == null) {
            L.d("Queue is empty now. No more registration")
        } else {
            L.d("Starting the next registration for number (XXX${next.number.takeLast(4)}) in queue")
            challenge.startChallenge(next.number, next.handler)
        }
    }

    /**
     * [onRegistrationComplete] callback for starting the next registration on the queue.
     */
    override fun onRegistrationComplete() {
        startNextRegistration()
    }

    /**
     * [onChallengeStarted] we finish the current queue.peek registration, if there is one.
     */
    override fun onChallengeStarted(code: String) {
        L.d("Finishing the queue.peek registration")
        // A code is passed on only while some registration is queued. Otherwise it is dropped.
        if (queue.isNotEmpty()) {
            challenge.endWithCode(code)
        } else {
            L.d("But the queue is empty...")
        }
    }
}
