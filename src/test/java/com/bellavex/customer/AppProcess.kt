package com.bellavex.customer

import android.content.pm.PackageManager
import android.os.SystemClock
import com.google.firebase.provider.FirebaseInitProvider
import com.segment.analytics.Analytics
import io.branch.referral.Branch
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.EngageInitProvider
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowContextImpl
import replacement.server.ReplacementServer
import java.time.Instant

/**
 * Robolectric makes a new Application for every test in one process; on a device there is one per process.
 * The Segment client registers itself once per process, so that registry is cleared before each later test's App
 * (before the first App the client's class is not even loaded, and loading it needs the main looper). Branch's
 * session, also held once per process, is shut down the same way, so a later test's App starts its own. The clock
 * is set to the time of day before each App, as a phone's is.
 */
class AppProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // the backend is up before the app starts (and the JVM trusts its https side before any https call)
        ReplacementServer.start()
        installPhoneMedia()
        // a phone's clock reads the time of day, in Android's own code too (DateUtils.isToday); Robolectric's
        // starts at 100 ms after 1970 and moves only as its loopers are run on
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        if (appMade) {
            Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
            (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
            Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        }
        appMade = true
    }

    private companion object {
        var appMade = false
    }
}

/**
 * Android starts the manifest's providers with the process, before the first screen; Robolectric leaves that to the
 * host. Firebase's provider sets up its default app, then the SDK's provider the SDK (and its own Firebase app); their
 * state is process-wide, so they run once.
 */
fun startManifestProviders() {
    if (!EngageApp.isInitialized()) {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.bellavex.customer.firebaseinitprovider")
        Robolectric.setupContentProvider(EngageInitProvider::class.java, "com.bellavex.customer.engageinitprovider")
    }
}

/**
 * As on a device, the manifest's install-time (normal) permissions are granted; Robolectric grants none by itself.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class InstallTimePermissions : ShadowContextImpl() {
    @Implementation
    override fun checkPermission(permission: String, pid: Int, uid: Int): Int =
        if (permission in NORMAL) PackageManager.PERMISSION_GRANTED else super.checkPermission(permission, pid, uid)

    private companion object {
        val NORMAL = setOf(
            "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.RECEIVE_BOOT_COMPLETED"
        )
    }
}
