package com.bellavex.customer

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.application.BaseApp
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog
import com.bellavex.common.customize.order.TurnOffSubsScheduleDialog
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity
import com.bellavex.common.feature.map.MapFragment
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog
import com.bellavex.common.model.Car
import com.bellavex.common.model.Card
import com.bellavex.common.model.Customer
import com.bellavex.customer.application.App
import com.bellavex.customer.ui.home.HomeFragment
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zennovel.trail.marker.MarkerOverlayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import replacement.server.Account
import replacement.server.CANCELLED
import replacement.server.COMPLETED
import replacement.server.Order
import replacement.server.ReplacementServer
import replacement.server.advanceOrders
import replacement.server.STARTED
import replacement.server.cleanerView
import replacement.server.int
import replacement.server.iso
import replacement.server.newId
import replacement.server.num
import replacement.server.obj
import replacement.server.placeOrder
import replacement.server.setStatus
import replacement.server.str
import java.time.Duration
import kotlin.math.abs

/** Orders after booking: Home's bar, tracking, rating with a tip, cancelling, details, calling, Home's cards. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val server = ReplacementServer.start()
    private val me = Account(newId(), "+9715" + (10_000_000 + (Math.random() * 89_999_999).toInt()))
    private val sedan = Car(id = newId(), type = "sedan").apply { isSelected = true }
    private val card = newId()

    init {
        startManifestProviders()
        // the tracking map's moving marker animates for as long as it tracks: frames come with time, as a display's do
        ShadowChoreographer.setPaused(true)
        // as in a new process: no screen of the app has been seen yet, so the first one opens the realtime channel
        BaseApp::class.java.getDeclaredField("activityVisible").apply { isAccessible = true }.setBoolean(null, false)
        app.signIn(server, me, sedan)
        synchronized(server.state) { me.cards[card] = obj("_id" to card, "status" to 1, "cc_last_digits" to "4242", "cc_is_default" to true) }
        app.configurationPrefs.cards = arrayListOf(Card(id = card, lastDigits = "4242", isDefault = true))
    }

    /** An order placed for tomorrow (or [at]); a due one is moved to a minute ago, so the server's staff take it on now. */
    private fun order(due: Boolean = true, byCard: Boolean = false, donation: Boolean = false,
                      at: Long = System.currentTimeMillis() + 86_400_000 + 3_600_000L * ++placed): Order = synchronized(server.state) {
        server.state.placeOrder(me, obj("order_type_id" to if (donation) "17" else "11",
            "cars" to if (donation) emptyList() else listOf(obj("car_id" to sedan.id, "items" to listOf(obj("slug" to "wash-exterior")))),
            "donate_slug" to if (donation) "donate-meal" else null, "payment_method" to if (byCard) 1 else 0, "payment_id" to card,
            "address" to obj("description" to "Home", "location" to obj("location" to obj("latitude" to 25.2, "longitude" to 55.27))),
            "time_book_type" to "datetime", "time_book_order" to iso(at)))
    }.also { if (due) synchronized(server.state) { it.json.addProperty("time_book_order", iso(System.currentTimeMillis() - 60_000)) } }

    /** A not-due order that the cleaner has finished (or that is cancelled). */
    private fun finished(byCard: Boolean = false, status: Int = COMPLETED) = order(due = false, byCard = byCard).also {
        synchronized(server.state) { it.json.add("cleaner", cleanerView(server.state.cleaners["cln-1"]!!, null)); server.state.setStatus(it, status) }
    }

    /** The server's staff take one step on a not-due order (as its ticker does for due ones). */
    private fun step(o: Order) = synchronized(server.state) {
        val time = o.json.get("time_book_order")
        o.json.addProperty("time_book_order", iso(System.currentTimeMillis() - 60_000))
        server.state.advanceOrders()
        o.json.add("time_book_order", time)
    }

    private companion object {
        var placed = 0 // each order in an hour of its own
    }

    private fun until(what: String, check: () -> Boolean) = com.bellavex.customer.until(what, 800, check)

    private fun Dialog.tap(id: Int) = findViewById<View>(id).let { assertTrue(it.isShown && it.performClick()) }

    private inline fun <reified T : DialogFragment> FragmentActivity.sheet(): T {
        until(T::class.java.simpleName) { supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.dialog?.isShowing == true }
        return supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    private fun details(order: Order) = Robolectric.buildActivity(OrderDetailsActivity::class.java,
        Intent(app, OrderDetailsActivity::class.java).putExtra("order_id", order.id)).setup().get()

    /** Home's bar opens tracking as the phone would start the activity it asks for. */
    private fun trackingFromHome(): TrackingOrderActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("Home's bar") { main.findViewById<View>(R.id.tracking_order_status_layout).isShown }
        main.tap(R.id.tracking_order_status_layout)
        return Robolectric.buildActivity(TrackingOrderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun TrackingOrderActivity.card() = findViewById<TextView>(R.id.tv_time_successfully_ordered).text.toString()

    @Test
    fun homesBarFollowsTheOrderOnTheRealtimeChannelAndADonationsBoxIsReady() {
        val donation = order(donation = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val status = main.findViewById<TextView>(R.id.tv_tracking_order_status)
        until("the cleaner on the way") { status.isShown && status.text.startsWith("On the way") }
        until("the box button") { main.findViewById<View>(R.id.btn_box_ready).isShown }
        main.tap(R.id.btn_box_ready)
        until("the donation done") { donation.status == COMPLETED && donation.json.int("donate_status") == 1 }
    }

    @Test
    fun anOrderBookedForLaterTodayComesToHomesBarOnTheRealtimeChannelAsConfirmed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home has fetched its (empty) list of orders, so only the channel can bring the new one
        fun home() = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
        until("Home's orders") { home()?.isViewModelInitialized() == true && home()!!.viewModel.trackingOrderObs.value != null }
        until("the channel") { server.listening(me.id) }
        // within this hour, whose slot no booking takes (so still today), and half a minute or more ahead (not yet due)
        val hour = 3_600_000L
        if (hour - System.currentTimeMillis() % hour < 60_000) Thread.sleep(hour - System.currentTimeMillis() % hour + 1_000)
        val now = System.currentTimeMillis()
        order(due = false, at = now + (hour - now % hour) / 2)
        val status = main.findViewById<TextView>(R.id.tv_tracking_order_status)
        until("Home's bar") { status.isShown && status.text.startsWith("Confirmed") }
    }

    @Test
    fun trackingFromHomesBarFollowsTheCleanerDrivingUpUntilTheWorkStarts() {
        val order = order(due = false)
        val tracking = trackingFromHome()
        // the map: the customer's marker on the map, the cleaner's drawn by the overlay as the server moves them; the server
        // waits for the focused order's marker (a location push re-posts the focus as it reads it, null until the first shows)
        val map = tracking.supportFragmentManager.findFragmentByTag("MapFragment") as MapFragment
        val markers = GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }
        until("the customer's marker") { (markers.get(map.mMap) as List<*>).any { (it as Marker).title == "Customer Location" } }
        val cleaner = { map.requireView().findViewById<MarkerOverlayView>(R.id.mapMarkerOverlayView).findMarkerById(0)?.latLng }
        until("the channel") { server.listening(me.id) }
        repeat(4) { step(order) }
        until("the cleaner on the way") { tracking.card().contains("on the way") }
        val at = synchronized(server.state) { order.position!! }
        until("the cleaner's marker where the server moved them") { cleaner()!!.let { abs(it.latitude - at.first) + abs(it.longitude - at.second) < 1e-4 } }
        step(order)
        until("the work started") { tracking.findViewById<TextView>(R.id.tv_label_estimate).text == "Estimated finish" }
    }

    @Test
    fun aFinishedOrderIsRatedWithATipOnTheChosenCardThenTheThankYouScreenShows() {
        val done = finished(byCard = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = { main.findViewById<RecyclerView>(R.id.rv_completed_order)?.findViewHolderForAdapterPosition(0)?.itemView }
        until("the completed card") { card() != null }
        card()!!.findViewById<View>(R.id.tv_rate_ninja).performClick()
        val review = main.sheet<SendReviewFragmentDialog>().dialog!!
        until("the tip") { review.findViewById<View>(R.id.ln_tip).isShown }
        // five stars list the server's reasons for good ratings; a chosen one goes with the rating
        val reason = { review.findViewById<RecyclerView>(R.id.rv_suggestion).findViewHolderForAdapterPosition(0)?.itemView }
        until("the reasons") { reason() != null }
        reason()!!.performClick()
        // a decimal point typed on its own is no tip yet
        review.findViewById<TextView>(R.id.edt_money_default).text = "."
        review.tap(R.id.tv_money_ten)
        review.tap(R.id.tbn_change_card)
        until("the card list") { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCards).findViewHolderForAdapterPosition(0) != null }
        ShadowDialog.getLatestDialog().tap(R.id.btn_confirm)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        review.tap(R.id.bt_rate)
        until("the rating") { done.json.int("is_rating") == 1 }
        val rating = synchronized(server.state) { server.state.ratings.last() }
        assertEquals(10.0, rating.num("tip")!!, 0.0)
        assertEquals("Great job", rating.getAsJsonArray("reason").single().asJsonObject.str("name"))
        // five stars: the thank-you screen asks Play for the store review
        var thanks: Intent? = null
        until("the thank-you screen") {
            thanks = generateSequence { shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == FeedbackCompleteActivity::class.java.name } ?: thanks
            thanks != null
        }
        val screen = Robolectric.buildActivity(FeedbackCompleteActivity::class.java, thanks).setup().get()
        assertTrue(screen.findViewById<View>(R.id.rating_ninja_view).isShown)
        assertTrue(app.configurationPrefs.lastDateOpenInAppReview != null)
    }

    @Test
    fun anOrderIsCancelledWithAReasonButNotOnceStartedAndAScheduledOneAsksAboutItsSchedule() {
        val later = order(due = false)
        val tracking = Robolectric.buildActivity(TrackingOrderActivity::class.java,
            Intent(app, TrackingOrderActivity::class.java).putExtra("category", "")).setup().get()
        until("the order's card") { tracking.findViewById<View>(R.id.tv_cancel).isShown }
        until("the channel") { server.listening(me.id) }
        // the cleaner starts while the reasons are read: the server refuses
        step(later)
        tracking.tap(R.id.tv_cancel)
        val dialog = tracking.sheet<CancelOrderWithReasonDialog>().dialog!!
        until("the reasons") { dialog.findViewById<RecyclerView>(R.id.rvReason).findViewHolderForAdapterPosition(2) != null }
        dialog.findViewById<RecyclerView>(R.id.rvReason).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        synchronized(server.state) { server.state.setStatus(later, STARTED) }
        dialog.tap(R.id.tvConfirm)
        until("the refusal") { shownDialogTexts().contains("The order can no longer be cancelled") }
        assertEquals(STARTED, later.status)
        // a subscription's scheduled wash: the schedule question, then the reason
        val scheduled = order(due = false).apply { synchronized(server.state) { json.addProperty("is_subs_scheduled", 1) } }
        val subs = Robolectric.buildActivity(TrackingOrderActivity::class.java,
            Intent(app, TrackingOrderActivity::class.java).putExtra("category", "")).setup().get()
        until("the scheduled card") { subs.findViewById<View>(R.id.tv_cancel).isShown }
        subs.tap(R.id.tv_cancel)
        val page = subs.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.first()
        until("the schedule question") { page.childFragmentManager.fragments.any { it is TurnOffSubsScheduleDialog } }
        page.childFragmentManager.fragments.filterIsInstance<TurnOffSubsScheduleDialog>().single().dialog!!.tap(R.id.btn_cancel_schedule_today)
        val why = subs.sheet<CancelOrderWithReasonDialog>().dialog!!
        until("the reasons") { why.findViewById<RecyclerView>(R.id.rvReason).findViewHolderForAdapterPosition(2) != null }
        why.findViewById<RecyclerView>(R.id.rvReason).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        why.tap(R.id.tvConfirm)
        until("the cancellation") { scheduled.status == CANCELLED && shownDialogTexts().contains("Your order has been cancelled.") }
        assertEquals("I changed my mind", scheduled.json.getAsJsonObject("cancel_reason").str("content"))
    }

    @Test
    fun thePastAndTheCancelledOrdersDetailsShowWhatWasPaidAndOfferToOrderAgain() {
        val past = details(finished())
        until("the past order") { past.findViewById<TextView>(R.id.tv_cancel).text == "Re-order" }
        val cancelled = details(finished(status = CANCELLED))
        until("the cancelled order") { cancelled.findViewById<TextView>(R.id.tv_cancel).text == "Re-order" }
        // all it was charged: service charge, VAT, total and payment method
        until("the cancelled order's prices") { cancelled.findViewById<RecyclerView>(R.id.rv_prices).childCount == 4 }
        assertTrue(!cancelled.findViewById<View>(R.id.btn_reschedule).isShown)
    }

    @Test
    fun theAssignedCleanerIsCalledFromTheTrackingCard() {
        val order = order()
        val tracking = trackingFromHome()
        until("the cleaner's card") { tracking.findViewById<View>(R.id.iv_phonecall).isShown }
        tracking.tap(R.id.iv_phonecall)
        val dial = shadowOf(app).nextStartedActivity ?: shadowOf(tracking).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + order.json.getAsJsonObject("cleaner").str("phone1"), dial.dataString)
    }

    @Test
    fun homesCompletedOrderCardIsBookedAgainAndOpened() {
        val done = finished()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = { main.findViewById<RecyclerView>(R.id.rv_completed_order)?.findViewHolderForAdapterPosition(0)?.itemView }
        until("the completed card") { card() != null }
        val item = card()!!
        item.findViewById<View>(R.id.tv_re_order).performClick()
        assertEquals(BookOrderActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className
            ?: shadowOf(main).nextStartedActivity.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        item.performClick()
        assertEquals(done.id, shadowOf(main).nextStartedActivity.getStringExtra("order_id"))
    }
}
