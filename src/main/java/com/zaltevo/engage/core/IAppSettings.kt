/*
 * Read-only queries about verification, consent, registered numbers, push-message detection and
 * SDK version.
 */
package com.zaltevo.engage.core

import android.content.Context

interface IAppSettings {
    fun isPhoneVerified(context: Context, number: String): Boolean
    fun hasConsent(context: Context): Boolean
    fun getRegisteredNumbers(context: Context): List<String>
    fun isEngageMessage(pushMessageData: Map<String, String>): Boolean
    fun getVersion(): String
}
