/*
 * Holds the SDK configuration as six mutable properties, with equality, hashing and toString all
 * based on those six.
 */
package com.zaltevo.engage.core.config

import com.zaltevo.engage.core.ChallengeType

class EngageConfig(
    var tokenType: String,
    var appId: String,
    var cleanupInterval: Int,
    var endpoint: String,
    var challengeType: ChallengeType,
    var beaconID: String
) {
    /**
     * A read-only alias of beaconID, so both names always return the same value.
     */
    val beaconId: String get() = beaconID
    /**
     * Compares all six properties; because they are vars, a config must not be changed while it is
     * stored in a hashed collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EngageConfig) return false

        if (tokenType != other.tokenType) return false
        if (appId != other.appId) return false
        if (cleanupInterval != other.cleanupInterval) return false
        if (endpoint != other.endpoint) return false
        if (challengeType != other.challengeType) return false
        return beaconID == other.beaconID
    }

    override fun hashCode(): Int {
        var result = tokenType.hashCode()
        result = 31 * result + appId.hashCode()
        // cleanupInterval adds its Int value directly; for example, an interval of 15 adds 15 at
        // this step.
        result = 31 * result + cleanupInterval
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + challengeType.hashCode()
        result = 31 * result + beaconID.hashCode()
        return result
    }

    override fun toString(): String {
        return "EngageConfig(" +
                "tokenType=$tokenType, " +
                "appId=$appId, " +
                "cleanupInterval=$cleanupInterval, " +
                "endpoint=$endpoint, " +
                "challengeType=$challengeType, " +
                "beaconID=$beaconID" +
                ")"
    }
}
