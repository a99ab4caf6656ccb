/*
 * Sends telemetry events to the network on a background executor, and saves them in the database
 * instead when the send throws. The two deques hold events that callers queue up. A single lock
 * object guards both deques and the database writes, so any caller that reads or changes a deque
 * must synchronize on that lock first.
 */
package com.zaltevo.engage.core.service.analytics

import android.content.Context
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.usecase.SendAnalyticsEventsUseCase
import com.zaltevo.engage.core.repo.AnalyticsRepository
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.exception.EngageInternalException
import com.zaltevo.engage.core.util.log.L
import java.util.Deque
import java.util.LinkedList

/** Coordinates event persistence and upload */
open class EventDispatcher(
    private val db: EngageDatabase,
    private val prefs: PreferenceStore,
    private val analyticsNetworkRepo: AnalyticsRepository,
    val uploadImmediateTelemetryEventsUseCase: SendAnalyticsEventsUseCase
) {
     fun sendEvents(context: Context, events: List<TelemetryEvent>) {
        BackgroundExecutors.executor.execute {
            try {
                analyticsNetworkRepo.trackEvent(
                    context = context,
                    event = TelemetryPayload(context, events, EngageAppParams, prefs)
                )
            } catch (ex: Throwable) {
                // Any Throwable, errors included, leads here, so the batch is persisted rather
                // than dropped.
                cacheEvents(events)
            }
        }
    }

    val stashedEvents: Deque<TelemetryEvent> = LinkedList()
    val immediateEvents: Deque<TelemetryEvent> = LinkedList()
    /**
     * This is the shared monitor for both deques and for cacheEvents, because LinkedList is not
     * thread-safe on its own.
     */
    val lock = Any()

     fun cacheEvents(events: List<TelemetryEvent>) {
        L.d("Caching events")
        // Holding the deque lock here makes database writes run one at a time alongside stash
        // updates. An EngageInternalException is only logged, and the save is not retried.
        synchronized(lock) {
            try {
                db.saveTelemetryEvents(events)
            } catch (e: EngageInternalException) {
                L.e("Couldn't save the events in db. ${e.message}")
            }
        }
    }
}
