/*
 * Drives two screens through their layouts against the replacement server. The first test follows
 * the login screen from phone number through the texted code and the sign-up form, with its city
 * picked from a list dialog. It ends on Home with a realtime listener registered on the server.
 * The second test opens the FAQ tab with a stored session and Arabic as the language, then opens
 * an answer and goes back. waitFor only advances the main looper until a condition holds; it never
 * fails by itself, so each wait is followed by an assertion or by a step that needs its result.
 */
package com.bellavex.customer

import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.model.Token
import com.bellavex.customer.application.App
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.main.MainViewpagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.ReplacementServer
import java.time.Duration

/** Screens that rest on what their layouts give: the sign-up's pick-from-a-list city, the FAQ page's nav host. */
@RunWith(RobolectricTestRunner::class)
class SignUpAndFaqTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val server = ReplacementServer.start()

    /**
     * Starts the manifest's content providers, which the application's normal start would have
     * run.
     */
    init {
        startManifestProviders()
    }

    @Test
    fun aNewNumberSignsUpWithACityPickedFromTheListAndReachesHome() {
        // an installed package carries its signing certificate (the SMS app hash is made from it)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(ByteArray(64)))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Each form field is a compound view whose inner EditText has the id edt.
        fun field(id: Int) = login.findViewById<View>(id).findViewById<EditText>(R.id.edt)
        field(R.id.edt_phone_number).setText("501110001")
        login.findViewById<View>(R.id.btnNext).performClick()
        // The screen sends the typed nine digits with +971 in front, which is the number the
        // server holds a code for.
        val phone = "+971501110001"
        waitFor { server.lastCodeFor(phone) != null && login.findViewById<View?>(R.id.edtCode) != null }
        // Entering the code alone moves the screen on to the sign-up form; no button is pressed.
        login.findViewById<EditText>(R.id.edtCode).setText(server.lastCodeFor(phone))
        waitFor { login.findViewById<View?>(R.id.city_dropdown) != null }
        field(R.id.first_name_edt).setText("Ann")
        field(R.id.last_name_edt).setText("Lee")
        field(R.id.email_edt).setText("ann@example.com")
        // the city is not typed: a tap on the field lands on its cover, which opens the city list
        login.findViewById<View>(R.id.city_dropdown).findViewById<View>(R.id.view_click).apply { assertTrue(isShown) }.performClick()
        // The city list opens in a dialog, so it is searched in the latest dialog, not the
        // activity.
        val cities = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvVehicleValue)
        waitFor { cities.findViewHolderForAdapterPosition(0) != null }
        // The first city in the list is the one the field must then show.
        cities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Dubai", field(R.id.city_dropdown).text.toString())
        login.findViewById<View>(R.id.next_btn).performClick()
        // peek leaves the intent in the queue, so the next line can still take it.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals("Dubai", app.configurationPrefs.userInfo?.custCity)
        // signed in, the app listens on the realtime channel, where a new order's status reaches Home
        val customer = app.configurationPrefs.userInfo!!.custId!!
        // listening reads the server's realtime clients by reflection, looking for this account
        // subscribed to "order".
        waitFor { server.listening(customer) }
        assertTrue(server.listening(customer))
    }

    @Test
    fun anAnswerShowsInTheAppsLanguageAndBackReturnsToTheQuestions() {
        // Any token with an expiry one hour ahead lets MainActivity open as signed in.
        app.configurationPrefs.appToken = Token("token", "refresh", System.currentTimeMillis() + 3_600_000)
        app.configurationPrefs.language = "ar"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the FAQ page directly rather than by swiping the pager.
        main.onViewPagerFocus(MainViewpagerAdapter.Type.FAQ)
        val questions = { main.findViewById<RecyclerView?>(R.id.rvFaqQuestion) }
        waitFor { questions()?.findViewHolderForAdapterPosition(0) != null }
        questions()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The answer must be in Arabic, the language set in the prefs.
        waitFor { main.findViewById<TextView?>(R.id.tvFaqAnswer)?.text.toString() == "اختر غسيل السيارة ثم السيارة والعنوان والوقت." }
        main.onBackPressed()
        // Back removes the answer view from the hierarchy, so findViewById returns null.
        waitFor { main.findViewById<View?>(R.id.tvFaqAnswer) == null }
        assertTrue(questions()!!.isShown)
    }

    /**
     * 200 rounds of a 50 ms sleep and 50 ms of looper time; a false result after the last round is
     * left for the caller to assert.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            if (!done()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
    }
}
