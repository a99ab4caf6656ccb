/*
 * Holds the challenge key from initiation, which completion sends back.
 */
package com.zaltevo.engage.core.challenge

internal class InitResponse(@JvmField val challengeKey: String)
