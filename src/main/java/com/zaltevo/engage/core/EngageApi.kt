/*
 * Declares the public SDK operations: registering, unregistering and changing a phone number with
 * result handlers, completing a pending challenge with a code, querying registration status and
 * handling push data.
 */
package com.zaltevo.engage.core

import com.zaltevo.engage.core.challenge.EngageNumberChangeHandler
import com.zaltevo.engage.core.challenge.EngageRegistrationHandler
import com.zaltevo.engage.core.challenge.EngageUnregistrationHandler
import com.zaltevo.engage.core.util.exception.EngageIllegalOperationException
import com.zaltevo.engage.core.util.exception.EngageParameterException

/**
 * The interface to EngageSdk
 *
 */
interface EngageApi {

    fun register(phoneNumber: String, handler: EngageRegistrationHandler)

    @Throws(EngageIllegalOperationException::class)
    fun unregister(phoneNumber: String, handler: EngageUnregistrationHandler)

    @Throws(EngageIllegalOperationException::class)
    fun changeNumber(oldNumber: String, newNumber: String, handler: EngageNumberChangeHandler)

    fun cancelRegistration(phoneNumber: String)

    fun completeWithCode(code: String?)

    fun setDebugMode(enabled: Boolean)

    @Throws(EngageParameterException::class)
    fun getRegistrationStatus(): Int

    fun handlePushMessage(pushMessageData: Map<String, String>)

    fun setRetryLimit(limit: Int)

    fun clear()
}
