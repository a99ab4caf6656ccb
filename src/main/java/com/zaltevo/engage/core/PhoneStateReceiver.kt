/*
 * Turns phone-state broadcasts into call-overlay actions by remembering the last call state
 * between broadcasts. Each broadcast's state string is mapped to a CallOverlayController.CallState
 * and compared with the state stored in shared preferences. The new state is then saved, and the
 * old-to-new transition decides whether to show the overlay, report an analytics event or end the
 * call.
 */
package com.zaltevo.engage.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import com.zaltevo.engage.core.service.analytics.AnalyticsEvent
import com.zaltevo.engage.core.util.log.L

class PhoneStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        if (!EngageApp.isInitialized()) return
        // Broadcasts without the incoming_number extra return here, so they neither read nor
        // overwrite the stored state.
        if (!intent.hasExtra("incoming_number")) return

        val newState: String? = intent.getStringExtra(TelephonyManager.EXTRA_STATE)

        // Get previous state from storage
        val pref = context.applicationContext.getSharedPreferences("cyd_storage", Context.MODE_PRIVATE)
        // A missing key yields null, which the when below maps to Idle, the same as any
        // unrecognised value.
        val oldStateStr = pref.getString("engage_phone_state", null)

        // Convert state strings into objects
        val oldState: CallOverlayController.CallState = when (oldStateStr) {
            TelephonyManager.EXTRA_STATE_IDLE -> CallOverlayController.CallState.Idle
            TelephonyManager.EXTRA_STATE_RINGING -> CallOverlayController.CallState.Ringing
            TelephonyManager.EXTRA_STATE_OFFHOOK -> CallOverlayController.CallState.OffHook
            else -> CallOverlayController.CallState.Idle
        }

        val curState: CallOverlayController.CallState = when (newState) {
            TelephonyManager.EXTRA_STATE_IDLE -> CallOverlayController.CallState.Idle
            TelephonyManager.EXTRA_STATE_RINGING -> CallOverlayController.CallState.Ringing
            TelephonyManager.EXTRA_STATE_OFFHOOK -> CallOverlayController.CallState.OffHook
            else -> CallOverlayController.CallState.Idle
        }

        // Save new state
        val stateToSave = if (curState == CallOverlayController.CallState.Idle) null else curState.toString()
        // The state is saved before the comparison so the next broadcast sees it even when this
        // one is ignored; Idle is stored as null, which removes the key, so a later read falls
        // back to Idle.
        context.applicationContext.getSharedPreferences("cyd_storage", Context.MODE_PRIVATE).edit()
            .putString("engage_phone_state", stateToSave).apply()

        // If state has not changed, ignore the update
        if (oldState == curState) return

        // Only five transitions get specific handling; any other, for example Idle followed
        // directly by OffHook, falls to the last branch and reports AnalyticsEvent.Unknown.
        when {
            // Show overlay when a new call starts
            oldState == CallOverlayController.CallState.Idle && curState == CallOverlayController.CallState.Ringing -> {
                L.i("new call started")
                CallOverlayController.showOverlay(context, intent, false)
            }

            // Call is answered
            oldState == CallOverlayController.CallState.Ringing && curState == CallOverlayController.CallState.OffHook -> {
                L.i("call answered")
                CallOverlayController.onCallEvent(context, AnalyticsEvent.CallAnswered)
            }

            // Missed call
            oldState == CallOverlayController.CallState.Ringing && curState == CallOverlayController.CallState.Idle -> {
                L.i("call ignored")
                CallOverlayController.onCallEvent(context, AnalyticsEvent.CallIgnored)
            }

            // multi call
            oldState == CallOverlayController.CallState.OffHook && curState == CallOverlayController.CallState.Ringing -> {
                L.i("multi call started")
                // The third argument is true here because a call is ringing while another is off
                // hook, unlike the first-call case above, which passes false.
                CallOverlayController.showOverlay(context, intent, true)
            }

            // Call is ended
            oldState == CallOverlayController.CallState.OffHook && curState == CallOverlayController.CallState.Idle -> {
                L.i("call ended")
                CallOverlayController.onCallEnded(context.applicationContext)
            }

            // any other transition
            else -> {
                L.i("hiding overlay")
                CallOverlayController.onCallEvent(context, AnalyticsEvent.Unknown)
            }
        }
    }
}
