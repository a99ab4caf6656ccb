package com.zaltevo.engage.core.domain.model

/**
 * A stored content's metadata row: contactId holds its cvid.
 */
data class ContentRecord(val contactId: String, val telemetryId: String?)
