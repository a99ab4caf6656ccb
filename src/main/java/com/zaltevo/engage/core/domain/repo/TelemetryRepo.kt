/*
 * Saves telemetry events, returns the pending entries as nullable strings, and clears what is
 * stored.
 */
package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.service.analytics.TelemetryEvent

interface TelemetryRepo {
    fun getPendingTelemetry(): List<String?>
    fun saveTelemetry(events: List<TelemetryEvent>)
    fun clearTelemetry()
}
