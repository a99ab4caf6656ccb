package com.zaltevo.engage.core

/**
 * How a phone number is verified, from EngageVerificationType in engage-config.json.
 */
enum class ChallengeType {
    PUSH,
    SMS,
    PIN,
    BINARY_SMS
}
