/*
 * Sends device details (token, registered-number count, device id, optional session id and the
 * notification and contacts states) and reads the stored API key and token, either of which may be
 * null.
 */
package com.zaltevo.engage.core.domain.repo

import android.content.Context
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.util.exception.EngageInternalException
import org.json.JSONException

interface DeviceRepo {
    /**
     * Declares three failure types, JSON parsing among them, so callers must handle all three.
     */
    @Throws(ApiError::class, EngageInternalException::class, JSONException::class)
    fun sendDeviceInfo(
        context: Context,
        deviceToken: String,
        forceUpdate: Boolean,
        registeredNumbers: Int,
        deviceId: String,
        sessionId: String?,
        notificationEnabled: Boolean,
        contactsEnabled: Boolean
    )

    fun getApiKey(context: Context): String?
    fun getToken(context: Context): String?
}
