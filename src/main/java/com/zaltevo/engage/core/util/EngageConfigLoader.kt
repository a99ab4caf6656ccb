/*
 * Reads a JSON file from the app's assets, accepts it only when its ConfigVersion is "3.0", and
 * returns five of its string fields as an SDKConfigData. A missing field surfaces as
 * EngageConfigException through readField. Unparsable text, an absent ConfigVersion or any other
 * version value surface as JSONException.
 */
package com.zaltevo.engage.core.util

import android.content.Context
import com.zaltevo.engage.core.util.exception.EngageConfigException
import org.json.JSONException
import org.json.JSONObject

internal object EngageConfigLoader {

    data class SDKConfigData(
        val configVersion: String,
        val endPoint: String,
        val appId: String,
        val tokenType: String,
        val verificationType: String,
    )

    fun loadConfig(context: Context, fileName: String): SDKConfigData {
        /**
         * Reads the asset with one read call into a buffer sized by available(), closes the
         * stream, and decodes the bytes as UTF-8.
         */
        val jsonText: String = context.assets.open(fileName).let {
            val buffer = ByteArray(it.available())
            it.read(buffer)
            it.close()
            String(buffer, Globals.UTF8)
        }

        val topLevelJson = JSONObject(jsonText)
        /**
         * getString is called directly here rather than through readField, so an absent
         * ConfigVersion throws JSONException and not EngageConfigException.
         */
        val configVersionText: String = topLevelJson.getString("ConfigVersion")
        if (configVersionText != "3.0") {
            throw JSONException(
                "ConfigVersion field in $fileName is not supported",
            )
        }

        return SDKConfigData(
            endPoint = readField(topLevelJson, "EngageEndpoint"),
            configVersion = readField(topLevelJson, "ConfigVersion"),
            appId = readField(topLevelJson, "EngageAppId"),
            tokenType = readField(topLevelJson, "EngageTokenType"),
            verificationType = readField(topLevelJson, "EngageVerificationType"),
        )
    }

    /**
     * Wraps getString so that a missing key, or a value JSONObject cannot return as a string,
     * becomes an EngageConfigException naming the field.
     */
    fun readField(topLevelJson: JSONObject, field: String): String = try {
        topLevelJson.getString(field)
    } catch (e: JSONException) {
        throw EngageConfigException("$field field is not found in Engage configuration.")
    }
}
