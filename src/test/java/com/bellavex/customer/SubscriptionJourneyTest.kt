/*
 * Buys and manages subscriptions through SubscriptionActivity's screens against the replacement
 * server, checking the server's own record after each step. customer signs up a phone number and
 * stores the session and profile in the app's prefs. It also creates a car and a card through the
 * app's services. subscribed then places a monthly plan through the subscriptions repository. open
 * runs one of SubscriptionActivity's static starters on a bare host activity and builds the screen
 * it asks for. The tests then tap through that screen and poll mine, which reads the subscription
 * back from the server. until idles the looper without failing, so each test asserts after
 * waiting.
 */
package com.bellavex.customer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.FullScreenVideoActivity
import com.bellavex.common.feature.order.book.service.ListVehicleAdapter
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Address
import com.google.android.exoplayer2.ui.PlayerView
import com.bellavex.common.model.Car
import com.bellavex.common.model.Shop
import com.google.android.gms.maps.model.LatLng
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.Token
import com.bellavex.common.model.request.AddCarBody
import com.bellavex.common.model.request.SubscriptionBody
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.common.repository.CardRepository
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.service.CommonAPIs
import com.bellavex.customer.application.App
import com.bellavex.customer.application.DaggerAppComponent
import com.bellavex.customer.service.APIs
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest
import com.google.gson.JsonObject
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
import javax.inject.Provider

/** Subscriptions bought and managed on the app's screens, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJourneyTest {
    /**
     * Started first, so the graph and repositories below are built while it is running.
     */
    private val server = ReplacementServer.start()
    private val app = RuntimeEnvironment.getApplication() as App
    private val graph = DaggerAppComponent.builder().application(app).build()
    private val api: APIs = provided("provideApiServiceProvider")
    private val common: CommonAPIs = provided("provideApiServiceProvider2")
    /**
     * The app's own prefs; the screens read the session, profile and cars from here.
     */
    private val prefs = app.configurationPrefs
    /**
     * A repository over the common services, used both to place plans and to read back the
     * server's state.
     */
    private val subscriptions = SubscriptionsRepository(common)

    init {
        startManifestProviders()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> provided(name: String): T =
        (DaggerAppComponent::class.java.getDeclaredField(name).apply { isAccessible = true }.get(graph) as Provider<T>).get()

    /** A signed-up customer with a car and a card, made through the app's own services; returns the car and card ids. */
    private fun customer(phone: String): Pair<Car, String> {
        api.login(JsonObject().apply { addProperty("phone", phone) }).blockingGet()
        api.verifyCode(VerifyCodeRequest(phone, server.lastCodeFor(phone))).blockingGet()
        val signedUp = api.signUp(SignUpRequest("ann@example.com", "Ann", "Lee", phone, city = "Dubai")).blockingGet().data!!
        prefs.appToken = Token(signedUp.token, signedUp.refreshToken, signedUp.expiresIn)
        prefs.userInfo = signedUp.customer
        val make = common.getManufacturer().blockingGet().data!!.first()
        val model = common.getModels(make.code!!).blockingGet().data!!.first()
        val car = common.createCar(AddCarBody(manufacturerName = make.name, model = model.model, year = model.year!!.last().toString(),
            color = common.getColors().blockingGet().data!!.first().id, cityId = common.getCities().blockingGet().data!!.first().id,
            plateNumber = "12345", plateCode = "A")).blockingGet().data!!
        // The card is created through the same repository the payment screens use.
        val card = CardRepository(common, prefs, app.baseConfig).createCard("Ann Lee", "4111111111111111", "12/30", "123", "visa").blockingGet()
        return car to card.id!!
    }

    /** A monthly plan bought for the car, as the payment screen sends it. */
    private fun subscribed(made: Pair<Car, String>): Subscription {
        val (car, card) = made
        prefs.cars = arrayListOf(car)
        // Plan "plan-monthly", quantity 1, paid with the card and holding the one car, placed as
        // active.
        return subscriptions.placeOrderSubscription("", SubscriptionBody("plan-monthly", 1, card,
            cars = arrayListOf(Subscription.SubscriptionCar(carId = car.id))), SubscriptionActivity.OpenType.FROM_NORMAL,
            Subscription.Status.ACTIVE).blockingGet().data!!
    }

    private fun mine(id: String) = subscriptions.getSubscriptionDetails(id).blockingGet().data!!

    /**
     * 200 rounds of at most a 50 ms sleep and 50 ms of looper time; no assertion at the end.
     */
    private fun until(done: () -> Boolean) = repeat(200) {
        if (!done()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The first shown view with [id] under [root], inside lists too. */
    private fun find(root: View, id: Int): View? = if (root.id == id && root.isShown) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    /**
     * Throws if no dialog has been shown yet.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The screen one of SubscriptionActivity's starters opens. */
    private fun open(start: (Activity) -> Unit): SubscriptionActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // nextStartedActivityForResult is null if the starter did not start for a result, and
        // .intent then throws.
        return Robolectric.buildActivity(SubscriptionActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun aPlanIsBoughtForTheCustomersCarWithTheirCard() {
        val (car, card) = customer("+971500000161")
        val screen = open { SubscriptionActivity.startSubscription(it) }
        // A non-empty price shows the plan has loaded from the server.
        until { screen.findViewById<TextView>(R.id.tvPrice)?.text?.isNotEmpty() == true }
        // the plan's video is a file the server serves: it loads to its length
        val video = screen.findViewById<PlayerView>(R.id.viewVideo).player!!
        until { video.duration > 0 }
        assertTrue(video.duration > 0)
        // the plan's video plays full screen
        screen.findViewById<View>(R.id.exo_fullscreen_button).performClick()
        // The full-screen player is started for a result, so it shows up in the for-result queue.
        assertEquals(FullScreenVideoActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component?.className)
        // no car yet
        screen.findViewById<View>(R.id.cstSubscribeNow).performClick()
        until { ShadowDialog.getLatestDialog() != null }
        // With no cars in prefs, Subscribe Now only shows the add-a-vehicle message.
        assertTrue(texts(dialog()).contains("Please add a vehicle first."))
        ShadowDialog.getLatestDialog().dismiss()
        prefs.cars = arrayListOf(car)
        // a second tap counts after half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.cstSubscribeNow).performClick()
        // The vehicle picker dialog lists the car just put in prefs; its first row is picked.
        until { (dialog().findViewById<RecyclerView>(R.id.rv_vehicle)?.childCount ?: 0) > 0 }
        dialog().findViewById<RecyclerView>(R.id.rv_vehicle).getChildAt(0).performClick()
        dialog().findViewById<View>(R.id.btn_done).performClick()
        // priced by the server: 199 and 5% VAT
        until { screen.findViewById<TextView>(R.id.tv_subtotal)?.text?.toString() == "208.95" }
        assertEquals("208.95", screen.findViewById<TextView>(R.id.tv_subtotal).text.toString())
        // The card is chosen on the view model, not through the card picker.
        screen.viewModel.onChangePaymentMethod(card)
        screen.findViewById<View>(R.id.btnContinue).performClick()
        // Waits for both the server to hold the subscription and the success dialog to show.
        until { subscriptions.getMySubscriptions().blockingGet().data!!.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        val bought = subscriptions.getMySubscriptions().blockingGet().data!!.single()
        // Status 1 is the placed plan's state, paid with the card and holding the car.
        assertEquals(listOf("Monthly Wash", 1, card, car.id), listOf(bought.name, bought.status, bought.paymentId, bought.cars!![0].id))
        assertTrue(texts(dialog()).any { it.contains("Monthly Wash") })
    }

    @Test
    fun theDetailsShowTheSubscriptionAndItsHistoryTurnsAutoRenewOffAndCancelsWithAReason() {
        val sub = subscribed(customer("+971500000162"))
        // With an id, the starter opens the existing subscription's details instead of the plan
        // list.
        val details = open { SubscriptionActivity.startSubscription(it, sub.id) }
        until { details.findViewById<TextView>(R.id.tvStatus)?.text?.isNotEmpty() == true }
        assertEquals("Active", details.findViewById<TextView>(R.id.tvStatus).text.toString())
        val history = open { SubscriptionActivity.startPaymentHistory(it, sub.id) }
        until { (history.findViewById<RecyclerView>(R.id.rvHistory)?.childCount ?: 0) > 0 }
        // The history rows include the purchase, labelled "subscription".
        assertTrue(texts(history.findViewById(R.id.rvHistory)).contains("subscription"))
        history.findViewById<View>(R.id.swAutoRenew).performClick()
        // The switch's change is saved to the server, which must then read 0.
        until { mine(sub.id).isAutoRenew == 0 }
        assertEquals(0, mine(sub.id).isAutoRenew)
        history.findViewById<View>(R.id.rl_cancel_subscription).performClick()
        // The cancel dialog lists three reasons; the second is chosen before confirming.
        until { dialog().findViewById<RecyclerView>(R.id.rvReason)?.childCount == 3 }
        dialog().findViewById<RecyclerView>(R.id.rvReason).getChildAt(1).performClick()
        dialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Status 3 is what the server records after a cancel with a reason.
        until { mine(sub.id).status == 3 }
        assertEquals(3, mine(sub.id).status)
    }

    @Test
    fun aRenewalIsPricedAndChargedByTheServer() {
        val sub = subscribed(customer("+971500000163"))
        val renew = open { SubscriptionActivity.startRenew(it, sub.id) }
        // A renewal is priced like the purchase: 199 × 1.05 = 208.95.
        until { renew.findViewById<TextView>(R.id.tv_subtotal)?.text?.toString() == "208.95" }
        assertEquals("208.95", renew.findViewById<TextView>(R.id.tv_subtotal).text.toString())
        // another card for this subscription
        val other = CardRepository(common, prefs, app.baseConfig).createCard("Ann Lee", "5555555555554444", "11/31", "321", "master").blockingGet().id!!
        renew.viewModel.onChangePaymentMethod(other)
        // Waits until the screen's subscription carries the new card, so Continue pays with it.
        until { renew.viewModel.subscriptionObs.value?.paymentId == other }
        renew.findViewById<View>(R.id.btnContinue).performClick()
        until { mine(sub.id).paymentList?.size == 2 }
        // The purchase and the renewal, each shown by its card's last four digits: 1111, then
        // 4444.
        assertEquals(listOf("subscription" to "1111", "subscription" to "4444"), mine(sub.id).paymentList!!.map { it.type to it.cardNo })
    }

    @Test
    fun aCarBeyondThePlansOneIsChargedAndACarIsTakenOff() {
        val made = customer("+971500000164")
        val sub = subscribed(made)
        // A second car copies the first's details except its plate.
        val second = common.createCar(AddCarBody(manufacturerName = made.first.manufacturer?.name, model = made.first.model,
            year = made.first.year, color = made.first.color?.id, cityId = made.first.city?.id, plateNumber = "54321", plateCode = "B")).blockingGet().data!!
        prefs.cars = arrayListOf(made.first, second)
        val details = open { SubscriptionActivity.startSubscription(it, sub.id) }
        // Both the button and the loaded subscription are needed before the tap does anything.
        until { details.findViewById<View>(R.id.rl_add_vehicle)?.isShown == true && details.viewModel.subscriptionObs.value != null }
        details.findViewById<View>(R.id.rl_add_vehicle).performClick()
        val list = { dialog().findViewById<RecyclerView>(R.id.rv_vehicle) }
        // Finds the second car's position in the picker's adapter, or -1 until it is listed.
        val row = { list()?.adapter?.let { a -> (a as ListVehicleAdapter).mVehicles.indexOfFirst { it.id == second.id } } ?: -1 }
        // Scrolling to the row lets the RecyclerView bind a view holder for it.
        until { row() >= 0 && list().apply { scrollToPosition(row()) }.findViewHolderForAdapterPosition(row()) != null }
        list().findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        dialog().findViewById<View>(R.id.btn_done).performClick()
        // the plan takes one car: the second is priced and charged on the car-change screen (150 and 5% VAT)
        val change = Robolectric.buildActivity(SubscriptionActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup().get()
        // 150 × 1.05 = 157.50.
        until { change.findViewById<TextView>(R.id.tv_subtotal)?.text?.toString() == "157.50" }
        // paid with another card, chosen there: the cars and price stay
        val other = CardRepository(common, prefs, app.baseConfig).createCard("Ann Lee", "5555555555554444", "11/31", "321", "master").blockingGet().id!!
        change.viewModel.onChangePaymentMethod(other)
        // Changing the card must leave the price and cars as they were.
        until { change.viewModel.subscriptionObs.value?.paymentId == other && change.findViewById<TextView>(R.id.tv_subtotal).text.toString() == "157.50" }
        change.findViewById<View>(R.id.btnContinue).performClick()
        until { mine(sub.id).cars?.size == 2 }
        assertEquals(listOf(made.first.id, second.id), mine(sub.id).cars!!.map { it.carId })
        // The amount's toString gives "157.5", and the card's last four digits are 4444.
        assertEquals("157.5" to "4444", mine(sub.id).paymentList!!.last().let { it.amount.toString() to it.cardNo })
        // taken off on the details screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        find(details.window.decorView, R.id.cv_delete_car)!!.performClick()
        dialog().findViewById<View>(R.id.tvConfirm).performClick()
        until { mine(sub.id).cars?.size == 1 }
        // The delete icon found first belongs to the first car, which is the one removed.
        assertEquals(listOf(second.id), mine(sub.id).cars!!.map { it.carId })
        // the car left, with no schedule, is switched off there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The remaining car has no schedule, and its switch is turned off.
        find(details.window.decorView, R.id.sw_car)!!.performClick()
        until { (find(details.window.decorView, R.id.sw_car) as android.widget.Checkable).isChecked.not() }
        assertTrue(!(find(details.window.decorView, R.id.sw_car) as android.widget.Checkable).isChecked)
    }

    @Test
    fun aScheduleIsDeletedOnTheDetailsAndTopUpsAreChargedByTheServer() {
        val made = customer("+971500000165")
        val sub = subscribed(made)
        // A one-off schedule for 24 hours ahead, made through the repository before the screen
        // opens.
        subscriptions.addEditSchedule(null, Subscription.SubscriptionSchedule(date = java.time.Instant.now().plusSeconds(86_400).toString(),
            subId = sub.id, carId = made.first.id, isRepeat = 0)).blockingGet()
        val details = open { SubscriptionActivity.startSubscription(it, sub.id) }
        until { find(details.window.decorView, R.id.iv_delete) != null }
        find(details.window.decorView, R.id.iv_delete)!!.performClick()
        dialog().findViewById<View>(R.id.tvConfirm).performClick()
        // isNullOrEmpty accepts either form of an empty schedule list.
        until { mine(sub.id).cars!![0].schedules.isNullOrEmpty() }
        assertEquals(0, mine(sub.id).cars!![0].schedules!!.size)
        // one more exterior wash: 40 less the plan's 10%, and 5% VAT
        details.onTopUpsWithPayment()
        until { ShadowDialog.getLatestDialog()?.isShowing == true && find(dialog(), R.id.ivPlus) != null }
        // The first plus button adds one exterior wash.
        find(dialog(), R.id.ivPlus)!!.performClick()
        dialog().findViewById<View>(R.id.btn_done).performClick()
        // The top-up payment screen is built from the intent the details started for a result.
        val pay = Robolectric.buildActivity(com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity::class.java,
            shadowOf(details).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pay.findViewById<View>(R.id.btnContinue).performClick()
        until { mine(sub.id).paymentList?.size == 2 }
        // 40 less 10% is 36, and 36 × 1.05 = 37.8.
        assertEquals(37.8, mine(sub.id).paymentList!!.last().amount!!.toDouble(), 0.001)
        // The plan's four washes with none held by the deleted schedule, plus the one topped up,
        // give 5.
        assertEquals(5, mine(sub.id).packages!!.first { it.service?.slug == "wash-exterior" }.remaining)
    }

    @Test
    fun aScheduleIsSetUpAtAnAddressWithItsFaqAndEdited() {
        val sub = subscribed(customer("+971500000166"))
        val details = open { SubscriptionActivity.startSubscription(it, sub.id) }
        val home = Address(description = "Home", location = Shop.Location(LatLng(25.2, 55.27)))
        // start is the button that opens the flow and time is the row of the time to pick. saved,
        // given only for an edit, is the row the saved time must show as checked.
        fun schedule(start: Int, time: Int, saved: Int? = null) {
            until { find(details.window.decorView, start) != null && details.viewModel.subscriptionObs.value != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            find(details.window.decorView, start)!!.performClick()
            // The address screen is answered at once with the home address, as if confirmed.
            shadowOf(details).receiveResult(shadowOf(details).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("address_data", home))
            if (saved == null) {
                // a new schedule is set up for tomorrow, which has all its hours whatever the time of day (today may have
                // none left), tapped once the calendar has made its own first choice of day
                until { details.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<com.bellavex.common.feature.subscription.schedule.SelectDateTimeScheduleFragment>().singleOrNull()?.isFirst == false }
                val tomorrow = java.time.LocalDate.now().plusDays(1)
                val grid = { find(details.window.decorView, R.id.calendar_grid) as RecyclerView }
                // Index of tomorrow among the calendar's days, or -1 if the shown month does not
                // contain it.
                fun cell() = (grid().adapter as com.bellavex.common.feature.schedule.CalendarAdapter).days
                    .indexOfFirst { java.time.LocalDate.ofInstant(it.toInstant(), java.time.ZoneId.systemDefault()) == tomorrow }
                // When tomorrow falls in the next month, that month is shown first.
                if (cell() < 0) find(details.window.decorView, R.id.calendar_next_button)!!.performClick()
                grid().scrollToPosition(cell())
                // Idling after the scroll binds the cell's view holder before it is tapped.
                shadowOf(Looper.getMainLooper()).idle()
                grid().findViewHolderForAdapterPosition(cell())!!.itemView.performClick()
            }
            // Waits for more rows than the chosen index, so the row exists.
            until { (find(details.window.decorView, R.id.rvAvailableTime) as? RecyclerView)?.childCount ?: 0 > time }
            // once the day's times are in, an edited schedule shows its saved time
            repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            saved?.let {
                val times = find(details.window.decorView, R.id.rvAvailableTime) as RecyclerView
                // indexOfFirst gives -1 if no time is checked, which fails the comparison.
                assertEquals(it, (0 until times.childCount).indexOfFirst { i -> times.getChildAt(i).findViewById<android.widget.CheckBox>(R.id.tv_time).isChecked })
            }
            (find(details.window.decorView, R.id.rvAvailableTime) as RecyclerView).getChildAt(time).findViewById<View>(R.id.tv_time).performClick()
            find(details.window.decorView, R.id.btn_next)!!.performClick()
            until { (find(details.window.decorView, R.id.rvFaqQuestion) as? RecyclerView)?.childCount ?: 0 > 0 }
        }
        // A new schedule is added at the second time of the day.
        schedule(R.id.rl_button_add_more, 1)
        // a FAQ shortcut opens its answer; the services' Next waits for a service
        (find(details.window.decorView, R.id.rvFaqQuestion) as RecyclerView).getChildAt(1).performClick()
        until { find(details.window.decorView, R.id.tvAnswer) != null }
        // Next stays disabled until a service is picked.
        assertTrue(!find(details.window.decorView, R.id.btn_next)!!.isEnabled)
        (find(details.window.decorView, R.id.rv_service) as RecyclerView).getChildAt(0).performClick()
        find(details.window.decorView, R.id.btn_next)!!.performClick()
        until { mine(sub.id).cars!![0].schedules?.size == 1 }
        val first = mine(sub.id).cars!![0].schedules!![0].date
        // the schedule holds one exterior wash of the plan's four, and the page's count of what is left follows
        mine(sub.id).packages!!.first { it.service?.slug == "wash-exterior" }.let { assertEquals(listOf(3, 3), listOf(it.remaining, it.defaultRemaining)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The edit opens with the time saved at row 1 checked, and the first row is then picked.
        schedule(R.id.iv_edit, 0, saved = 1)
        find(details.window.decorView, R.id.btn_next)!!.performClick()
        // Saving the edit changes the schedule's date but keeps a single schedule.
        until { mine(sub.id).cars!![0].schedules?.singleOrNull()?.date.let { it != null && it != first } }
        assertEquals(1, mine(sub.id).cars!![0].schedules!!.size)
    }
}
