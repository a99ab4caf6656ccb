/*
 * Static entry point that passes a verification code to the active EngageApi. It does nothing when
 * the SDK is not initialized or no API is set.
 */
package com.zaltevo.engage.core.challenge

import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.EngageCore
import com.zaltevo.engage.core.util.log.L
import kotlin.jvm.JvmStatic

object EngageSmsRegistration {

    @JvmStatic
    fun completeWithCode(code: String) {
        L.v("completeWithCode")
        when {
            EngageApp.isInitialized() -> {
                L.d("finishing challenge")
                EngageCore.engageApi?.completeWithCode(code)
            }
        }
    }
}
