package com.bellavex.common.base

/**
 * Gives the IANA time zone id of a place: the zone of the first area below whose box holds the
 * point, else the nautical zone of its longitude (Etc/GMT-4 for 45..60 degrees east).
 */
object TimezoneMapper {

    private class Area(val zone: String, val latMin: Double, val latMax: Double, val lngMin: Double, val lngMax: Double)

    // Small countries first: their boxes lie inside their neighbours' boxes.
    private val areas = listOf(
        Area("Asia/Bahrain", 25.5, 26.4, 50.3, 50.9),
        Area("Asia/Qatar", 24.4, 26.2, 50.7, 51.7),
        Area("Asia/Dubai", 22.6, 26.1, 51.5, 56.4),
        Area("Asia/Kuwait", 28.5, 30.1, 46.5, 48.5),
        Area("Asia/Muscat", 16.6, 26.4, 52.0, 59.9),
        Area("Asia/Riyadh", 16.3, 32.2, 34.5, 55.7)
    )

    fun latLngToTimezoneString(lat: Double, lng: Double): String {
        areas.firstOrNull { lat in it.latMin..it.latMax && lng in it.lngMin..it.lngMax }?.let {
            return it.zone
        }
        val offset = Math.round(lng / 15).toInt()
        // Etc ids carry the inverted sign: UTC+4 is Etc/GMT-4.
        return when {
            offset > 0 -> "Etc/GMT-$offset"
            offset < 0 -> "Etc/GMT+${-offset}"
            else -> "Etc/GMT"
        }
    }
}
