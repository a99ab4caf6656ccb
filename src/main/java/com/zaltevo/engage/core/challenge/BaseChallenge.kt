/*
 * Runs a phone-number registration challenge in two background phases. startChallenge validates
 * and parses the number, then initiateInBackground sends a payload built by the subclass and
 * stores the returned challenge key. endWithCode later sends the code with that key and, on
 * success, stores the returned credentials and the registration. The fields phoneNumber,
 * challengeKey, pendingCode and initializing are shared between the calling thread and executor
 * threads, and they let a code that arrives during initiation be submitted once the key is known.
 * Each step records a numbered event into stashedEvents, and every notify method uploads these
 * events before posting the result to the handler on the main looper.
 */
package com.zaltevo.engage.core.challenge

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zaltevo.engage.core.ChallengeType
import com.zaltevo.engage.core.EngageCore
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.RegisteredNumber
import com.zaltevo.engage.core.domain.repo.DeviceRepo
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.domain.usecase.RegistrationCheckUseCase
import com.zaltevo.engage.core.domain.usecase.RegistrationCheckUseCase.RegistrationCheckParams
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase.RefreshParams
import com.zaltevo.engage.core.repo.ChallengeRepository
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.PhoneNumberParser
import com.zaltevo.engage.core.util.log.L
import org.json.JSONException
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.util.UUID

internal abstract class BaseChallenge(
    @JvmField val appContext: Context,
    @JvmField val iEngageConfig: EngageParams,
    @JvmField val iChallengeNetwork: ChallengeRepository,
    @JvmField val iPreferences: PreferenceStore,
    @JvmField val isPhoneVerifiedUseCase: RegistrationCheckUseCase,
    @JvmField val tokenRefreshUseCase: TokenRefreshUseCase,
    @JvmField val iRegistrationRepo: RegistrationRepo,
    @JvmField val analyticsManager: IAnalyticsManager,
    @JvmField val iTokenRepoImpl: DeviceRepo
) : IChallenge {

    /**
     * Holds the parsed number from PhoneNumberParser, not the raw input. It stays null until
     * startChallenge parses successfully, and endWithCode refuses to continue while it is null or
     * empty.
     */
    @JvmField var phoneNumber: String? = null
    /**
     * Set only by onChallengeInitiated. While it is null, completeChallenge cannot call the server
     * and either waits or gives up.
     */
    @JvmField var challengeKey: String? = null
    @JvmField var registrationHandler: EngageRegistrationHandler? = null
    /**
     * The last code handed to completeChallenge. onChallengeInitiated submits it again once the
     * key arrives.
     */
    @JvmField var pendingCode: String? = null
    /**
     * True only while the requestChallenge call is in flight. completeChallenge uses it to tell
     * "still initiating, wait" apart from "never started".
     */
    @JvmField var initializing = false
    /**
     * Each entry is an event with an optional message. Both recordEvent and uploadStashedEvents
     * lock on this list itself.
     */
    @JvmField val stashedEvents: MutableList<Pair<Event, String?>> = ArrayList()

    /**
     * Passed to both the request call and the fetch call.
     */
    abstract fun challengeType(): ChallengeType

    /**
     * Step numbers as used here: 1 means start succeeded or the number was already verified, 2
     * means start failed, 3 means completion succeeded, 4 means completion failed, and 5 means a
     * completion attempt.
     */
    abstract fun createEvent(step: Int): Event

    /**
     * Called on the executor thread after phoneNumber is set. A JSONException lands in
     * initiateInBackground's Throwable branch and is reported as UNKNOWN.
     */
    @Throws(JSONException::class)
    abstract fun getInitPayload(appId: String): JSONObject

    /**
     * The code is checked before the number, so an empty code with no started challenge reports
     * INVALID_CODE. The verification check runs on the caller's thread, and only the network
     * completion moves to the executor.
     */
    override fun endWithCode(code: String) {
        if (code.isEmpty()) {
            L.e("Cannot finish challenge. Code is null or empty")
            recordEvent(4, "empty code")
            notifyFailure(phoneNumber, EngageRegistrationError.INVALID_CODE)
            return
        }

        if (phoneNumber.isNullOrEmpty()) {
            L.e("Cannot complete challenge. Phone number is not set. Did you start the challenge?")
            recordEvent(4, "empty or null phone number")
            notifyFailure(phoneNumber, EngageRegistrationError.INVALID_NUMBER)
            return
        }

        val phone = phoneNumber!!

        // Any result other than true falls through to a network completion.
        if (isPhoneVerifiedUseCase.runSync(RegistrationCheckParams(appContext, phone)) == true) {
            L.i("Number is already verified")
            recordEvent(3, "already verified")
            notifyRegistrationSuccess(phone)
            return
        }

        BackgroundExecutors.executor.execute { completeInBackground(code) }
    }

    /**
     * All per-challenge state is reset first so a previous run's key or code cannot be reused.
     * Leftover events from that run are uploaded before the new handler is set.
     */
    override fun startChallenge(forNumber: String, registrationHandler: EngageRegistrationHandler) {
        phoneNumber = null
        challengeKey = null
        this.registrationHandler = null
        pendingCode = null
        initializing = false

        if (stashedEvents.isNotEmpty()) {
            uploadStashedEvents()
        }

        this.registrationHandler = registrationHandler

        // notifyFailure uploads the stash before the step-2 event is recorded, so that event waits
        // in stashedEvents for the next upload.
        if (forNumber.isEmpty()) {
            L.e("Cannot start challenge. Phone number is empty")
            notifyFailure(forNumber, EngageRegistrationError.INVALID_NUMBER)
            recordEvent(2, "empty phone number")
            return
        }

        // The already-verified check uses the raw input, before parsing.
        if (isPhoneVerifiedUseCase.runSync(RegistrationCheckParams(appContext, forNumber)) == true) {
            L.i("Won't start challenge. Number is already verified")
            recordEvent(1, "already verified")
            notifyRegistrationSuccess(forNumber)
            return
        }

        // A parse failure leaves null here and is reported with the raw input as INVALID_NUMBER.
        phoneNumber = PhoneNumberParser.parse(forNumber, appContext)

        if (phoneNumber == null) {
            L.e("Cannot start challenge. Phone number is not valid")
            recordEvent(2, "invalid phone number")
            notifyFailure(forNumber, EngageRegistrationError.INVALID_NUMBER)
            return
        }

        // The raw number is passed along so that callbacks report what the caller supplied.
        BackgroundExecutors.executor.execute { initiateInBackground(forNumber) }
    }

    /**
     * The catches are ordered from specific to general: a timeout maps to TIMEOUT, an ApiError
     * maps through toRegistrationError, and anything else maps to UNKNOWN. The finally block
     * clears initializing even when the request throws.
     */
    private fun initiateInBackground(forNumber: String) {
        L.d("Initiating challenge.")
        try {
            val localConfig = iEngageConfig.engageConfig
            val appId = localConfig?.appId
            if (appId == null) {
                L.e("Configuration not found. Aborting challenge")
                notifyFailure(forNumber, EngageRegistrationError.INTERNAL_ERROR)
                recordEvent(2, "configuration not found")
                return
            }
            // The payload is built before initializing is set. A code that arrives during this
            // step finds no key and initializing false, yet it is still kept in pendingCode.
            val requestBody = getInitPayload(appId).toString()
            initializing = true
            val response =
                iChallengeNetwork.requestChallenge(appContext, challengeType(), requestBody)
            initializing = false
            if (response == null) {
                recordEvent(2, "null response from init path")
                notifyFailure(forNumber, EngageRegistrationError.INTERNAL_ERROR)
            } else {
                onChallengeInitiated(response, forNumber)
            }
        } catch (e: SocketTimeoutException) {
            L.e("Failed to initiate challenge. Reason: $e")
            recordEvent(2, "timeout")
            notifyFailure(forNumber, EngageRegistrationError.TIMEOUT)
        } catch (f: ApiError) {
            L.e("Failed to initiate challenge. Reason: ${f.message}")
            recordEvent(2, "${f.code} - ${f.message}")
            notifyFailure(forNumber, toRegistrationError(f.message, f.code))
        } catch (e: Throwable) {
            L.e("Failed to initiate challenge.", e)
            recordEvent(2, e.message ?: "unknown error")
            notifyFailure(forNumber, EngageRegistrationError.UNKNOWN)
        } finally {
            initializing = false
        }
    }

    private fun completeInBackground(code: String) {
        completeChallenge(code)
    }

    /**
     * createEvent runs outside the lock; only the append is synchronized.
     */
    fun recordEvent(step: Int, message: String?) {
        val event = createEvent(step)
        synchronized(stashedEvents) {
            stashedEvents.add(Pair(event, message))
        }
    }

    /**
     * The event is recorded before the key is stored. A pending code is then completed
     * synchronously on this thread, so its success or failure callback is posted before the
     * initialization-success callback.
     */
    fun onChallengeInitiated(initResponse: InitResponse, registeringNumber: String) {
        L.d("Challenge initiated.")
        val key = initResponse.challengeKey
        recordEvent(1, null)
        challengeKey = key

        // A code that arrived while the challenge was still initiating is submitted now
        pendingCode?.let { pendingCode ->
            completeChallenge(pendingCode)
        }

        notifyInitializationSuccess(registeringNumber)
    }

    /**
     * Runs on an executor thread, reached either from endWithCode or from onChallengeInitiated.
     * Every call records step 5, including calls that end up waiting.
     */
    fun completeChallenge(code: String) {
        L.d("Completing challenge.")
        recordEvent(5, null)
        // Stored before the key check so that onChallengeInitiated can submit it later, even in
        // the "not started" branch.
        pendingCode = code
        if (challengeKey == null) {
            if (initializing) {
                L.i("Challenge hasn't finished initiation but has received the code. " +
                        "Waiting for challenge init")
            } else {
                L.w("Challenge hasn't started initiation. Unexpected error case.")
                recordEvent(
                    4,
                    "the challenge has not been started but somehow we got challenge complete request"
                )
            }
            return
        }
        try {
            val response = iChallengeNetwork.fetchChallenge(
                appContext,
                challengeType(),
                code,
                challengeKey
            )
            if (response == null) {
                recordEvent(4, "verify response is null")
                notifyFailure(phoneNumber, EngageRegistrationError.INTERNAL_ERROR)
            } else {
                // Exceptions thrown inside onChallengeCompleted are caught by the catches below
                // and reported as failures.
                onChallengeCompleted(appContext, response)
            }
        } catch (e: SocketTimeoutException) {
            L.e("Failed to complete challenge.", e)
            recordEvent(4, "timeout")
            notifyFailure(phoneNumber, EngageRegistrationError.TIMEOUT)
        } catch (f: ApiError) {
            L.e("Failed to complete challenge.", f)
            recordEvent(4, "${f.code} - ${f.message}")
            notifyFailure(phoneNumber, toRegistrationError(f.message, f.code))
        } catch (e: Throwable) {
            L.e("Failed to complete challenge.", e)
            recordEvent(4, e.message ?: "unknown message")
            notifyFailure(phoneNumber, EngageRegistrationError.UNKNOWN)
        }
    }

    /**
     * apiKey is always saved as the device token, while secret is saved with setApiKey only when
     * it is non-null. phoneNumber must still be set; if it is null, the !! throws into
     * completeChallenge's Throwable catch.
     */
    fun onChallengeCompleted(context: Context, response: VerifyResponse) {
        L.d("Challenge completed.")
        val apiKey = response.apiKey
        val secret = response.secret
        iPreferences.setDeviceToken(context, apiKey)
        recordEvent(3, null)
        if (secret != null) {
            iPreferences.setApiKey(context, secret)
        }

        iRegistrationRepo.saveRegistration(
            context,
            RegisteredNumber(
                phoneNumber!!,
                apiKey,
                iEngageConfig.getExtraMetadata("carrierInfo") as String?
            )
        )
        notifyRegistrationSuccess(phoneNumber!!)
        iRegistrationRepo.clearRegistrations(context)
        // The refresh is started with no result callback, so its outcome does not affect this
        // flow.
        tokenRefreshUseCase.execute(
            RefreshParams(context, refreshAll = true),
            onResult = null
        )
        val localConfig = iEngageConfig.engageConfig
        val beaconId = localConfig?.beaconId

        // This completion event goes through analyticsManager's own stash and is stored rather
        // than uploaded. It is separate from stashedEvents.
        analyticsManager.stashEvent(TelemetryEvent(
            beaconId,
            null,
            Event.Registration.ChallengeCompletedPayload()
        ))
        analyticsManager.storeStashedEvents()
    }

    /**
     * The session id is beaconId, or a fresh random UUID on each call when beaconId is absent. The
     * list is copied and cleared under the lock, so events recorded during the upload go to the
     * next batch, and the upload itself runs outside the lock.
     */
    fun uploadStashedEvents() {
        val localConfig = iEngageConfig.engageConfig
        var sessionId = localConfig?.beaconId
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
        }
        val events: MutableList<TelemetryEvent>
        synchronized(stashedEvents) {
            events = ArrayList(stashedEvents.size)
            for ((first, second) in stashedEvents) {
                events.add(TelemetryEvent(sessionId, null, first, second))
            }
            stashedEvents.clear()
        }
        analyticsManager.uploadOpenEvent(appContext, events)
    }

    /**
     * The handler is captured when this is called, so a later startChallenge that replaces it does
     * not redirect this callback.
     */
    fun notifyInitializationSuccess(registeringNumber: String) {
        uploadStashedEvents()
        registrationHandler?.let { handler ->
            Handler(Looper.getMainLooper()).post { handler.onInitializationSuccess(registeringNumber) }
        }
    }

    fun notifyRegistrationSuccess(registerdNumber: String) {
        uploadStashedEvents()
        EngageCore.challengeSelector?.onRegistrationComplete()

        registrationHandler?.let { handler ->
            Handler(Looper.getMainLooper()).post { handler.onRegistrationSuccess(registerdNumber) }
        }
    }

    fun notifyFailure(registeringNumber: String?, e: EngageRegistrationError) {
        uploadStashedEvents()
        EngageCore.challengeSelector?.onRegistrationFailed()

        registrationHandler?.let { handler ->
            Handler(Looper.getMainLooper()).post { handler.onRegistrationFailure(registeringNumber, e) }
        }
    }

    /**
     * Message checks come before the status check. For example, "InvalidCode" with status 500
     * gives INVALID_CODE, a null message with 500 gives INTERNAL_ERROR, and a null message with
     * 400 gives UNKNOWN.
     */
    fun toRegistrationError(message: String?, statusCode: Int) = when {
        message == "\"RateLimited\"" -> EngageRegistrationError.RATE_LIMITED
        message == "RateLimited" -> EngageRegistrationError.RATE_LIMITED
        message == "InvalidPhoneNumber" -> EngageRegistrationError.INVALID_NUMBER
        message == "InvalidCode" -> EngageRegistrationError.INVALID_CODE
        statusCode == 500 -> EngageRegistrationError.INTERNAL_ERROR
        else -> EngageRegistrationError.UNKNOWN
    }
}
