/*
 * Decides where the app goes at launch. It waits for a Branch session to deliver a deep link and,
 * for Iterable links, resolves that link into its own deep link. Outside debug builds it runs a
 * force-update check, then updates the device language on the server and routes to the tutorial,
 * login or main screen after two seconds. A deep link skips that delay. The isStartedMainHandler
 * flag on the Branch manager is shared state that keeps the routing runnable from acting twice.
 */
package com.bellavex.customer.ui.splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.iterable.iterableapi.IterableApi
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.utils.ForceUpdateManager
import com.bellavex.common.utils.Utils
import com.bellavex.customer.BuildConfig
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity
import com.bellavex.customer.branchio.BranchIOManager
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.tutorial.TutorialActivity
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import org.json.JSONObject
import javax.inject.Inject

class SplashActivity : BaseActivity<SplashViewModel>() {
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var prefs: IConfigurationPrefs

    /**
     * Holds the Branch session builder and the isStartedMainHandler flag that both the runnable
     * and startHandler read.
     */
    private var branchManager: BranchIOManager = BranchIOManager()
    /**
     * Main-looper handler, so the delayed runnable runs on the UI thread; onDestroy removes any
     * pending post.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Routes to the tutorial, login or main screen; runs only once per session
    private val runnable = Runnable {
        // The flag is set before navigating, so the delayed post and a direct run from
        // startHandler cannot both start a screen.
        if (!branchManager.isStartedMainHandler) {
            branchManager.isStartedMainHandler = true
            // Without a refresh token the stored data is cleared; the argument is true for a
            // returning user and false for a first user.
            if (!configurationPrefs.hasRefreshTokenInfo()) {
                clearPrefsData(!appPrefs.isFirstUser())
            }
            // Order matters: a first user with no refresh token goes to TutorialActivity, not
            // LoginActivity.
            val clazz: Class<*> = when {
                appPrefs.isFirstUser() -> TutorialActivity::class.java
                !configurationPrefs.hasRefreshTokenInfo() -> LoginActivity::class.java
                else -> MainActivity::class.java
            }
            startActivity(Intent(this, clazz))
            finish()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The incoming intent passes through the Branch manager before the builder is set up, and
        // the result replaces the activity intent that onStart later reads.
        intent = branchManager.forceNewSession(intent)
        // The callback receives Branch's deep link, which may be null, and starts the whole
        // routing chain.
        branchManager.initBuilder(this) { handleIntent(intent, it) }
    }

    private fun handleRemoteConfig(deepLink: String?) {
        // Debug builds skip the force-update check and go straight to startHandler.
        if (BuildConfig.BUILD_TYPE != "debug") {
            // In other builds startHandler is reached only through this callback, so routing waits
            // for the force-update check.
            ForceUpdateManager().also {
                it.initData(
                    this,
                    packageName,
                    "force_update_required",
                    prefs,
                    false,
                    callback = { startHandler(deepLink) }
                )
            }
        } else {
            startHandler(deepLink)
        }
    }

    override fun onStart() {
        super.onStart()
        // Branch is initialised on each start with the current intent data; its result arrives in
        // the callback set up in onCreate.
        branchManager.builder.withData(this.intent?.data).init()
    }

    private fun startHandler(deepLink: String?) {
        // Routing has already happened here: a later deep link for a returning user with an API
        // token opens MainActivity again on top.
        if (branchManager.isStartedMainHandler) {
            if (!deepLink.isNullOrEmpty() && !appPrefs.isFirstUser()) {
                if (prefs.hasApiToken()) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
            }
        } else {
            if (!deepLink.isNullOrEmpty()) {
                // Before routing, a deep link cancels the pending delay and routes at once instead
                // of waiting two seconds.
                handler.removeCallbacks(runnable)
                runnable.run()
            }
        }

        // This runs on every call, after the branches above. The Boolean result is ignored, so the
        // version code, locale and two-second post happen whether the server call succeeded or
        // failed. If routing already ran, the posted runnable does nothing.
        viewModel.changeLanguage {
            prefs.lastVersionCode = BuildConfig.VERSION_CODE.toString()
            val language = prefs.language
            Utils.setLocale(language, resources, baseContext)

            analyticsAppLaunched()
            handler.postDelayed(runnable, 2000L)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A new intent replaces the stored one and Branch is re-initialised, so the new link data
        // is read again.
        this.intent = branchManager.forceNewSession(intent)
        branchManager.builder.reInit()
    }

    override fun onDestroy() {
        // Stops a pending delayed route from starting a screen after the activity is gone.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    private fun handleIntent(intent: Intent, deepLink: String?) {
        // Only view intents whose host is the Iterable link domain are resolved through Iterable;
        // all other intents use the Branch deep link as it is.
        if (Intent.ACTION_VIEW == intent.action && intent.data?.host == getString(R.string.iterable_link_domain)) {
            val url = intent.dataString
            if (url != null) {
                IterableApi.getAndTrackDeeplink(
                    url,
                ) {
                    // If the resolved link is empty, has no query, or fails to parse,
                    // handleRemoteConfig is called with no deep link.
                    val customDeepLink = runCatching {
                        if (!it.isNullOrEmpty() && it.contains("?")) {
                            // For a resolved link ending in ?a=1&b=2, the text after the first '?'
                            // (a=1&b=2) is turned into JSON. It is then handed to the shared
                            // deeplink handler, whose return value becomes the deep link.
                            val queryString = getDefault(it.substringAfter("?"))

                            val bundle = JSONObject(Utils.paramJson(queryString))
                            com.bellavex.customer.utils.Utils.handleDeeplinkJsonObject(
                                bundle,
                                null,
                                appPrefs
                            )
                        } else {
                            null
                        }
                    }.getOrNull()
                    handleRemoteConfig(customDeepLink)
                }
            }
        } else {
            handleRemoteConfig(deepLink)
        }
    }

    private fun analyticsAppLaunched() {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork needs API 23 (M), so older devices get null and no wifi value is sent.
        val network = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> null
            else -> connectivityManager.activeNetwork
        }

        // Reports one App Launched event with the app version, OS version, SDK level, carrier
        // names and wifi state.
        analytics.track("App Launched", Properties().apply {
            putValue("app_version", BuildConfig.VERSION_CODE.toString())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                putValue("os_version", Build.VERSION.RELEASE)
            }
            putValue("sdk_version", Build.VERSION.SDK_INT.toString())
            putValue("network_carrier", telephonyManager.simOperatorName)
            putValue("network_type", telephonyManager.networkOperatorName)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                // The value is null when the network's capabilities can't be read.
                putValue(
                    "connected_to_wifi",
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                )
            }
        })

        identifyUser(prefs, analytics)
    }
}
