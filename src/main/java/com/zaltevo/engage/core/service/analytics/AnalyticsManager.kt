package com.zaltevo.engage.core.service.analytics

import android.content.Context
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.domain.usecase.SendAnalyticsEventsUseCase
import com.zaltevo.engage.core.service.network.source.AnalyticsNetworkSource
import com.zaltevo.engage.core.util.SharedPrefsStorage

class AnalyticsManager : IAnalyticsManager {
    /**
     * Built on first use, so SqliteEngageDataSource.sharedInstance must already be set when any
     * method here first runs, or the !! throws.
     */
    private val dispatcher: EventDispatcher by lazy {
        EventDispatcher(
            db = SqliteEngageDataSource.sharedInstance!!,
            prefs = SharedPrefsStorage,
            analyticsNetworkRepo = AnalyticsNetworkSource(),
            uploadImmediateTelemetryEventsUseCase = SendAnalyticsEventsUseCase(
                analyticsNetworkRepo = AnalyticsNetworkSource(),
                prefs = SharedPrefsStorage
            )
        )
    }

    override fun stashEvent(tid: String, ctid: String, event: Event) {
        stashEvent(TelemetryEvent(tid, ctid, event, null))
    }

    override fun stashEvent(tid: String, ctid: String, event: Event, meta: String?) {
        stashEvent(TelemetryEvent(tid, ctid, event, meta))
    }

    /** Stash events that are immediately transmitted, not batched */
    override fun stashImmediateEvent(event: TelemetryEvent) {
        // Both queues are plain LinkedLists, so every add goes through the dispatcher's shared
        // lock.
        synchronized(dispatcher.lock) { dispatcher.immediateEvents.add(event) }
    }

    /** Stash events that are persisted later by [storeStashedEvents], not sent immediately */
    override fun stashEvent(event: TelemetryEvent) {
        synchronized(dispatcher.lock) { dispatcher.stashedEvents.add(event) }
    }

    /** Persist the stashed events to the database and clear the stash */
    override fun storeStashedEvents() {
        // The database receives a copy of the stash taken at this point, not the live queue.
        val events = synchronized(dispatcher.lock) {
            dispatcher.stashedEvents.toList().also { dispatcher.stashedEvents.clear() }
        }
        dispatcher.cacheEvents(events)
    }

    override fun uploadImmediateEvents(context: Context) {
        // The use case is handed a copy taken while the queue is cleared, so the list it receives
        // stays intact.
        val events = synchronized(dispatcher.lock) {
            dispatcher.immediateEvents.toList().also { dispatcher.immediateEvents.clear() }
        }
        dispatcher.uploadImmediateTelemetryEventsUseCase.execute(
            SendAnalyticsEventsUseCase.SendParams(
                context = context,
                immediateEvents = events
            )
        )
    }

    override fun uploadOpenEvent(context: Context, events: List<TelemetryEvent>) {
        // Returns at once; the upload runs in the background and falls back to the database on
        // failure.
        dispatcher.sendEvents(context, events)
    }
}
