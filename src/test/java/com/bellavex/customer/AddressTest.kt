/*
 * Robolectric tests of the map's address screen, in both its booking-confirmation mode and its
 * saved-address management mode. `signIn` registers a new customer through the server's own API
 * with OkHttp (login, verify the texted code, sign up) and stores the returned token, so the
 * screens and the `server` helper both act as that customer. `choose`, `confirmOnDialog` and
 * `addHere` build on each other: search and pick a place, wait for its area, then confirm it in
 * the details dialog and, when saving, close the success message. This file's `until` fails the
 * test after 400 rounds instead of returning quietly.
 */
package com.bellavex.customer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.address.AddressDetailsDialog
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.Token
import com.bellavex.customer.application.App
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.ReplacementServer
import java.time.Duration

/**
 * The map's address screen against the replacement server: places are found by the search box (Google's text
 * search, answered by the server) and named by the host's geocoder (the server's areas and streets).
 */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    /**
     * The manifest's application for this test; the cast throws if it is not App.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    init {
        // Starts Firebase and the SDK before any screen, as the device would.
        startManifestProviders()
    }

    @Test
    fun aSearchedPlaceIsConfirmedForTheBookingAndOneOutsideTheAreasIsRefused() {
        // A phone number of its own, so the second test's addresses never mix with this one's.
        signIn("+971500000601")
        // A bare activity is the caller, so the intent it starts can be read from its shadow.
        val booking = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Asks for a location to confirm for a booking, starting from an empty address with one
        // service slug.
        AddressActivity.startConfirmLocation(booking, Address(), arrayListOf("wash-exterior"), "11")
        val screen = Robolectric.buildActivity(AddressActivity::class.java, shadowOf(booking).nextStartedActivity).setup().get()

        screen.choose("Date Palm", "Oasis Fields")
        // The refusal comes from the server after confirming, in a message dialog over the details
        // dialog.
        screen.confirmOnDialog()
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.text == "We do not serve this location yet" }
        // A refused place keeps the screen open so another can be chosen.
        assertFalse(screen.isFinishing)

        ShadowDialog.getLatestDialog().dismiss()
        // Both the message and the details dialog have to close before a new search can run.
        screen.dialog()!!.dismiss()
        until { screen.dialog() == null }
        screen.choose("Pearl", "Creekside")
        screen.confirmOnDialog()
        // An accepted place finishes the screen with its result.
        until { screen.isFinishing }
        // The result carries the area that the chosen place falls in.
        assertEquals("Dubai", shadowOf(screen).resultIntent.getParcelableExtra<Area>(AddressActivity.AREA_DATA)?.areaName)
    }

    @Test
    fun savedAddressesAreAddedMadeDefaultAndDeleted() {
        signIn("+971500000602")
        // Each manage call opens a new management screen, as coming back from Home would.
        manage { addHere("Coral", "Palm Gardens") }
        manage { row("Coral Avenue, Dubai").performClick(); addHere("Seafront", "Corniche Park") }
        // Picking the second saved address and continuing makes it the default.
        manage { row("Seafront Road, Abu Dhabi").performClick(); findViewById<View>(R.id.btn_continue).performClick() }
        // The server's list, mapping each description to its default flag, shows the new default
        // and the old one cleared.
        assertEquals(mapOf("Coral Avenue, Dubai" to false, "Seafront Road, Abu Dhabi" to true),
            server("GET", "address")["data"].asJsonObject["data"].asJsonArray.associate { it.asJsonObject.let { a -> a["description"].asString to a["is_default"].asBoolean } })
        manage {
            row("Coral Avenue, Dubai").findViewById<View>(R.id.edit_layout).performClick()
            until { dialog() != null }
            // Delete lives in the details dialog that opens from a row's edit area.
            dialog()!!.requireView().findViewById<View>(R.id.btn_delete).performClick()
            tapOnLatestDialog(R.id.tvConfirm)
            // First the confirmation, then the success message.
            tapOnLatestDialog(R.id.yes_button)
        }
        // The app's cached list follows the deletion too, not only the server.
        assertEquals(listOf("Seafront Road, Abu Dhabi"), app.configurationPrefs.addresses!!.map { it.description })
    }

    /** The address screen as Home's address label opens it, until [steps] are done and it is finished or idle. */
    private fun manage(steps: AddressActivity.() -> Unit) {
        // Management mode is chosen by the type extra, as the address label on Home sends it.
        val intent = Intent(app, AddressActivity::class.java).putExtra("address_type", AddressActivity.Type.USER_ADDRESS_MANAGEMENT.value)
        Robolectric.buildActivity(AddressActivity::class.java, intent).setup().get().apply {
            // Runs the steps with the new screen as their receiver.
            steps()
            // `&&` binds tighter than `||`: the wait ends when the screen finishes, or when there
            // is no attached details dialog and no dialog showing.
            until { isFinishing || dialog() == null && ShadowDialog.getLatestDialog()?.isShowing != true }
        }
    }

    private fun AddressActivity.choose(query: String, area: String) {
        // The search box is used only after the screen's first loading is over.
        until { findViewById<View>(R.id.loading_progress).visibility == View.GONE }
        // Focus comes before the text, as when a user types.
        findViewById<EditText>(R.id.edt_search).apply { requestFocus(); setText(query) }
        val results = findViewById<RecyclerView>(R.id.rv_search_history)
        // the first row once it shows this search's answer (an earlier search's rows stay in the hidden list)
        until { results.isShown && results.getChildAt(0)?.findViewById<TextView>(R.id.tv_locate_name)?.text?.startsWith(query) == true }
        results.getChildAt(0).performClick()
        // The picked place has been named by the geocoder with the expected area.
        until { viewModel.requestAddress.subLocality == area }
    }

    private fun AddressActivity.confirmOnDialog() {
        // The screen's continue opens the details dialog; the dialog has a continue of its own.
        findViewById<View>(R.id.btn_continue).performClick()
        until { dialog() != null }
        dialog()!!.requireView().findViewById<View>(R.id.btn_continue).performClick()
    }

    /** Chooses the place, saves it from the details dialog, and closes the success message. */
    private fun AddressActivity.addHere(query: String, area: String) {
        choose(query, area)
        confirmOnDialog()
        tapOnLatestDialog(R.id.yes_button)
        // Saving finishes the screen once the success message is closed.
        until { isFinishing }
    }

    /**
     * The latest details dialog still attached, or null when every one has been removed.
     */
    private fun AddressActivity.dialog() =
        supportFragmentManager.fragments.filterIsInstance<AddressDetailsDialog>().lastOrNull { it.isAdded }

    private fun AddressActivity.row(name: String): View {
        val list = findViewById<RecyclerView>(R.id.rv_locations)
        // Looks only at laid-out rows and compares each row's name label with the given name.
        val named = { (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.tv_address_name).text == name } }
        until { named() != null }
        return named()!!
    }

    private fun tapOnLatestDialog(id: Int) {
        // The button must be on screen, not just in the layout, before it is tapped.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(id)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    /** Lets the main thread run and the network answer. */
    private fun until(done: () -> Boolean) {
        repeat(400) {
            // The looper runs before the first check, so work that is already due is seen straight
            // away.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
        // After about 10 s of real time and 10 s of looper time.
        fail("timed out")
    }

    /** A new customer signed in by the texted code, as the sign-in screens do it. */
    private fun signIn(phone: String) {
        // Asks the server to text a code to the phone.
        server("POST", "customers/login", """{"phone":"$phone"}""")
        // Reads the code the server sent, as the customer would from the text message.
        server("POST", "customers/verify-code", """{"phone":"$phone","code":"${ReplacementServer.start().lastCodeFor(phone)}"}""")
        // A new customer needs sign-up after verification; its data holds the session token.
        val data = server("POST", "customers/sign-up", """{"phone":"$phone","firstName":"Ann"}""")["data"]
        // Stored as the app stores it, so the screens and later `server` calls act as this
        // customer.
        app.configurationPrefs.appToken = Gson().fromJson(data, Token::class.java)
    }

    private fun server(method: String, path: String, body: String? = null): JsonObject {
        // Every call carries the token currently in the prefs.
        val request = Request.Builder().url("http://203.0.113.10:5000/api/v1/$path")
            .header("Authorization", "Bearer ${app.configurationPrefs.appToken?.token}")
            .method(method, body?.let { RequestBody.create(MediaType.get("application/json"), it) }).build()
        // Synchronous call; use closes the response, and `!!` fails if there is no body.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    companion object {
        /** Before the first App of the run: its https client trusts the server's certificate made at start. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ReplacementServer.start()
        }
    }
}
