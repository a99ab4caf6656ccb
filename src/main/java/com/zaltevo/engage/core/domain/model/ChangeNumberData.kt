package com.zaltevo.engage.core.domain.model

/**
 * A number change request: id is the API key of the old number's registration, metadata the carrier
 * info. The request body reads the fields under their server names.
 */
data class ChangeNumberData(
    val prev: String,
    val newNum: String,
    val deviceId: String?,
    val id: String,
    val metadata: String?
) {
    val oldPhoneNumber: String get() = prev
    val newPhoneNumber: String get() = newNum
    val deviceIdentifier: String? get() = deviceId
    val apiKey: String get() = id
    val carrierInfo: String? get() = metadata
}
