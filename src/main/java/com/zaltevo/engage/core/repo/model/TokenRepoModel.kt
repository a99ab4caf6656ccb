package com.zaltevo.engage.core.repo.model

import android.content.Context
import android.os.Build
import com.zaltevo.engage.core.util.DeviceInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serialized by toJsonObject. equals and hashCode cover all ten constructor fields, so two models
 * differ whenever any one field does.
 */
class TokenRepoModel(val token: String, val tokenType: String, val enabled: Boolean, val sdkVersion: String, val osVersion: String, val hasPermissions: Boolean, val permissionMask: Int, val deviceId: String?, val platformId: String?, val carrierInfo: String?) {
    /**
     * Adds values the model does not hold: a fixed os of "android", Build.MODEL and the dpi as a
     * string, so the same model gives different JSON on different devices. A null deviceId,
     * platformId or carrierInfo leaves that key out, because JSONObject.put with a null value
     * removes the mapping.
     */
    fun toJsonObject(context: Context): JSONObject {
        return JSONObject()
            .put("token", token)
            .put("tokenType", tokenType)
            .put("enabled", enabled)
            .put("sdkVersion", sdkVersion)
            .put("os", "android")
            .put("osVersion", osVersion)
            .put("model", Build.MODEL)
            .put("hasPermissions", hasPermissions)
            .put("dpi", DeviceInfo.getDpi(context).toString())
            .put("permissionDetails", permissionDetailsToArray())
            .put("deviceIdentifier", deviceId)
            .put("platformIdentifier", platformId)
            .put("carrierInfo", carrierInfo)
    }

    // Each set bit of the mask stands for one granted permission.
    fun permissionDetailsToArray(): JSONArray {
        // Each bit is tested on its own. Mask 5 (1+4) gives ["contact","phone"], 0 gives an empty
        // array, and bits above 8 are ignored.
        return JSONArray().apply {
            if (permissionMask and 1 == 1) {
                put("contact")
            }
            if (permissionMask and 2 == 2) {
                put("calllog")
            }
            if (permissionMask and 4 == 4) {
                put("phone")
            }
            if (permissionMask and 8 == 8) {
                put("overlay")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenRepoModel) return false

        if (token != other.token) return false
        if (tokenType != other.tokenType) return false
        if (enabled != other.enabled) return false
        if (sdkVersion != other.sdkVersion) return false
        if (osVersion != other.osVersion) return false
        if (hasPermissions != other.hasPermissions) return false
        if (permissionMask != other.permissionMask) return false
        if (deviceId != other.deviceId) return false
        if (platformId != other.platformId) return false
        if (carrierInfo != other.carrierInfo) return false
        return true
    }

    /**
     * Fields are combined with the usual multiplier of 31 in the same order as equals, and a null
     * optional field adds 0. Int overflow just wraps, which is fine for a hash.
     */
    override fun hashCode(): Int {
        val fEnabled = if (enabled) 1 else 0
        val fHasPermissions = if (hasPermissions) 1 else 0

        var rl = token.hashCode()
        rl = 31 * rl + tokenType.hashCode()
        rl = 31 * rl + fEnabled
        rl = 31 * rl + sdkVersion.hashCode()
        rl = 31 * rl + osVersion.hashCode()
        rl = 31 * rl + fHasPermissions
        rl = 31 * rl + permissionMask
        rl = 31 * rl + (deviceId?.hashCode() ?: 0)
        rl = 31 * rl + (platformId?.hashCode() ?: 0)
        rl = 31 * rl + (carrierInfo?.hashCode() ?: 0)
        return rl
    }

    override fun toString(): String {
        // The output contains the raw token value, so logging this string exposes the token.
        // permDetails prints the numeric mask rather than permission names.
        return "TokenRepoModel(token=$token, tokenType=$tokenType, enabled=$enabled, sdkVersion=$sdkVersion, osVersion=$osVersion, hasPermissions=$hasPermissions, permDetails=$permissionMask, deviceId=$deviceId, platformId=$platformId, carrierInfo=$carrierInfo)"
    }


}
