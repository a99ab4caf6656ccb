package com.zaltevo.engage.core

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.service.analytics.AnalyticsEvent
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.SharedPrefsStorage
import com.zaltevo.engage.core.util.exception.EngageInternalException
import com.zaltevo.engage.core.util.log.L

/**
 * Passes phone-state changes on to the optional overlay module, which shows and hides the content
 * of a call and records its analytics. Without the module only the incoming numbers are recorded.
 */
internal object CallOverlayController {
    /**
     * toString gives the TelephonyManager.EXTRA_STATE_* text, which PhoneStateReceiver stores and
     * reads back.
     */
    enum class CallState(private val extraState: String) {
        Idle(TelephonyManager.EXTRA_STATE_IDLE),
        Ringing(TelephonyManager.EXTRA_STATE_RINGING),
        OffHook(TelephonyManager.EXTRA_STATE_OFFHOOK);

        override fun toString() = extraState
    }

    /**
     * Stores telemetry that could not be uploaded, for the daily upload.
     */
    class CallAnalytics {
        @Throws(EngageInternalException::class)
        fun saveEvents(events: List<TelemetryEvent>) {
            val db = SqliteEngageDataSource.sharedInstance
                ?: throw EngageInternalException("Database is not open.")
            db.saveTelemetryEvents(events)
        }
    }

    val analytics = CallAnalytics()

    /**
     * A call starts ringing; isMultiCall is true while another call is already off hook.
     */
    fun showOverlay(context: Context, intent: Intent, isMultiCall: Boolean) {
        intent.getStringExtra("incoming_number")?.let { SharedPrefsStorage.addIncomingCall(context, it) }
        EngageCore.componentLoader.overlayComponent?.showOverlay(context, intent, isMultiCall)
            ?: L.v("Overlay component not found. Nothing to show")
    }

    fun onCallEvent(context: Context, event: AnalyticsEvent) {
        L.v("Call event: $event")
        EngageCore.componentLoader.overlayComponent?.onCallEvent(context, event)
    }

    fun onCallEnded(context: Context) {
        EngageCore.componentLoader.overlayComponent?.dismissOverlay(context)
    }
}
