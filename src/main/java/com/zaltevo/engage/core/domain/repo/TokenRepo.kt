/*
 * Requests a session token for a package, device and registered-number count, which may come back
 * null, and registers the device for a session; both may throw ApiError.
 */
package com.zaltevo.engage.core.domain.repo

import android.content.Context
import com.zaltevo.engage.core.domain.model.ApiError

interface TokenRepo {
    @Throws(ApiError::class)
    fun requestToken(packageName: String, deviceId: String, registeredNumbers: Int): String?
    @Throws(ApiError::class)
    fun registerDevice(
        context: Context,
        packageName: String,
        sessionId: String,
        deviceId: String
    )
}
