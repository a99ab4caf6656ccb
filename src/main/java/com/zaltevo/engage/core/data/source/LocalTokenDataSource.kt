/*
 * Implements TokenRepository mostly by delegating to PreferenceStore for flags, the API key, the
 * token value and serialized token data, and uses EngageDatabase only to see whether any
 * registered records exist. saveToken reads JSON through getDeviceToken and compares it field by
 * field with a TokenRepoModel to report whether anything differs. updateToken serializes a model
 * and writes it through setUserId.
 */
package com.zaltevo.engage.core.data.source

import android.content.Context
import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.repo.TokenRepository
import com.zaltevo.engage.core.repo.model.TokenRepoModel
import org.json.JSONObject

/**
 * Implementation of TokenRepository which handles logic such as writing/updating stored user token
 * @param prefs The PreferenceStore which persists and returns any stored token
 */
class LocalTokenDataSource(
    val prefs: PreferenceStore,
    val db: EngageDatabase) : TokenRepository
{

    override fun isTokenValid(context: Context): Boolean {
        return prefs.isEnabled(context)
    }

    // The token counts as stored when the database holds at least one registered record,
    // regardless of what preferences contain.
    override fun isTokenStored(context: Context): Boolean {
        return db.getRecords().isNotEmpty()
    }

    // The stored API key is what is returned as the token type.
    override fun getTokenType(context: Context): String? {
        return prefs.getApiKey(context)
    };

    // Returns true when nothing is stored yet or the stored token data differs from tokenModel
    override fun saveToken(context: Context, tokenModel: TokenRepoModel): Boolean {
        // An empty preference string means nothing is stored and becomes null, which makes the
        // first check report a change. A non-empty but malformed string makes the JSONObject
        // constructor throw.
        val stored: JSONObject? = prefs.getDeviceToken(context).run {
            return@run if (this.isEmpty()) null else JSONObject(this)
        }
        tokenModel.apply {
            // getBoolean and getString throw JSONException when a key is missing, while optString
            // falls back to an empty string. For example, a stored object without tokenType
            // compares equal to a model whose tokenType is empty.
            if (
                stored == null ||
                token != stored.optString("token", "") ||
                hasPermissions != stored.getBoolean("hasPermissions") ||
                enabled != stored.getBoolean("enabled") ||
                sdkVersion != stored.getString("sdkVersion") ||
                tokenType != stored.optString("tokenType", "") ||
                osVersion != stored.getString("osVersion")
            ) {
                return true
            } else {
                // Permission details are compared as sets of strings, because the two containsAll
                // calls ignore order and duplicate counts. For example, ["a","a","b"] matches
                // ["b","a"].
                val new = permissionDetailsToArray()
                val old = stored.getJSONArray("permissionDetails")
                val newList = ArrayList<String>()
                val oldList = ArrayList<String>()
                if (new.length() > 0) {
                    for (i in 0 until new.length()) {
                        val item = new.getString(i)
                        newList.add(item)
                    }
                }
                if (old.length() > 0) {
                    for (i in 0 until old.length()) {
                        val item = old.getString(i)
                        oldList.add(item)
                    }
                }
                // platformIdentifier is read with a null fallback, so a missing key only matches a
                // null platformId. A missing deviceIdentifier throws instead of comparing.
                return if(
                    !newList.containsAll(oldList) ||
                    !oldList.containsAll(newList) ||
                    deviceId != stored.getString("deviceIdentifier") ||
                    platformId != stored.optString("platformIdentifier", null)
                ) {
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun setTokenValue(context: Context, token: String) {
        prefs.setToken(context, token)
    }

    override fun getTokenValue(context: Context): String? {
        return prefs.getToken(context)
    }

    // Serializes the model with the context and stores the resulting JSON string through
    // setUserId.
    override fun updateToken(context: Context, tokenModel: TokenRepoModel) {
        val tokenObject = tokenModel.toJsonObject(context)

        prefs.setUserId(context, tokenObject.toString())
    }

    // Maps the active flag onto the preference store's sync-enabled setting.
    override fun setTokenActive(context: Context, active: Boolean) {
        return prefs.setSyncEnabled(context, active)
    }

}
