package com.zaltevo.engage.core.domain.model

/**
 * The new key of a registration after a number change; it is also stored as the device token.
 */
data class ApiCredentials(val apiKey: String, val platformId: String) {
    val deviceToken: String get() = apiKey
    val id: String get() = apiKey
}
