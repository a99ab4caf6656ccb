/*
 * Stores failed telemetry events in the database and reads back their keys or wipes them, passing
 * each call straight to EngageDatabase with no logic of its own.
 */
package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.repo.TelemetryRepo
import com.zaltevo.engage.core.service.analytics.TelemetryEvent

internal class FailedEventRepo(
    private val db: EngageDatabase
) : TelemetryRepo {
    override fun getPendingTelemetry(): List<String> = db.getStoredKeys()
    override fun clearTelemetry() = db.reset()
    override fun saveTelemetry(failedEvents: List<TelemetryEvent>) {
        db.saveTelemetryEvents(failedEvents)
    }
}
