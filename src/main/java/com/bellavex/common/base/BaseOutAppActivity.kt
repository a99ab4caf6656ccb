/*
 * Routes a launch from a push notification to the subclass. handlePush reads a type and a data
 * string from the launching intent, then checks BaseApp.isAppVisibility(). If the app is visible,
 * it clears any push stored in configurationPrefs and passes type and data to onVisiblePush(true,
 * ...). Otherwise it stores them as a PushNotification and calls onVisiblePush(false).
 * configurationPrefs is injected, so handlePush must only run after injection.
 */
package com.bellavex.common.base

import com.bellavex.common.application.BaseApp
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.model.PushNotification
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseOutAppActivity : DaggerAppCompatActivity() {


    @Inject
    lateinit var configurationPrefs: IConfigurationPrefs

    companion object {
        const val OUT_APP_NOTIFICATION_TYPE = "out_app_notification_type"
        const val OUT_APP_NOTIFICATION_DATA = "out_app_notification_data"
    }

    abstract fun onVisiblePush(
        isAppVisibility: Boolean,
        type: String? = null,
        data: String? = null
    )

    protected fun handlePush() {
        val data = intent.getStringExtra(OUT_APP_NOTIFICATION_DATA)
        // A missing type becomes "" while a missing data stays null, so a visible push always
        // reaches onVisiblePush with a non-null type.
        val type = intent?.getStringExtra(OUT_APP_NOTIFICATION_TYPE) ?: ""
        when {
            BaseApp.isAppVisibility() -> {
                // The push is delivered directly here, so any stored one is dropped and cannot be
                // handled a second time.
                configurationPrefs.pushNotification = null
                onVisiblePush(true, type, data)
            }
            else -> {
                // App not visible: keep the push so it can be handled later
                configurationPrefs.pushNotification =
                    PushNotification(
                        type,
                        data,
                        type,
                        data
                    )
                onVisiblePush(false)
            }
        }
    }
}
