package com.zaltevo.engage.core.repo

import android.content.Context
import com.zaltevo.engage.core.service.analytics.TelemetryPayload

/**
 * Sends telemetry events; trackEventFor addresses an event to a named target string.
 */
interface AnalyticsRepository {
    
    fun trackEvent(context: Context, event: TelemetryPayload)
    
    fun trackEventFor(context: Context, event: TelemetryPayload, target: String)
    
}
