package com.zaltevo.engage.core.service.analytics

import org.json.JSONObject

/**
 * One telemetry record. correlationId ties the events of one flow together (a content's tid or the
 * session id); ctid is the content's ctid or the origin of a cleanup.
 */
class TelemetryEvent @JvmOverloads constructor(
    val correlationId: String?,
    val ctid: String? = null,
    val event: Event,
    val errorDetail: String? = null,
    val batteryLevel: Double? = null
) {
    /**
     * Creation time in ms, unique within the process: stored events are keyed by it and batches
     * are deduplicated by it.
     */
    var timestamp: Long = nextTimestamp()
        private set

    /**
     * One element of the "events" array of a telemetry upload; null fields are left out.
     */
    fun encode(): JSONObject = JSONObject()
        .put("correlationId", correlationId)
        .put("ctid", ctid)
        .put("code", event.code)
        .put("subCode", event.subCode)
        .put("errorDetail", errorDetail)
        .put("batteryLevel", batteryLevel)
        .put("timestamp", timestamp)

    companion object {
        private var lastTimestamp = 0L

        @Synchronized
        private fun nextTimestamp(): Long {
            lastTimestamp = maxOf(lastTimestamp + 1, System.currentTimeMillis())
            return lastTimestamp
        }

        private fun JSONObject.text(key: String): String? = if (isNull(key)) null else getString(key)

        /**
         * The event of an [encode]d text, with its original timestamp.
         */
        @JvmStatic
        fun parse(json: String?): TelemetryEvent {
            val o = JSONObject(json)
            return TelemetryEvent(
                o.text("correlationId"),
                o.text("ctid"),
                Event(o.getInt("code"), o.getInt("subCode")),
                o.text("errorDetail"),
                if (o.isNull("batteryLevel")) null else o.getDouble("batteryLevel")
            ).also { it.timestamp = o.getLong("timestamp") }
        }
    }
}
