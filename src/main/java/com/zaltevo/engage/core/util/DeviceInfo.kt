package com.zaltevo.engage.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager

/**
 * Device state read for telemetry and for requests; null means the state can't be known on this
 * device.
 */
object DeviceInfo {
    fun isDozeMode(context: Context): Boolean? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager? ?: return null
        return pm.isDeviceIdleMode
    }

    fun isBatterySaverOn(context: Context): Boolean? {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager? ?: return null
        return pm.isPowerSaveMode
    }

    fun isDataSaverOn(context: Context): Boolean? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return null
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return null
        return cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }

    fun isOnline(context: Context): Boolean? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return null
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected ?: false
    }

    /**
     * Battery charge in percent.
     */
    fun getBatteryLevel(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager? ?: return -1
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun getDpi(context: Context): Int = context.resources.displayMetrics.densityDpi

    /**
     * A boolean system property (e.g. set with adb shell setprop), or the default when it is unset
     * or can't be read.
     */
    fun getBooleanProperty(key: String, default: Boolean): Boolean {
        return try {
            val spClass = Class.forName("android.os.SystemProperties")
            val method = spClass.getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
            method.invoke(null, key, default) as Boolean
        } catch (t: Throwable) {
            default
        }
    }
}
