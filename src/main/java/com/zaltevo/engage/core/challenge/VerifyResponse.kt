/*
 * Completion result: apiKey is always stored, secret only when non-null.
 */
package com.zaltevo.engage.core.challenge

internal class VerifyResponse(@JvmField val apiKey: String, @JvmField val secret: String?)
