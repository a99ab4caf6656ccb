/*
 * Robolectric tests of the app's start: the manifest's Application, then the splash launcher and
 * the screen it routes to. `routed` builds a splash screen and polls for the intent it starts,
 * after its language sync and its own wait. Which screen it picks follows the prefs: the first run
 * goes to the tutorial, a saved first user without a token goes to login, and a valid token goes
 * to main.
 */
package com.bellavex.customer

import android.content.Intent
import android.os.Looper
import com.bellavex.common.model.Token
import com.bellavex.customer.application.App
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.splash.SplashActivity
import com.bellavex.customer.ui.tutorial.TutorialActivity
import com.bellavex.customer.utils.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import java.time.Duration

/**
 * The start as Android does it: the manifest's Application, then the launcher, which routes after its splash.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The manifest's application; the cast throws if it is not App.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    init {
        // The backend is running before the providers and the screens make their first calls.
        ReplacementServer.start()
        startManifestProviders()
    }

    @Test
    fun theManifestsAppIsInjectedAndTheLauncherOpens() {
        // lateinit fields: reading one that Dagger did not set throws
        listOf(app.baseConfig, app.mSocketManager, app.analytics, app.configurationPrefs).forEach { assertNotNull(it) }
        // The injected config reports this build's application id.
        assertEquals(BuildConfig.APPLICATION_ID, app.baseConfig.getApplicationID())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(splash.isFinishing)
        // Right after setup the splash has not routed yet, so nothing has been started.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aFirstRunOpensTheTutorial() {
        val tutorial = routed()
        assertEquals(TutorialActivity::class.java.name, tutorial.component?.className)
        // a server without tutorial entries leaves the pages on their placeholders
        val state = ReplacementServer.start().state
        // remove returns the entries it took out, so the finally block can put the same entries
        // back.
        val entries = synchronized(state) { state.data.remove("tutorial") }
        try {
            val screen = Robolectric.buildActivity(TutorialActivity::class.java, tutorial).setup().get()
            // Up to 100 rounds; the value stays null until the server has answered.
            repeat(100) {
                if (screen.viewModel.tutorials.value == null) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                }
            }
            // A server with no tutorial data gives an empty list, not a missing one.
            assertEquals(emptyList<Any>(), screen.viewModel.tutorials.value?.data)
        } finally {
            // Restored inside the lock, so later tests in the same run see the tutorial entries
            // again.
            synchronized(state) { state.data.add("tutorial", entries) }
        }
    }

    @Test
    fun withoutATokenLoginOpensAndWithOneMain() {
        // Marks the first run as done, so the route skips the tutorial.
        AppPrefs(app).saveFirstUser()
        assertEquals(LoginActivity::class.java.name, routed().component?.className)
        // A token valid for another hour sends the same splash to main.
        app.configurationPrefs.appToken = Token("token", "refresh", System.currentTimeMillis() + 3_600_000)
        assertEquals(MainActivity::class.java.name, routed().component?.className)
    }

    /** The splash waits for the language sync (background threads, answered on the main looper), then 2 s. */
    private fun routed(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 200 rounds give the splash's 2 s of looper time with room to spare for the language
        // sync's real network time.
        repeat(200) {
            if (shadowOf(splash).peekNextStartedActivity() == null) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        // Consumes the recorded intent, so a second call on the same splash would not see it.
        return shadowOf(splash).nextStartedActivity
    }
}
