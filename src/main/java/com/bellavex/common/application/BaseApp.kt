/*
 * Base application class that forces light mode, sends Engage SDK log messages to standard output,
 * creates the app's notification channel and installs the injected Analytics as the global
 * singleton. It counts started and stopped activities to track whether the app is in the
 * foreground, and ignores the stop and start caused by a configuration change. On entering the
 * foreground it either lets the subclass open socket channels, if an API token is stored, or
 * disconnects the socket manager. Once the last activity is destroyed for good, it disconnects the
 * socket.
 */
package com.bellavex.common.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.IEngageLoggingInterceptor
import com.bellavex.common.data.notify.AppNotificationManager
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.service.CommonAPIs
import com.segment.analytics.Analytics
import dagger.android.DaggerApplication
import javax.inject.Inject

abstract class BaseApp : DaggerApplication(), Application.ActivityLifecycleCallbacks,
        IEngageLoggingInterceptor {

    companion object {
        /**
         * Companion state shared by the whole process; only the lifecycle callbacks below change
         * it.
         */
        private var activityVisible: Boolean = false
        fun isAppVisibility(): Boolean {
            return activityVisible
        }
    }

    override fun onCreate() {
        // DaggerApplication injects the fields in super.onCreate, so it must run first; otherwise
        // the lateinit baseConfig and analytics read below would throw.
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        EngageApp.Settings.setLoggingInterceptor(this)
        registerActivityLifecycleCallbacks(this)
        AppNotificationManager.createNotificationChannel(
                this,
                baseConfig.getApplicationID(),
                baseConfig.getNotificationChannelName()
        )

        Analytics.setSingletonInstance(analytics)
    }

    /**
     * The level is ignored; every message is printed with the same prefix.
     */
    override fun intercept(message: String, level: Int) {
        println("engage.app $message")
    }

    private var activityReferences = 0
    private var isActivityChangingConfigurations = false

    override fun onActivityStarted(activity: Activity) {
        // Only the first start counts: A starts (1) and connects, then B starts (2) before A
        // stops, and nothing fires again.
        if (++activityReferences == 1 && !isActivityChangingConfigurations && !activityVisible) {
            activityVisible = true
            if (configurationPrefs.hasApiToken()) {
                socketOnChannels()
            } else {
                mSocketManager.disconnect()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Remembered so that the count briefly reaching 0 during a rotation does not mark the app
        // as hidden.
        isActivityChangingConfigurations = activity.isChangingConfigurations
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            activityVisible = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Disconnects only when no activity is started and this destroy is not a recreation.
        if (activityReferences == 0 && !activity.isChangingConfigurations) {
            mSocketManager.disconnect()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    @Inject
    lateinit var baseConfig: BaseConfig

    @Inject
    lateinit var mSocketManager: SocketManager

    @Inject
    lateinit var analytics: Analytics

    /**
     * Not injected here, so it stays null unless something else assigns it.
     */
    var commonService: CommonAPIs? = null

    @Inject
    lateinit var configurationPrefs: IConfigurationPrefs

    /**
     * Called on entering the foreground while an API token is stored.
     */
    abstract fun socketOnChannels()
}
