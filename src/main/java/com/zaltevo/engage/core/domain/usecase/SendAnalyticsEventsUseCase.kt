/*
 * Sends telemetry events to the backend in batches on the background executor, and hands any batch
 * whose send throws to CallOverlayController.analytics.saveEvents. compute casts params to
 * SendParams, logs every event, reads the region from preferences and does nothing when either the
 * region or the event list is empty. Each chunk is sent as its own TelemetryPayload with the
 * region, so one failed chunk does not stop the later ones. Saving a failed chunk is serialized
 * through a lock owned by this instance.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.CallOverlayController
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.repo.AnalyticsRepository
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.service.analytics.TelemetryPayload
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.exception.EngageInternalException
import com.zaltevo.engage.core.util.log.EngageLog
import kotlin.math.min

/**
 * This [UseCase] send the batched [TelemetryEvent]s to the backend server
 */
class SendAnalyticsEventsUseCase(
    private val analyticsNetworkRepo: AnalyticsRepository,
    private val prefs: PreferenceStore
) : AsyncUseCase<Any, Unit>(BackgroundExecutors.executor) {

    /**
     * Upper bound on events per request.
     */
    private val batchSize = 100
    private val lock = Any()

    /**
     * @param params a [SendParams] holding the events to send
     */
    override fun compute(params: Any) {
        val sendEventParams = params as SendParams
        EngageLog.debug("immediateEvents: ", true)
        for (unsentEvent in sendEventParams.immediateEvents) {
            EngageLog.debug(unsentEvent.encode().toString(), true)
        }
        val region = prefs.getRegion(sendEventParams.context)
        if (region.isNotEmpty() && sendEventParams.immediateEvents.isNotEmpty()) {
            val totalCount = sendEventParams.immediateEvents.size
            // The emptiness check above keeps totalCount at 1 or more, so the size passed to
            // chunked is always positive; for example, 250 events give chunks of 100, 100 and 50,
            // and 30 events give one chunk of 30.
            val dataBatchSize = min(batchSize, totalCount)
            sendEventParams.immediateEvents.chunked(dataBatchSize).forEach { batch ->
                try {
                    analyticsNetworkRepo.trackEventFor(
                        sendEventParams.context,
                        TelemetryPayload(
                            sendEventParams.context,
                            batch.distinctBy { event -> event.timestamp },
                            EngageAppParams,
                            prefs
                        ),
                        region
                    )
                    EngageLog.debug("Tel put ok.")
                } catch (e: Throwable) {
                    EngageLog.error("Tel put failed. Reason: " + e.message)
                    EngageLog.debug("Caching events")

                    // Concurrent compute calls on the same instance cannot save batches at the
                    // same time.
                    synchronized(lock) {
                        try {
                            CallOverlayController.analytics.saveEvents(batch)
                        } catch (error: EngageInternalException) {
                            EngageLog.error(
                                "Couldn't save the events in db. "
                                    + error.message
                            )
                        }
                    }
                }
            }
        }
    }

    class SendParams(val context: Context, val immediateEvents: List<TelemetryEvent>)
}
