/*
 * Base class for the customer app's activities. On an authentication failure it wipes stored
 * preferences except a small kept set, cancels notifications, broadcasts a logged-out event and
 * restarts the app at the login screen in a fresh task. On every resume it checks the stored
 * language against the current resources' locale and re-applies it when they differ.
 */
package com.bellavex.customer.base

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.base.viewmodel.ITemplateViewModel
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.utils.AppPrefs
import javax.inject.Inject
import timber.log.Timber

abstract class BaseActivity<T : ITemplateViewModel> : TemplateActivity<T>() {
    @Inject
    lateinit var appPrefs: AppPrefs
    /**
     * Local state is reset first, by clearing preferences and cancelling notifications. Only then
     * is the logout event sent and login started. CLEAR_TASK combined with NEW_TASK discards the
     * whole back stack, so Back cannot return to screens from the signed-in session.
     */
    override fun onAuthenticationHandler() {
        clearPrefsData(true)
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
        RxEvent.send(SystemEvent.LoginEvent(false, null))
        val intent = Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        finish()
    }
    /**
     * Snapshots six configuration values, clears the store, then writes the same values back, so
     * clear() drops everything else. For example, the chosen language and the skipped force-update
     * version survive a logout. When needSaveFirstUser is true, appPrefs.saveFirstUser() runs
     * after the restore.
     */
    fun clearPrefsData(needSaveFirstUser: Boolean) {
        val latestVerifyPhone = configurationPrefs.latestVerifyPhone
        val lastUserInfos = configurationPrefs.lastUserInfos
        val language = configurationPrefs.language
        val lastVersionCode = configurationPrefs.lastVersionCode
        val forceUpdateVersion = configurationPrefs.forceUpdateVersion
        val forceUpdateSkipped = configurationPrefs.forceUpdateSkipped

        //cache last version first
        configurationPrefs.lastVersionCode = lastVersionCode

        configurationPrefs.clear()

        configurationPrefs.latestVerifyPhone = latestVerifyPhone
        configurationPrefs.lastUserInfos = lastUserInfos
        configurationPrefs.language = language
        configurationPrefs.lastVersionCode = lastVersionCode
        configurationPrefs.forceUpdateVersion = forceUpdateVersion
        configurationPrefs.forceUpdateSkipped = forceUpdateSkipped
        if (needSaveFirstUser) appPrefs.saveFirstUser()
    }

    /**
     * A "login" page type opens sign-up on LoginActivity. Every other type, including null, falls
     * through to the parent handler.
     */
    override fun onStartSpecialPage(type: String?, value: Any?) {
        when (type) {
            "login" -> LoginActivity.startSignUp(this)
            else -> super.onStartSpecialPage(type, value)
        }
    }
    override fun onPause() {
        super.onPause()
        // Drops focus on pause, so a focused field does not keep focus while the screen is in the
        // background.
        currentFocus?.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        Timber.e("configurationPrefs.language||" + configurationPrefs.language)
        // Up to API 24 the configuration exposes a single deprecated locale. Later versions read
        // the first entry of the locale list. Both branches only touch resources when the language
        // codes differ.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            if (configurationPrefs.language != resources.configuration.locale.language) {
                Timber.e(configurationPrefs.language + "  locale  " + resources.configuration.locale.language)
                Utils.updateResourcesLegacy(
                    configurationPrefs.language,
                    baseContext
                )
            }
        } else {
            if (configurationPrefs.language != resources.configuration.locales[0].language) {
                Timber.e(configurationPrefs.language + "  locales  " + resources.configuration.locales[0].language)
                Utils.setLocale(configurationPrefs.language, resources, baseContext)
            }
        }
    }
}
