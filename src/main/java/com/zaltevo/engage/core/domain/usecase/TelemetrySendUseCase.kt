/*
 * Uploads stored telemetry events for the saved region in batches and keeps the failed ones for a
 * later run. Reading, deduplicating, sending and rewriting the stored events all happen under one
 * lock, so two runs on this instance cannot send the same events.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.domain.repo.TelemetryRepo
import com.zaltevo.engage.core.repo.AnalyticsRepository
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.service.analytics.TelemetryPayload
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.log.L

class TelemetrySendUseCase(
  private val prefs: PreferenceStore,
  private val sendSavedEventsRepo: TelemetryRepo,
  private val config: EngageParams,
  private val analyticsNetworkRepo: AnalyticsRepository
) : UseCase<Context, Unit>(BackgroundExecutors.getExecutor()) {
  // Used for synchronization so only ONE thread can read and send events
  private val mutex = Any()

  // save events that failed to upload.
  // only used inside of mutex
  private var pendingEvents = ArrayList<TelemetryEvent>()

  override fun run(params: Context) {
    val context = params
    val region = prefs.getRegion(context)

    // With no region saved, nothing is read or sent and the stored events stay as they are.
    if (region.isNotEmpty()) {
      var events: List<TelemetryEvent> = emptyList()
      kotlin.synchronized(mutex) {
        events = sendSavedEventsRepo.getPendingTelemetry().map {
          TelemetryEvent.parse(it)
        }

        // Collapse events which have the same timestamp.
        val mapOfTimeStampToEvent = HashSet<Long?>()
        // HashSet.add returns false for a timestamp already seen, so only the first event for each
        // timestamp is sent.
        val filteredEvents = events.filter { e -> mapOfTimeStampToEvent.add(e.timestamp) }

        // now just batch it to 50 elements at a time.
        for (batch in filteredEvents.chunked(50)) {
          try {
            analyticsNetworkRepo
              .trackEventFor(
                context,
                TelemetryPayload(context, batch, config, prefs),
                region
              )
            L.d("Tel put ok.")
          } catch (e: Throwable) {
            pendingEvents.addAll(batch)
            L.e("Tel put failed. Reason: ${e.message}")
          }
        }
        // Storage is cleared after all batches, so only the failed batches are saved back; events
        // dropped as duplicates are not kept.
        sendSavedEventsRepo.clearTelemetry()
        if (pendingEvents.isNotEmpty()) {
          sendSavedEventsRepo.saveTelemetry(pendingEvents)
          // Cleared so the field is empty before the next run adds its own failures.
          pendingEvents.clear()
        }
      }
    }
  }
}
