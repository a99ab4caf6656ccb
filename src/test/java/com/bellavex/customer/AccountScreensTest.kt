/*
 * Robolectric tests that start the account and information screens the way Android starts them,
 * click through them, and check both the screen and the replacement server's state. Each follow-on
 * screen is built from the intent its caller recorded, so its extras are the ones the app really
 * passed. `until` alternates real sleeps, which let the app's network threads answer, with
 * advancing the main looper, which lets those answers reach the UI. `signedIn` writes one account
 * into the server's state and the matching token and customer into the app's prefs, so the app's
 * requests are accepted. Tests change the shared server state only while holding its lock.
 */
package com.bellavex.customer

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.base.FullScreenVideoActivity
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.service.ViewVideoActivity
import com.bellavex.common.feature.raffledraw.RaffleDrawActivity
import com.bellavex.common.feature.web.WebViewActivity
import com.bellavex.common.model.Country
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Token
import com.bellavex.customer.application.App
import com.bellavex.customer.ui.chat.ChatMessageActivity
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.main.MainViewpagerAdapter
import com.bellavex.customer.ui.promotions.PromotionsActivity
import com.bellavex.customer.ui.splash.SplashActivity
import com.bellavex.customer.ui.tutorial.TutorialActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.Account
import replacement.server.ReplacementServer
import replacement.server.Session
import replacement.server.gson
import java.time.Duration

/** The account and information screens, each started as Android starts it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * The manifest's application as built for this test; the cast throws if it is not App.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The tests read and change this server's state only inside synchronized(server.state).
     */
    private val server = ReplacementServer.start()

    init {
        // JUnit makes a new instance for each test, so this runs before every test, but
        // startManifestProviders skips itself once the SDK is initialized.
        startManifestProviders()
    }

    /**
     * setup() takes the activity through create, start and resume. The default intent is a plain
     * explicit one for cls; passing a recorded intent keeps the extras the app set.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Lets the main looper and the app's network threads run until [done] (5 s at most). */
    private fun until(done: () -> Boolean) = repeat(100) {
        // Once done() is true, the remaining rounds do nothing. After 100 rounds it gives up
        // without failing, so each caller asserts its condition afterwards.
        if (!done()) {
            // Real time for the background threads to get the server's reply.
            Thread.sleep(50)
            // Runs whatever main-looper work falls due within the next 50 ms of Robolectric's
            // clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** A customer the server knows, signed in on this device. */
    private fun signedIn(): Account = synchronized(server.state) {
        // A nanoTime id and a random 8-digit number give each test its own customer.
        val account = Account("acc-" + System.nanoTime(), "+9715" + (10000000..99999999).random())
        // The account is indexed both by id and by phone, the two ways the server looks it up.
        server.state.accounts[account.id] = account
        server.state.byPhone[account.phone] = account
        // The session is keyed by the bearer token string and expires one hour (3_600_000 ms)
        // ahead.
        server.state.sessions["token-" + account.id] = Session(account.id, System.currentTimeMillis() + 3_600_000, "refresh")
        // The app stores the same token, so its requests match the session above.
        app.configurationPrefs.appToken = Token("token-" + account.id, "refresh", System.currentTimeMillis() + 3_600_000)
        // The cached user is the server's own customer JSON, parsed with the server's gson into
        // the app's model.
        app.configurationPrefs.userInfo = gson.fromJson(account.customer(), Customer::class.java)
        account
    }

    /**
     * Searches only the rows laid out now. generateSequence walks each row breadth-first: every
     * level is the children of the previous level's ViewGroups, and the walk ends at the first
     * empty level. first throws NoSuchElementException when no row holds a TextView with exactly
     * this text.
     */
    private fun RecyclerView.row(text: String): View = (0 until childCount).map { getChildAt(it) }.first { row ->
        generateSequence(listOf(row)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().any { it is TextView && it.text.toString() == text }
    }

    @Test
    fun arabicFromTheTutorialRestartsItWithArabicStrings() {
        val tutorial = open(TutorialActivity::class.java)
        // The tutorial's Arabic choice stores the language and starts the screen again.
        tutorial.findViewById<View>(R.id.tv_arabic).performClick()
        // peek leaves the intent in place so the next lines can still read it.
        until { shadowOf(tutorial).peekNextStartedActivity() != null }
        assertEquals("ar", app.configurationPrefs.language)
        // nextStartedActivity consumes the recorded intent; reopening from it gives a fresh
        // activity that reads the new language.
        val again = open(TutorialActivity::class.java, shadowOf(tutorial).nextStartedActivity)
        assertEquals("أهلاً بك", again.findViewById<TextView>(R.id.tv_welcome).text.toString())
    }

    @Test
    fun arabicFromTheMenuRebuildsHomeAndTheMenuInArabicRightToLeft() {
        signedIn()
        val main = open(MainActivity::class.java)
        // Opens the menu directly, as the menu button would.
        main.showMenuDialog()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ar).performClick()
        until { shadowOf(main).peekNextStartedActivity() != null }
        val again = open(MainActivity::class.java, shadowOf(main).nextStartedActivity)
        // The home content can be built after setup, so the test waits for the button to exist.
        until { again.findViewById<TextView>(R.id.btn_order_now) != null }
        assertEquals("اطلب الآن", again.findViewById<TextView>(R.id.btn_order_now).text.toString())
        // Arabic switches the whole configuration to right-to-left, not only the strings.
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.resources.configuration.layoutDirection)
        again.showMenuDialog()
        // The log-out row's label is its first child.
        val logOut = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.ln_logout).getChildAt(0)
        assertEquals("تسجيل الخروج", (logOut as TextView).text.toString())
    }

    @Test
    fun theLoginScreenOffersThePreviousUserAndTheDiallingCountries() {
        // One remembered previous user, which the login screen offers in a dialog as soon as it
        // opens.
        app.configurationPrefs.lastUserInfos = arrayListOf(Customer(custId = "c1", custMobile = "+966501234567",
            phoneNoCode = "501234567", country = Country(country = "Saudi Arabia", abbreviation = "SA", dialCode = "+966")))
        val login = open(LoginActivity::class.java)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Choosing the remembered number fills in both its country code and its phone number.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_phone_number).getChildAt(0).performClick()
        // Next is enabled only once the filled number is accepted.
        until { login.findViewById<View>(R.id.btnNext).isEnabled }
        assertEquals("+966", login.findViewById<TextView>(R.id.tvCountryCode).text.toString())
        assertTrue(login.findViewById<View>(R.id.btnNext).isEnabled)

        login.findViewById<View>(R.id.tvCountryCode).performClick()
        // The elvis operator binds tighter than the comparison, so a missing dialog or list counts
        // as 0 rows.
        until { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvVehicleValue)?.childCount ?: 0 > 0 }
        // row() searches only laid-out rows, so the Oman entry has to be near the top of the list.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvVehicleValue).row("Oman").performClick()
        // Runs the click's posted work so the code view is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+968", login.findViewById<TextView>(R.id.tvCountryCode).text.toString())
    }

    @Test
    fun logOutTellsTheServerClearsTheSessionAndOpensLogin() {
        val account = signedIn()
        val main = open(MainActivity::class.java)
        // logout() only asks for confirmation; nothing is sent until the confirm button is
        // clicked.
        main.logout()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        until { main.isFinishing }
        // The server dropped the session whose key is this account's token.
        assertFalse(server.state.sessions.containsKey("token-" + account.id))
        assertFalse(app.configurationPrefs.hasRefreshTokenInfo())
        // The finished main screen's last start is the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun inviteFriendsCopiesAndSharesTheCustomersCode() {
        // The invite code the server gave this account, which the invite page must show.
        val code = signedIn().profile.get("inv_code").asString
        val main = open(MainActivity::class.java)
        // Selects the invite page as swiping to it would; its content loads afterwards.
        main.onViewPagerFocus(MainViewpagerAdapter.Type.INVITE)
        until { main.findViewById<TextView>(R.id.tvCode)?.text?.toString() == code }
        main.findViewById<View>(R.id.btnCopy).performClick()
        // Copy puts the code as the first item of the system clipboard.
        assertEquals(code, (app.getSystemService(ClipboardManager::class.java)).primaryClip?.getItemAt(0)?.text)
        main.findViewById<View>(R.id.btnInvite).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share chooser wraps the real send intent, which carries the code as its text.
        assertEquals(code, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun promotionsListTheServersOffersAndOpenTheirPage() {
        val promotions = open(PromotionsActivity::class.java)
        val list = promotions.findViewById<RecyclerView>(R.id.rvPromotions)
        // The promotions come from the server, so the list fills only after its answer.
        until { list.childCount > 0 }
        list.row("Welcome offer").performClick()
        // The promotion's row opens the web screen, passing the page's address in its extra.
        val page = shadowOf(promotions).nextStartedActivity
        assertEquals("http://203.0.113.10:5000/pages/welcome", page.getStringExtra(WebViewActivity.KEY_PASS_URL))
        val web = open(WebViewActivity::class.java, page)
        // The web screen loads exactly the address it was given.
        assertEquals(page.getStringExtra(WebViewActivity.KEY_PASS_URL), shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun chatSendsATypedMessageAndIgnoresABlankOne() {
        val chat = open(ChatMessageActivity::class.java)
        // Lets the screen load the messages it starts with.
        shadowOf(Looper.getMainLooper()).idle()
        // Flattens every message group into one list of texts; `!!` fails if no messages have been
        // posted yet.
        val messages = { chat.viewModel.messages.value!!.flatMap { it.messages }.map { it.message } }
        val before = messages()
        val field = chat.findViewById<TextView>(R.id.message_edt)
        // Whitespace only, which must not be sent.
        field.text = "   "
        chat.findViewById<View>(R.id.send_message_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, messages())
        field.text = "See you at ten"
        chat.findViewById<View>(R.id.send_message_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The typed message is added after all the earlier ones.
        assertEquals(before + "See you at ten", messages())
    }

    @Test
    fun theRaffleDrawIsInjectedAndShowsItsDraws() {
        val raffle = open(RaffleDrawActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // The raffle list is filled from injected data, so its adapter already holds its three
        // draws.
        assertEquals(3, raffle.findViewById<RecyclerView>(com.bellavex.common.R.id.rv_rafle_draw).adapter?.itemCount)
    }

    @Test
    fun theUpdatePromptShowsWhenTheConfiguredVersionIsAboveTheApps() {
        // The splash reads this property as the configured current version, and the test needs it
        // to be above the app's own version.
        System.setProperty("remote_config.force_update_current_version", "24.2.0")
        try {
            open(SplashActivity::class.java)
            until { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals("A new version of the app is ready.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_desc).text.toString())
        } finally {
            // Cleared even on failure, so later tests in the same JVM do not see an update prompt.
            System.clearProperty("remote_config.force_update_current_version")
        }
    }

    @Test
    fun theInboxPagesTheServersNotificationsAndOpensOneAsRead() {
        val account = signedIn()
        synchronized(server.state) {
            // Fifteen plain notifications, then one with a call to action from the server's
            // catalogue, 16 in all.
            repeat(15) { server.state.notify(account, "Order update", "Update $it") }
            server.state.notify(account, "Welcome", "10% off", action = server.state.catalogue("welcome_notifications").last())
        }
        val main = open(MainActivity::class.java)
        main.onViewPagerFocus(MainViewpagerAdapter.Type.NOTIFICATIONS)
        val list = main.findViewById<RecyclerView>(R.id.notification_list)
        // The first page holds 15, one fewer than the server has.
        until { list.adapter?.itemCount == 15 }
        // The badge counts all 16 unread notifications and shows anything above 9 as "9+".
        assertEquals("9+", main.findViewById<TextView>(R.id.tv_notification).text.toString())
        // Scrolling to the last loaded row asks for the next page.
        list.smoothScrollToPosition(14)
        until { list.adapter?.itemCount == 16 }
        assertEquals(16, list.adapter?.itemCount)
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The first row is the notification with the call to action, whose details show its
        // button.
        list.getChildAt(0).performClick()
        until { main.findViewById<TextView>(R.id.btnOrderNow) != null }
        // the details of the tapped notification, with its call to action
        assertEquals("Book now", main.findViewById<TextView>(R.id.btnOrderNow).text.toString())
        main.findViewById<View>(R.id.btnOrderNow).performClick()
        // the booking opens at the notification's category (ids as the category list has them) with its promo code
        val booking = Robolectric.buildActivity(BookOrderActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        assertEquals(listOf(false, "WELCOME10"), listOf(booking.get().isFinishing, booking.get().viewModel.promo))
        // closed again, so its requests end with it and do not answer into the next test
        booking.pause().stop().destroy()
        // back from the details returns to the list
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, main.findViewById<View>(R.id.btnOrderNow))
        // Counts the server's notifications for this account that are marked read.
        val read = { account.notifications.count { it.get("read").asInt == 1 } }
        until { read() == 1 }
        assertEquals(1, read())
        // the badge is down by one for the one read, though the list and its details both mark it read
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The page's unread total must match the server's count of unread notifications.
        assertEquals(account.notifications.count { it.get("read").asInt == 0 }, main.viewModel.totalNotification.value)
    }

    @Test
    fun videosPlayTheFileTheServerServes() {
        val url = "http://203.0.113.10:5000/uploads/sample-video"
        // The service video screen gets the file's address in its extra.
        val service = open(ViewVideoActivity::class.java, Intent(app, ViewVideoActivity::class.java).putExtra(ViewVideoActivity.URL_VIDEO, url))
        val video = service.findViewById<android.widget.VideoView>(com.bellavex.common.R.id.fullScreenVideoView)
        showSurfaces(listOf(video))
        // The VideoView plays only once it has a surface and the server has served the file.
        until { video.isPlaying }
        assertTrue(video.isPlaying)
        val plan = open(FullScreenVideoActivity::class.java, FullScreenVideoActivity.newIntent(service, url, 0))
        val player = plan.findViewById<PlayerView>(com.bellavex.common.R.id.viewVideo).player!!
        // ENDED counts too, in case a short file has already played through.
        until { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }
        // A positive duration shows the player read real media from the server.
        assertTrue(player.duration > 0)
    }
}
