/*
 * Builds the JSON body for a telemetry upload from a list of events plus identifying fields for
 * the app, package, host version, SDK, API key and device. toJson encodes the events in list order
 * into the events array and then adds the fields. A JSONException from encoding goes up to the
 * caller.
 */
package com.zaltevo.engage.core.service.analytics

import android.content.Context
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.log.L
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Assemble an array of given TelemetryEvents into a JSONObject that is consumable by
 * current Telemetry endpoint  */
class TelemetryPayload(
    private val context: Context,
    val events: List<TelemetryEvent>,
    private val config: EngageParams,
    private val prefs: PreferenceStore
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val payload = JSONObject()
        val ja = JSONArray()
        for (idx in events.indices) {
            // Putting by index keeps each array position equal to its list position, and an empty
            // list gives an empty array.
            ja.put(idx, events[idx].encode())
        }
        // When engageConfig is null, appId is null, and JSONObject.put with a null value removes
        // the key, so engageAppId is left out.
        payload
            .put("events", ja)
            .put("engageAppId", config.engageConfig?.appId)
            .put("packageName", context.applicationContext.packageName)
            .put("hostVersion", context.applicationContext.run<Context, String> {
                // A failed package lookup is logged and the version falls back to an empty string,
                // so the rest of the payload still builds.
                try {
                    packageManager.getPackageInfo(packageName, 0).versionName
                } catch (e: Throwable) {
                    L.e(e.message)
                    ""
                }
            })
            .put("sdkVersion", EngageApp.sdkVersion)
            .put("platformIdentifier", prefs.getApiKey(context))
            .put("deviceIdentifier", config.getDeviceId(context))
        return payload
    }
}
