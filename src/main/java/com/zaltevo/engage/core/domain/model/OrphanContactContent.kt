package com.zaltevo.engage.core.domain.model

/**
 * An Engage contact found in the address book after a reinstall, to be stored again.
 */
data class OrphanContactContent(
    val ecm: EngageContentMetadata,
    val aNumbers: List<String>,
    val displayName: String?,
    val contactId: Long
)
