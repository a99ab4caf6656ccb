package com.zaltevo.engage.core.domain.model

/**
 * Row of CydMetadata; exp and nbf are in ms.
 */
data class EngageContentMetadata(
    val tid: String,
    val ctid: String?,
    val cvid: String,
    val spid: String,
    val exp: Long,
    val keep: Boolean,
    val nbf: Long
)
