/*
 * Checks Firebase Remote Config for a newer app version and either shows a ForceUpdateDialog or
 * lets the app continue through the callback. Each call fetches fresh values and compares the
 * published version with the installed versionName. IConfigurationPrefs holds the last prompted
 * version and a skipped flag, so a declined optional update for the same version is not offered
 * again on later launches. The caller moves on only when the callback runs: at once when no prompt
 * is needed or the fetch fails, or later from the dialog's skip handler or cancel listener.
 */
package com.bellavex.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.firebase.ForceUpdateDialog
import android.net.Uri

class ForceUpdateManager {
    companion object {
        /**
         * Remote keys for the published version; initData reads the staff key when isStaffApp is
         * true and the other key otherwise.
         */
        const val FORCE_UPDATE_CURRENT_VERSION = "force_update_current_version"
        const val FORCE_UPDATE_CURRENT_VERSION_STAFF = "force_update_current_version_staff"

        /**
         * Remote keys for the dialog message, chosen by the activity's layout direction.
         */
        const val FORCE_UPDATE_TEXT_EN = "text_en"
        const val FORCE_UPDATE_TEXT_AR = "text_ar"
    }

    /**
     * Held as a field so the skip handler can dismiss the same dialog that is being built when the
     * handler is created.
     */
    var forceUpdateDialog: ForceUpdateDialog? = null

    /**
     * @param activity use current activity
     * @param packageName use BuildConfig.APPLICATION_ID
     * @param statusQuery remote config key of the force update status: 0 disables the dialog, 2 makes the update mandatory
     * @param prefs prefs object
     * @param isStaffApp reads the staff version key when true
     * @param callback used for navigation to next step
     */
    @Suppress("DEPRECATION")
    fun initData(
        activity: Activity,
        packageName: String,
        statusQuery: String,
        prefs: IConfigurationPrefs,
        isStaffApp: Boolean,
        callback: () -> Unit
    ) {
        // Its versionName is the installed version that the remote version is compared against.
        val info = activity.packageManager.getPackageInfo(packageName, 0)

        val configSettings = remoteConfigSettings {
            // A zero interval makes every call go to the server instead of reusing cached values.
            minimumFetchIntervalInSeconds = 0
            fetchTimeoutInSeconds = 60
        }

        val firebaseRemoteConfig = Firebase.remoteConfig(FirebaseApp.getInstance())

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The listener is tied to the activity, so Tasks removes it when that activity stops.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                val newVersion = firebaseRemoteConfig.getString(
                    if (isStaffApp) FORCE_UPDATE_CURRENT_VERSION_STAFF else
                        FORCE_UPDATE_CURRENT_VERSION
                )

                // A missing or non-numeric status becomes 0, which the condition below treats as
                // no prompt.
                val forceUpdate: Int = try {
                    firebaseRemoteConfig.getString(statusQuery).toInt()
                } catch (e: Throwable) {
                    0
                }

                Log.e(
                    "remoteConfig.fetch",
                    "$newVersion, $forceUpdate ${prefs.forceUpdateSkipped} " +
                            prefs.forceUpdateVersion
                )

                // A mandatory update can never be skipped
                val isSameVersionAndIsSkipped =
                    (forceUpdate != 2 && prefs.forceUpdateVersion.getDefault() == newVersion && prefs.forceUpdateSkipped)

                // A prompt needs a non-empty remote version that is strictly newer, for example
                // "2.1.0" against an installed "2.0.5". "2.1" against "2.1.0" gives no prompt,
                // because the part counts differ.
                if (newVersion.isNotEmpty() &&
                    compareToGetLargerVersion(newVersion, info.versionName) &&
                    forceUpdate != 0 &&
                    !isSameVersionAndIsSkipped
                ) {

                    // A different remote version clears the old skip, so skipping 2.0 does not
                    // hide the prompt for 2.1.
                    if (prefs.forceUpdateVersion.getDefault() != newVersion) prefs.forceUpdateSkipped = false
                    prefs.forceUpdateVersion = newVersion

                    // Left-to-right layouts get the English text and others the Arabic text.
                    val key = if (Utils.isLTR(activity))
                        FORCE_UPDATE_TEXT_EN
                    else
                        FORCE_UPDATE_TEXT_AR
                    val text = firebaseRemoteConfig.getString(key)

                    // The second argument marks the update as mandatory. In the first handler,
                    // true opens the store page and false closes the activity without running the
                    // callback.
                    forceUpdateDialog = ForceUpdateDialog(
                        activity,
                        forceUpdate == 2,
                        text.getDefault(),
                        { openAppLink ->
                            if (openAppLink) openAppInPlayStore(
                                activity,
                                info.packageName
                            ) else activity.finish()
                        },
                        {
                            // Saves the skip for the version just stored. The next launch with the
                            // same remote version then goes straight to the callback, unless the
                            // status has become mandatory.
                            prefs.forceUpdateSkipped = true
                            forceUpdateDialog?.dismiss()
                            callback()
                        }
                    ).also {
                        // Cancelling the dialog counts as a skip.
                        it.setOnCancelListener {
                            prefs.forceUpdateSkipped = true
                            callback()
                        }
                    }

                    forceUpdateDialog?.show()
                } else {
                    callback()
                }
            } else {
                // Without the remote settings there is nothing to ask for: the app goes on.
                callback()
            }
        }
    }

    /**
     * Returns true only when v1 is strictly newer than v2, comparing dot-separated numeric parts
     * from left to right. For "1.10" against "1.9", 10 > 9 gives true. Equal versions, different
     * part counts, or any non-numeric part such as "1.2-beta" give false.
     */
    private fun compareToGetLargerVersion(v1: String, v2: String): Boolean {
        val vals1 = v1.split(".")
        val vals2 = v2.split(".")
        if (vals1.size != vals2.size)
            return false
        var i = 0
        for (v1Part in vals1) {
            val val1 = v1Part.toIntOrNull()
            val val2 = vals2[i].toIntOrNull()
            if (val1 != null && val2 != null) {
                if (val1 > val2)
                    return true
                else if (val1 < val2)
                    return false
            } else {
                return false
            }
            i++
        }
        return false
    }

    /**
     * Opens the market: link first. If no activity can handle it, the same package opens as a Play
     * Store web URL.
     */
    private fun openAppInPlayStore(activity: Activity, appPackageName: String) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }
}
