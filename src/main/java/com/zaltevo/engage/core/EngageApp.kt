package com.zaltevo.engage.core

import android.content.Context
import com.zaltevo.engage.core.challenge.EngageNumberChangeHandler
import com.zaltevo.engage.core.challenge.EngageRegistrationHandler
import com.zaltevo.engage.core.challenge.EngageUnregistrationHandler
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.util.exception.EngageIllegalOperationException
import com.zaltevo.engage.core.util.exception.EngageInitException
import com.zaltevo.engage.core.util.exception.EngageParameterException
import com.zaltevo.engage.core.util.log.L
import java.io.Serializable

/**
 * Entry point of the Engage SDK.
 *
 */
class EngageApp private constructor() {

    /**
     * Static entry points; most read EngageCore state set up by EngageInitProvider.
     */
    companion object {

        const val UNKNOWN_NUMBER: String = "UNKNOWN_REGISTERED_NUMBER"

        /**
         * Throws until EngageCore.engageApi has been set, so every instance method below can
         * assume it is non-null.
         */
        @JvmStatic
        fun getInstance(): EngageApp {
            if (!isInitialized()) {
                throw EngageInitException("Engage is not initialized.")
            }

            return engageAppInst
        }

        private val engageAppInst: EngageApp = EngageApp()

        /**
         * Sets the listener that is notified when Engage content is displayed.
         *
         * @param listener set a listener
         */
        @JvmStatic
        fun setContentDisplayedListener(listener: OnEngageContentDisplayedListener?) {
            (EngageCore.analyticsComponent as ContentCallbackDispatcher).displayedListener = listener
        }

        /**
         * Same cast requirement as setContentDisplayedListener; null clears the listener.
         */
        @JvmStatic
        fun setContentPushedListener(listener: OnEngageContentPushedListener?) {
            (EngageCore.analyticsComponent as ContentCallbackDispatcher).pushedListener = listener
        }

        @JvmStatic
        val sdkVersion: String get() {
            return EngageCore.appSettings.getVersion()
        }

        /**
         * Initialization counts as done once engageApi is set, which fails to happen when the
         * local configuration cannot be loaded.
         */
        @JvmStatic
        fun isInitialized(): Boolean {
            return EngageCore.engageApi != null
        }

        /**
         * Needs only appSettings, which the init provider sets before loading the configuration,
         * so this works even when isInitialized() is false.
         */
        @JvmStatic
        fun getRegisteredPhoneNumbers(context: Context): List<String> {
            return EngageCore.appSettings.getRegisteredNumbers(context)
        }

        @JvmStatic
        fun isPhoneNumberRegistered(context: Context, number: String): Boolean {
            return EngageCore.appSettings.isPhoneVerified(context, number)
        }

        @JvmStatic
        fun isEnabled(context: Context): Boolean {
            return EngageCore.appSettings.hasConsent(context)
        }

        /**
         * A null payload is never an Engage message and is not passed to appSettings.
         */
        @JvmStatic
        fun isEngageMessage(messageData: Map<String, String>?): Boolean {
            return (messageData != null) && EngageCore.appSettings.isEngageMessage(messageData)
        }
    }

    /**
     * Settings for the default instance of Engage.
     */
    object Settings {
        @JvmStatic
        fun setMinimumLoggingLevel(level: Int) { L.setLevel(level) }

        @JvmStatic
        fun setLoggingInterceptor(interceptor: IEngageLoggingInterceptor) { L.setInterceptor(interceptor) }

        /**
         * Stored in EngageAppParams, which is shared by every caller.
         */
        @JvmStatic
        fun putCustomMetadata(key: String, value: Any) { EngageAppParams.setExtraMetadata(key, value) }
    }

    /**
     * Each instance method dereferences engageApi with !!, so it throws if EngageCore state has
     * been reset since getInstance().
     */
    fun setEnabled(isEnabled: Boolean) {
        EngageCore.engageApi!!.setDebugMode(isEnabled)
    }

    fun register(number: String, registrationHandler: EngageRegistrationHandler) {
        EngageCore.engageApi!!.register(number, registrationHandler)
    }

    @Deprecated("Deprecated due to a planned feature will replace this functionality")
    fun setCleanWorkerInterval(timeInMinutes: Int) {
        EngageCore.engageApi!!.setRetryLimit(timeInMinutes)
    }

    @Deprecated("Deprecated due to a planned feature will replace this functionality")
    @Throws(EngageParameterException::class)
    fun getCleanWorkerInterval(): Int {
        return EngageCore.engageApi!!.getRegistrationStatus()
    }

    @Throws(EngageIllegalOperationException::class)
    fun unregister(number: String, handler: EngageUnregistrationHandler) {
        EngageCore.engageApi!!.unregister(number, handler)
    }

    @Throws(EngageIllegalOperationException::class)
    fun changeNumber(fromOldNumber: String, toNewNumber: String, handler: EngageNumberChangeHandler) {
        EngageCore.engageApi!!.changeNumber(fromOldNumber, toNewNumber, handler)
    }

    fun onCustomTokenRefreshed(token: String) {
        EngageCore.engageApi!!.cancelRegistration(token)
    }

    fun onPermissionChanged() {
        EngageCore.engageApi!!.clear()
    }

    /**
     * Handle a remote payload containing Engage metadata
     *
     * @param pushMessageData data of the push message to be handled
     */
    fun handlePushMessage(pushMessageData: Map<String, String>) {
        EngageCore.engageApi!!.handlePushMessage(pushMessageData)
    }

    /**
     * Interface definition for a callback to be invoked when content is pushed to the device.
     * Implement this interface for receiving callback when Engage content is received in push message.
     */
    interface OnEngageContentPushedListener {

        /**
         * This method is called when Engage content is pushed
         * @param content Details of the pushed content
         *
         */
        fun onPushed(content: EngagePushedContent)
    }

    /**
     * Interface definition for a callback to be invoked when the content is displayed on the device.
     */
    interface OnEngageContentDisplayedListener {

        /**
         * This method is called when content is displayed.
         * @param content Details of the displayed content
         *
         */
        fun onDisplayed(content: EngageDisplayedContent)
    }

    class EngageDisplayedContent(val phoneNumber: String, val callerName: String?, val callTime: Long) {
        var imageData: ByteArray? = null

        /**
         * Reports only whether image bytes are present, so the bytes never reach logs, e.g. "image
         * is not null".
         */
        override fun toString(): String {
            return "number: $phoneNumber - name: $callerName - callTime: $callTime - image is ${if (imageData == null) "" else "not"} null"
        }
    }

    /**
     * Serializable, and the image byte arrays are serialized along with the other fields.
     */
    class EngagePushedContent(val contactName: String?, val phoneNumbers: List<String>, val activationDate: Long, val expirationDate: Long) : Serializable {
        var contactImage: ByteArray? = null
        var smallOverlayImage: ByteArray? = null
        var largeOverlayImage: ByteArray? = null
    }
}
