/*
 * Implements PreferenceStore by reading and writing string and boolean entries in app-private
 * SharedPreferences files. Most entries live in the "cyd_storage" file reached through
 * getStoragePrefs, while the token, the session id and the onboarding flag each use their own
 * file. Every setter commits with apply(), so a following getter sees the new value at once even
 * though the disk write finishes later. Incoming call numbers are kept as one comma-joined string
 * that addIncomingCall rewrites and getIncomingCalls splits.
 */
package com.zaltevo.engage.core.util

import android.content.Context
import android.content.SharedPreferences

import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.log.L

@Suppress("TooManyFunctions")
internal object SharedPrefsStorage : PreferenceStore {
    /**
     * getToken reads this same "token" entry.
     */
    override fun setToken(context: Context, token: String) {
        context.applicationContext.getSharedPreferences(
            "tokenstorage",
            Context.MODE_PRIVATE
        ).edit().putString("token", token).apply()
    }

    /**
     * Returns null until setToken has stored a value, since null is the default passed to
     * getString.
     */
    override fun getToken(context: Context): String? {
        return context.applicationContext.getSharedPreferences("tokenstorage", Context.MODE_PRIVATE)
            .getString("token", null)
    }

    /**
     * Returns null until setApiKey has written "engage_platform_id".
     */
    override fun getApiKey(context: Context): String? {
        return getStoragePrefs(context).getString("engage_platform_id", null)
    }

    override fun getRegion(context: Context): String {
        // The trailing elvis turns a stored null into an empty string, so callers never receive
        // null.
        return getStoragePrefs(context).getString("cyd_storage_apiKey", "") ?: ""
    }

    /**
     * Reads the same file and key that setSessionId writes, and returns null when nothing was
     * stored.
     */
    override fun getSessionId(context: Context): String? {
        return context.applicationContext.getSharedPreferences(
            "CYD_APPLICATION_CONFIGURATION",
            Context.MODE_PRIVATE
        )
            .getString("beaconIdentifier", null)
    }

    /**
     * Returns null until setDeviceId has written "engage_device_id".
     */
    override fun getDeviceId(context: Context): String? {
        return getStoragePrefs(context).getString("engage_device_id", null)
    }

    override fun setApiKey(context: Context, id: String) {
        getStoragePrefs(context).edit().putString("engage_platform_id", id).apply()
    }

    override fun setDeviceId(context: Context, id: String) {
        getStoragePrefs(context).edit().putString("engage_device_id", id).apply()
    }

    override fun setSessionId(context: Context, id: String) {
        context.applicationContext.getSharedPreferences(
            "CYD_APPLICATION_CONFIGURATION",
            Context.MODE_PRIVATE
        )
            .edit().putString("beaconIdentifier", id).apply()
    }

    override fun setUserId(context: Context, oldValues: String) {
        getStoragePrefs(context).edit().putString("cyd_storage_oldValues", oldValues).apply()
    }

    override fun setDeviceToken(context: Context, deviceToken: String?) {
        getStoragePrefs(context).edit().putString("cyd_storage_apiKey", deviceToken).apply()
    }

    override fun getDeviceToken(context: Context): String {
        return getStoragePrefs(context).getString(
            "cyd_storage_oldValues",
            ""
        ) ?: ""
    }

    override fun setSyncEnabled(context: Context, value: Boolean) {
        getStoragePrefs(context).edit().putBoolean("engage_had_permissions", value).apply()
    }

    /**
     * The string form written in the catch is what isEnabled's fallback parses.
     */
    override fun setEnabled(context: Context, value: Boolean) {
        try {
            getStoragePrefs(context).edit().putBoolean("cyd_storage_isEnabled", value).apply()
        } catch (e: ClassCastException) {
            getStoragePrefs(context).edit().putString("cyd_storage_isEnabled", value.toString())
                .apply()
        }
    }

    /**
     * Only ever writes true; no member of this object sets the flag back to false.
     */
    override fun setOnboarded(context: Context) {
        context.applicationContext.getSharedPreferences(
            "clean_and_rebuild_db",
            Context.MODE_PRIVATE
        ).edit().putBoolean("is_db_rebuilt", true).apply()
    }

    /**
     * An absent entry counts as enabled. If the entry holds a String, getBoolean throws
     * ClassCastException and the string is parsed instead: "TRUE" gives true because the match
     * ignores case, while "yes" or "1" give false.
     */
    override fun isEnabled(context: Context): Boolean {
        return try {
            getStoragePrefs(context).getBoolean("cyd_storage_isEnabled", true)
        } catch (e: ClassCastException) {
            (getStoragePrefs(context).getString("cyd_storage_isEnabled", "true") ?: "true").toBoolean()
        }
    }

    /**
     * Stays false until setOnboarded has been called at least once for this app's data.
     */
    override fun isOnboarded(context: Context): Boolean {
        return context.applicationContext.getSharedPreferences(
            "clean_and_rebuild_db",
            Context.MODE_PRIVATE
        ).getBoolean("is_db_rebuilt", false)
    }

    /**
     * Get the current list of incoming calls
     * @return the stored incoming call numbers, split on commas
     */
    internal fun getIncomingCalls(context: Context): List<String> {
        val prefs = getStoragePrefs(context)
        // Empty entries are dropped, so an absent or empty value gives an empty list, and any number
        // containing a comma splits into parts.
        return (prefs.getString("_engage_incoming_calls_", "") ?: "").split(",").filter { it.isNotEmpty() }
    }

    /**
     * Add a new incoming call
     * @param context - the app context
     * @param number - the incoming call number
     */
    internal fun addIncomingCall(context: Context, number: String) {
        val incomingLegs: List<String> = getIncomingCalls(context)
        // The duplicate check is an exact string match, so adding "555" twice stores it once and
        // only logs the second time.
        if (!incomingLegs.contains(number)) {
            val prefs = getStoragePrefs(context)
            // With nothing stored yet, the list is empty, so adding "555" stores "555".
            val newLegs = incomingLegs + number
            // Joining with commas produces the format getIncomingCalls splits, e.g. ["555", "777"]
            // is stored as "555,777".
            prefs.edit().putString("_engage_incoming_calls_", newLegs.joinToString(",")).apply()
        } else {
            L.v("Incoming call is already known")
        }
    }

    /**
     * Every call uses the application context, so the same "cyd_storage" file is returned
     * whichever Context the caller passes.
     */
    fun getStoragePrefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            "cyd_storage",
            Context.MODE_PRIVATE
        )
    }
}
