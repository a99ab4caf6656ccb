package com.zaltevo.engage.core.domain.model

/**
 * Row of RegistrationStatus: a verified number, the API key (bearer) of its registration and its
 * carrier info. Callers read the same fields under other names.
 */
data class RegisteredNumber(val number: String, val bearer: String, val info: String?) {
    val phoneNumber: String get() = number
    val id: String get() = bearer
    val apiKey: String get() = bearer
    val deviceId: String get() = bearer
    val registrationId: String? get() = info
}
