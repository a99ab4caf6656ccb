package com.zaltevo.engage.core.domain.model

/**
 * An address-book contact made for stored content, with the telemetry id of that content.
 */
data class Contact(val id: Long, val telemetryId: String)
