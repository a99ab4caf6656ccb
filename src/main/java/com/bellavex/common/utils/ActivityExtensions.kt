/*
 * Provides Activity extensions that let a screen appear over the lock screen and wake the display,
 * and that undo this later. API 27 and newer use the Activity setters, while older versions toggle
 * window flags.
 */
package com.bellavex.common.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.view.WindowManager

@Suppress("DEPRECATION")
fun Activity.turnScreenOnAndKeyguardOff() {
    if (SDK_INT >= 27) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
    } else {
        window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    with (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager) {
        if (SDK_INT >= 26) {
            // Only API 26 and newer ask the system to dismiss the keyguard. With a null callback,
            // the outcome is not reported back.
            requestDismissKeyguard(this@turnScreenOnAndKeyguardOff, null)
        }
    }
}

@Suppress("DEPRECATION")
fun Activity.turnScreenOffAndKeyguardOn() {
    // This only resets the two lock-screen settings and never re-locks the keyguard. On older
    // versions it clears the same four flags that were added, including keep-screen-on.
    if (SDK_INT >= 27) {
        setShowWhenLocked(false)
        setTurnScreenOn(false)
    } else {
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
