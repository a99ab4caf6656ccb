package com.zaltevo.engage.core.service.analytics

import android.content.Context

/**
 * Collects telemetry: stashed events are stored for the daily upload, immediate events are sent on
 * the next uploadImmediateEvents.
 */
interface IAnalyticsManager {
    fun stashEvent(tid: String, ctid: String, event: Event)

    fun stashEvent(tid: String, ctid: String, event: Event, meta: String?)

    fun stashEvent(event: TelemetryEvent)

    fun stashImmediateEvent(event: TelemetryEvent)

    fun storeStashedEvents()

    fun uploadImmediateEvents(context: Context)

    fun uploadOpenEvent(context: Context, events: List<TelemetryEvent>)
}
