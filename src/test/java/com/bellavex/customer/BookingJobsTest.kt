/*
 * Robolectric tests that book and pay through BookOrderActivity's steps against the replacement
 * server, then check the orders, cards and schedules that the server holds. Each test signs in a
 * fresh account with one selected sedan and opens the booking with that car and a category in its
 * OrderData extra. The step currently shown is read as the nav host's primary fragment, and every
 * wait polls the view model or the server until the expected change arrives. `chooseExteriorWash`,
 * `toThePaymentStep` and `confirm` are used in that order, with the address result handed to the
 * screen instead of running the map screen. `wash` places orders straight into the server's state
 * to set up bookings that the screens then find.
 */
package com.bellavex.customer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bellavex.common.R
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.complete.OrderCompleteFragment
import com.bellavex.common.feature.order.book.details.BookOrderDetailsFragment
import com.bellavex.common.feature.order.book.details.ninja.NinjaCommendedAdapter
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment
import com.bellavex.common.feature.order.book.schedule.SelectDateTimeFragment
import com.bellavex.common.model.Address
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Service
import com.bellavex.common.model.Shop
import com.bellavex.common.utils.view.CalendarView
import com.bellavex.customer.application.App
import com.bellavex.customer.firebase.MyFirebaseMessageService
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import com.google.gson.JsonObject
import com.bellavex.customer.ui.main.MainViewpagerAdapter
import com.bellavex.customer.ui.payment.PaymentFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.Account
import replacement.server.COMPLETED
import replacement.server.int
import replacement.server.iso
import replacement.server.list
import replacement.server.millisOf
import replacement.server.placeOrder
import replacement.server.setStatus
import replacement.server.str
import replacement.server.ReplacementServer
import replacement.server.newId
import replacement.server.obj
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** Booking and paying from Home, through the app's screens against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {
    /**
     * The manifest's application; the cast throws if it is not App.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The tests change its state only while holding the state's lock.
     */
    private val server = ReplacementServer.start()
    /**
     * Math.random() is below 1, so the added number stays within 10,000,000 to 99,999,998, always
     * eight digits.
     */
    private val phone = "+9715" + (10_000_000 + (Math.random() * 89_999_999).toInt())
    private val me = Account(newId(), phone)
    /**
     * Selected, so the booking takes it as the car being serviced.
     */
    private val sedan = Car(id = newId(), type = "sedan").apply { isSelected = true }
    /**
     * The address the map screen's result hands back in toThePaymentStep.
     */
    private val home = Address(description = "Home", location = Shop.Location(LatLng(25.2, 55.27)))

    init {
        startManifestProviders()
        // Providers first, so the SDK exists before the sign-in runs.
        app.signIn(server, me, sedan)
    }


    /**
     * The step on screen; null when the nav host is not there yet.
     */
    private fun FragmentActivity.current(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * The category and the car are set first, so `data` can override either, for example the car
     * list.
     */
    private fun book(category: Category, data: OrderData.() -> Unit = {}) =
        Robolectric.buildActivity(BookOrderActivity::class.java, Intent(app, BookOrderActivity::class.java)
            .putExtra("tracking order", OrderData().apply { this.category = category; cars = arrayListOf(sedan); data() }))
            .setup().get()

    /** Exterior wash, the first of the sedan's two washes, chosen once the services have loaded. */
    private fun chooseExteriorWash(screen: BookOrderActivity) {
        val services = screen.findViewById<RecyclerView>(R.id.rv_service)
        // The sedan's two washes, listed once the server answers.
        until("the services") { services.adapter!!.itemCount == 2 }
        services.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** The service step's continue, the address (answered as the map screen answers), then the first free hour. */
    private fun toThePaymentStep(screen: BookOrderActivity, toPayment: Boolean = true, next: Int = R.id.btnContinue) {
        screen.tap(next)
        // The step asks for an address with a result.
        val address = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddressActivity::class.java.name, address.intent.component?.className)
        // Delivers the address as the map screen's result would, under the key the booking reads.
        shadowOf(screen).receiveResult(address.intent, Activity.RESULT_OK, Intent().putExtra("address_data", home))
        // Hours are requested once the address is known.
        until("a free hour") { (screen.current() as BookOrderDetailsFragment).viewModel.availableTime.value!!.isNotEmpty() }
        // One more looper second lets any later answers arrive before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Stops here for tests that choose their own day or hour.
        if (!toPayment) return
        screen.tap(R.id.btnContinue)
        until("the payment step") { screen.current() is OrderPaymentFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Today's hours are asked for with each load of the schedule's settings: a later answer for today would take a
     *  tapped day's place, so a day is tapped once the hours shown have stayed the same a while. */
    private fun todaysLastHours(details: BookOrderDetailsFragment) {
        // `===` compares identity, so only a new list object from a new answer counts as a change.
        var shown: Any? = null
        var same = 0
        until("today's last hours") {
            val hours = details.viewModel.availableTime.value
            // A new answer resets the count to 0; 20 unchanged polls in a row count as settled.
            same = if (hours === shown) same + 1 else 0
            shown = hours
            same >= 20
        }
    }

    /** The sedan's full wash at Home, placed on the server for [millis], with the order's [extra] fields. */
    private fun wash(millis: Long, vararg extra: Pair<String, Any?>) = synchronized(server.state) {
        // `extra` comes before the other fields, so later fields of the same name replace it.
        server.state.placeOrder(me, obj("order_type_id" to "11", *extra,
            "cars" to listOf(obj("car_id" to sedan.id, "items" to listOf(obj("slug" to "wash-full")))),
            "address" to obj("description" to "Home", "location" to obj("location" to obj("latitude" to 25.2, "longitude" to 55.27))),
            "time_book_type" to "datetime", "time_book_order" to iso(millis)))
    }

    /** Confirms the order; the server holds it at the total the screen showed. */
    private fun confirm(screen: BookOrderActivity): JsonObject {
        // Read before confirming, while the payment step still shows it.
        val shown = screen.findViewById<TextView>(R.id.tv_subtotal).text.toString()
        screen.tap(R.id.btnContinue)
        until("the completion page") { screen.current() is OrderCompleteFragment }
        // This account's latest order on the server.
        val order = synchronized(server.state) { server.state.orders.values.last { it.owner == me.id }.json }
        // The shown text, read as a number, must equal the server's total within 0.001.
        assertEquals(shown.toDouble(), order.get("total_real").asDouble, 0.001)
        return order
    }

    @Test
    fun aWashIsBookedPaidInCashWithAPromoCodeAndSummedUp() {
        val screen = book(Category(id = "11", otType = Category.Type.CAR_WASH.value))
        chooseExteriorWash(screen)
        toThePaymentStep(screen)
        // Cash is chosen before the code is applied.
        screen.tap(R.id.clPayWithCash)
        // an unknown code is refused with the server's message; a known one lowers the price
        screen.findViewById<TextView>(R.id.etPromoCode).text = "NOPE"
        screen.tap(R.id.btPromoCodeApply)
        until("the refusal") { shownDialogTexts().any { it.contains("The promo code is invalid") } }
        // All dialogs are closed so the later checks see only new ones.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<TextView>(R.id.etPromoCode).text = "WELCOME10"
        screen.tap(R.id.btPromoCodeApply)
        until("the promo") { screen.findViewById<View>(R.id.clPromoApplied).visibility == View.VISIBLE }
        // 45 less 10%, plus 5% VAT
        assertEquals("42.53", screen.findViewById<TextView>(R.id.tv_subtotal).text.toString())
        // The line opens the price summary, which names the code applied.
        screen.tap(R.id.v_line)
        until("the summary") { shownDialogTexts().any { it.contains("WELCOME10") } }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Android gives every device its id, which the SDK's challenge carries
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e3a1f0c9d2b4a71")
        // Pushes sent before confirming, so only new ones are examined below.
        var seen = synchronized(server.state) { server.state.engage.pushes.size }
        // The cash choice is stored on the order as 0.
        assertEquals(0, confirm(screen).get("payment_method").asInt)
        // the paid order registers the number with the SDK, whose challenge code comes by push to its token; the SDK
        // sends the code back and the server registers the number
        until("the registration") {
            // Takes only the pushes not yet seen and moves the mark past them.
            val pushes = synchronized(server.state) { server.state.engage.pushes.drop(seen) }.also { seen += it.size }
            // Each challenge is delivered to the app's messaging service as a RemoteMessage whose
            // data is the push's fields.
            pushes.filter { it.second["cyd.type"] == "challenge" }.forEach { (_, challenge) ->
                Robolectric.setupService(MyFirebaseMessageService::class.java)
                    .onMessageReceived(RemoteMessage(Bundle().apply { challenge.forEach { (k, v) -> putString(k, v) } }))
            }
            // Done when the server has a registration for this account's phone.
            synchronized(server.state) { server.state.engage.registrations.values.any { it.phone == phone } }
        }
    }

    @Test
    fun aWashForTwoCarsIsBookedOnALaterDayAndHourAndSummedUpOnce() {
        val second = Car(id = newId(), type = "sedan").apply { isSelected = true }
        // The server must know the second car too, or it could not price it.
        synchronized(server.state) { me.cars[second.id!!] = obj("_id" to second.id, "car_type" to "sedan") }
        // The app's cached cars must match the server's.
        app.configurationPrefs.cars = arrayListOf(sedan, second)
        val screen = book(Category(id = "11", otType = Category.Type.CAR_WASH.value)) { cars = arrayListOf(sedan, second) }
        chooseExteriorWash(screen)
        toThePaymentStep(screen, toPayment = false)
        // the day after tomorrow at its third hour (10:00 in Dubai), both as tapped
        val zone = java.time.ZoneId.of("Asia/Dubai")
        val day = java.time.LocalDate.now(zone).plusDays(2)
        // Position 2 of a list is its third entry; the click must land on an enabled view and be
        // handled.
        fun pick(list: Int) = screen.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(2)!!.itemView
            .let { assertTrue(it.isEnabled && it.performClick()) }
        val details = screen.current() as BookOrderDetailsFragment
        // Waits for today's hours to settle, so a late answer for today cannot replace the tapped
        // day's.
        todaysLastHours(details)
        // The day list starts at today, so position 2 is the day after tomorrow.
        pick(R.id.rv_date_picker)
        // The tapped day's hours have come once the first one is 08:00 on that day in Dubai.
        until("the day's hours") { details.viewModel.availableTime.value?.firstOrNull()?.hour?.let { millisOf(it) } == day.atTime(8, 0).atZone(zone).toInstant().toEpochMilli() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The third hour, 08:00, 09:00, 10:00, is 10:00.
        pick(R.id.rv_time_picker)
        screen.tap(R.id.btnContinue)
        until("the payment step") { screen.current() is OrderPaymentFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.tap(R.id.clPayWithCash)
        // The server stored the order at 10:00 Dubai time on that day.
        assertEquals(day.atTime(10, 0).atZone(zone).toInstant().toEpochMilli(), millisOf(confirm(screen).str("time_book_order")))
        // the summary after placing lists the wash once, for both cars
        screen.tap(R.id.tv_details)
        // After placing, the details summary names the car count.
        until("the placed summary") { shownDialogTexts().contains("(2 cars)") }
        // One row covers both cars.
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_service).adapter!!.itemCount)
    }

    @Test
    fun aDayWhoseHoursAllFillUpShowsItsOwnHoursTakenAndNoneChosen() {
        val screen = book(Category(id = "11", otType = Category.Type.CAR_WASH.value))
        chooseExteriorWash(screen)
        toThePaymentStep(screen, toPayment = false)
        val details = screen.current() as BookOrderDetailsFragment
        todaysLastHours(details)
        // every hour three days on (08:00 to 19:00 in Dubai) is booked to the start data's capacity of 2
        val zone = ZoneId.of("Asia/Dubai")
        val day = LocalDate.now(zone).plusDays(3)
        // Twelve keys, 08:00 to 19:00, each ending in the slot's start as whole hours since the
        // epoch (millis / 3_600_000).
        val slots = (8 until 20).map { "11|city-dxb|${day.atTime(it, 0).atZone(zone).toInstant().toEpochMilli() / 3_600_000}" }
        // Each slot is set to the capacity of 2, so no hour of the day is free.
        synchronized(server.state) { slots.forEach { server.state.slots[it] = 2 } }
        // Position 3 of the day list is three days after today.
        screen.findViewById<RecyclerView>(R.id.rv_date_picker).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        until("the day's hours") { details.viewModel.availableTime.value?.firstOrNull()?.hour?.let { millisOf(it) } == day.atTime(8, 0).atZone(zone).toInstant().toEpochMilli() }
        // Every hour that day is shown as taken.
        assertTrue(details.viewModel.availableTime.value!!.all { it.off == true })
        // Since none is free, no hour is selected.
        assertEquals(null, details.viewModel.timeSelected.value)
        // Removes the full slots so that later tests find that day open.
        synchronized(server.state) { slots.forEach { server.state.slots.remove(it) } }
    }

    @Test
    fun aLinksPromoCodeIsKeptUntilAServiceIsChosenAndThenLowersItsPrice() {
        // as a link or a notification opens the wash booking: the car priced before any service, with the code
        val screen = book(Category(id = "11", otType = Category.Type.CAR_WASH.value)) { promotionCode = "WELCOME10" }
        val services = screen.findViewById<RecyclerView>(R.id.rv_service)
        until("the services") { services.adapter!!.itemCount == 2 }
        // Lets the car's first pricing settle before the service is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        services.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // 45 less 10%, plus 5% VAT
        until("the promo's price") { screen.findViewById<TextView>(R.id.tv_subtotal).text.toString() == "42.53" }
        // The view model still keeps the link's code.
        assertEquals("WELCOME10", screen.viewModel.promo)
    }

    @Test
    fun tintingMaintenanceAndADonationAreBooked() {
        val tint = book(Category(id = "12", otType = Category.Type.TINTING.value))
        // the first brand's side and back windows, then the front ones too, at its first shade
        until("the tint levels") { tint.findViewById<RecyclerView>(R.id.rv_color_trans).adapter!!.itemCount == 2 }
        // The second type row, which adds the front windows to the side and back ones.
        tint.findViewById<RecyclerView>(R.id.rv_type).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        toThePaymentStep(tint)
        tint.tap(R.id.clPayWithCash)
        tint.tap(R.id.v_line)
        // The summary shows the film's heat-rejection figure.
        until("the film's heat rejection") { shownDialogTexts().contains("45%") }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // each side priced once: 300 and 450, plus VAT
        assertEquals(listOf("tint-front", "tint-side-back"), confirm(tint).list("items").mapNotNull { it.str("slug") }.sorted())
        val maintenance = book(Category(id = "13", otType = Category.Type.MAINTENANCE.value))
        // Waits for the book-now button to be shown, as the maintenance step has one instead of a
        // continue.
        until("the maintenance services") { maintenance.findViewById<View>(R.id.btnBookNow)?.isShown == true }
        // Maintenance uses book-now in place of the service step's continue.
        toThePaymentStep(maintenance, next = R.id.btnBookNow)
        maintenance.tap(R.id.clPayWithCash)
        // One item in the order: the oil change.
        assertEquals("oil-change", confirm(maintenance).list("items").single().str("slug"))
        // Home's grid books each category, the donation's the last of six
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home's category grid ends with the donation.
        until("Home's categories") { texts(main.findViewById(com.bellavex.customer.R.id.rvCategory)).lastOrNull() == "Donate" }
        // A donation carries no car.
        val donate = book(Category(id = "17", otType = Category.Type.DONATE.value)) { cars = arrayListOf() }
        // The donation step uses the subtotal view for the box size.
        until("the box and its size") { donate.findViewById<TextView>(R.id.tv_subtotal).text == "20x30x40" }
        donate.tap(R.id.cv_plus)
        // Lets the first tap's update finish before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        donate.tap(R.id.cv_plus)
        toThePaymentStep(donate, toPayment = false)
        // a donation is placed from its details step
        donate.tap(R.id.btnContinue)
        // The donation is placed straight from its details step, without a payment step.
        until("the donation") { donate.current() is OrderCompleteFragment }
        val order = synchronized(server.state) { server.state.orders.values.last { it.owner == me.id }.json }
        // The two taps give a count of 2 on the single donation item.
        assertEquals(2, order.list("items").single().int("count"))
    }

    @Test
    fun aSubscribedCarIsScheduledForLaterOnARepeatingDayAndPaidByItsCard() {
        val sub = newId()
        synchronized(server.state) {
            // An active default card, which a subscription's booking pays with.
            me.cards["card-1"] = obj("_id" to "card-1", "status" to 1, "cc_is_default" to true, "cc_last_digits" to "4242")
            // A monthly plan for this car with four exterior washes left and no schedules yet.
            me.subscriptions[sub] = obj("_id" to sub, "subs_id" to "plan-monthly", "category_id" to "11", "status" to 1,
                "main_categories" to 1, "cars" to listOf(obj("_id" to sedan.id, "car_id" to sedan.id, "available" to 1, "schedules" to listOf<Any>())),
                "packages" to listOf(obj("service" to obj("slug" to "wash-exterior"), "remaining" to 4)))
        }
        // the car is booked already tomorrow at 10:00
        val tomorrow = LocalDate.now().plusDays(1)
        // A wash already booked for tomorrow at 10:00 local time, which the calendar has to skip.
        wash(tomorrow.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        // Marks the sedan as covered by the plan.
        sedan.subscriptionId = sub
        app.configurationPrefs.cars = arrayListOf(sedan)
        val screen = book(Category(id = "11", otType = Category.Type.CAR_WASH.value))
        chooseExteriorWash(screen)
        toThePaymentStep(screen, toPayment = false)
        // the subscription comes on its own request, beside the free hours
        until("the subscription") { screen.viewModel.subscriptionObs.value != null }
        // beside the auto-assign row, the server's cleaners; a cleaner's details open their profile
        val cleaners = screen.findViewById<RecyclerView>(R.id.rv_recommended_ninjas)
        // Four rows: the auto-assign row and three cleaners.
        until("the cleaners") { cleaners.adapter!!.itemCount == 4 }
        // The first cleaner's details link opens their profile.
        cleaners.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_details).performClick()
        assertEquals(YourNinjaDetailsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Switches from today's hours to scheduling on a calendar.
        screen.tap(R.id.btn_schedule_for_future)
        // the slots of the calendar's day come after those of today; the confirm takes the hour then selected
        val hour = { ((screen.current() as SelectDateTimeFragment).timeScheduleAdapter.getSelectedTime().hour != null) &&
            screen.findViewById<View>(R.id.btn_next).isEnabled }
        until("a day and hour") { hour() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Checked again after the extra second, since a later answer can replace the choice.
        until("a day and hour") { hour() }
        // the calendar passes over the booked day (and today once it has no hour left)
        val day = screen.findViewById<CalendarView>(R.id.calendar_view).mAdapter.selectedDate
        // The calendar skipped tomorrow, when the car is already booked.
        assertNotEquals(tomorrow, LocalDate.ofInstant(day.toInstant(), ZoneId.systemDefault()))
        // Makes the schedule repeat.
        screen.tap(R.id.sw_repeat)
        screen.tap(R.id.btn_next)
        until("the details") { screen.current() is BookOrderDetailsFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.tap(R.id.btnContinue)
        // a subscription's schedule is paid by card: the step selects the default card once the cards have come
        until("the default card") { screen.current() is OrderPaymentFragment && screen.viewModel.paymentMethod?.second == "card-1" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.tap(R.id.btnContinue)
        until("the completion page") { screen.current() is OrderCompleteFragment }
        // The plan's car now holds exactly one schedule.
        val schedule = synchronized(server.state) { me.subscriptions[sub]!!.list("cars").single().list("schedules").single() }
        assertEquals(1, schedule.int("is_repeat"))
        // The order is charged to the default card.
        assertEquals("card-1", synchronized(server.state) { server.state.orders.values.last { it.owner == me.id }.json.str("payment_id") })
    }

    @Test
    fun aRecoveryIsPricedByTheDistanceAndPaid() {
        // as the recovery screen hands over its car, pick-up, drop-off and chosen service
        val screen = book(Category(id = "14", otType = Category.Type.RECOVERY.value)) {
            // The pick-up is the home address; the drop-off is 0.1° of longitude east of it.
            address = home
            dropAddress = Address(description = "Garage", location = Shop.Location(LatLng(25.2, 55.37)))
            serviceData = arrayListOf(Service(slug = "recovery-tow"))
        }
        // With the addresses and service already set, the booking opens at the payment step.
        until("the payment step") { screen.current() is OrderPaymentFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.tap(R.id.clPayWithCash)
        // The price comes from the server's calculation using the distance.
        until("the price") { screen.viewModel.calculatorObs.value?.totalReal != null }
        screen.tap(R.id.v_line)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The summary names the drop-off.
        assertTrue(shownDialogTexts().contains("Garage"))
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val order = confirm(screen)
        // 150 and 5 a km for about 10 km, plus VAT
        assertEquals(210.0, order.get("total_real").asDouble, 5.0)
    }

    @Test
    fun aPastOrderIsBookedAgainWithoutItsPromoCode() {
        val past = synchronized(server.state) {
            // A completed past order that used a promo code.
            wash(System.currentTimeMillis() + 86_400_000, "promotion_code" to "WELCOME10").also { server.state.setStatus(it, COMPLETED) }
        }
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            Intent(app, OrderDetailsActivity::class.java).putExtra("order_id", past.id)).setup().get()
        // For a completed order this button is shown and starts the booking again.
        until("the past order") { details.findViewById<View>(com.bellavex.customer.R.id.btnCancel).isShown }
        details.tap(com.bellavex.customer.R.id.btnCancel)
        // The booking is started for a result, with the past order's data.
        val again = shadowOf(details).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(BookOrderActivity::class.java, again).setup().get()
        // the full wash (75 less 10%) again for the same car, without the promo: 67.50 plus VAT
        until("the price") { screen.findViewById<TextView>(R.id.tv_subtotal).text.toString() == "70.88" }
        // The code is not carried into the new booking.
        assertEquals(null, screen.viewModel.promo)
    }

    @Test
    fun thePaymentPageAddsCardsMakesOneDefaultChangesAnExpiryAndDeletesOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the payment page as the tab would.
        main.findViewById<ViewPager>(com.bellavex.customer.R.id.viewPager).currentItem = MainViewpagerAdapter.Type.MY_PAYMENT.value
        // Exactly one payment page is attached.
        val page = main.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().single()
        fun addCard(number: String, expiry: String) {
            // Opens the add-card sheet as the add button does.
            page.onAddCardClicked()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The newest sheet the page has opened.
            val sheet = page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
            sheet.findViewById<TextView>(R.id.etName).text = "ANN LEE"
            sheet.findViewById<TextView>(R.id.etCardNumber).text = number
            sheet.findViewById<TextView>(R.id.etExpDate).text = expiry
            sheet.findViewById<TextView>(R.id.etCvv).text = "123"
            // performClick returns true only when a click listener ran.
            assertTrue(sheet.findViewById<View>(R.id.btSave).performClick())
        }
        // The expiry is typed as MMYY.
        addCard("4242424242424242", "1230")
        // The card reached both the server and the page's list.
        until("the first card") { me.cards.size == 1 && page.cardAdapter.getAdapterSize() == 1 }
        // an expired date is the card form's own check
        addCard("5555555555554444", "0119")
        // The expiry message text comes from the app's own resources.
        until("the expiry message") { shownDialogTexts().any { it.contains(app.getString(R.string.txt_expiry_date_invalid)) } }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // Closes the rejected sheet before the next card is added.
        page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        addCard("5555555555554444", "0631")
        until("the second card") { me.cards.size == 2 && page.cardAdapter.getAdapterSize() == 2 }
        val second = me.cards.values.last()
        // A newly added card is not the default.
        assertEquals(false, second.get("cc_is_default").asBoolean)
        // the default card is in front; the other one's row brings it there
        main.findViewById<RecyclerView>(com.bellavex.customer.R.id.rvCards).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Checking the switch asks the server to make this card the default.
        main.findViewById<android.widget.CompoundButton>(com.bellavex.customer.R.id.swDefault).isChecked = true
        // Reads the server's stored card object again until its flag changes.
        until("the new default") { second.get("cc_is_default").asBoolean }
        // Opens the edit dialog for the card being shown.
        main.tap(com.bellavex.customer.R.id.btnEdit)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val edit = page.editCardDialog!!.dialog!!
        edit.findViewById<TextView>(R.id.etCardNumber).text = "5555555555554444"
        edit.findViewById<TextView>(R.id.etExpDate).text = "0933"
        edit.findViewById<TextView>(R.id.etCvv).text = "321"
        assertTrue(edit.findViewById<View>(R.id.btSave).performClick())
        // The typed 0933 is listed as 09/2033.
        until("the new expiry") { (0 until page.cardAdapter.getAdapterSize()).any { page.cardAdapter.getItem(it).expDate == "09/2033" } }
        main.tap(com.bellavex.customer.R.id.btDelete)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The confirmation dialog's button deletes the card.
        assertTrue((ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(com.bellavex.customer.R.id.btConfirm).performClick())
        // One card left, both on the server and in the list.
        until("the deletion") { me.cards.size == 1 && page.cardAdapter.getAdapterSize() == 1 }
    }

    @Test
    fun theCleanersProfileListsTheirReviewsPageByPage() {
        synchronized(server.state) {
            // Twenty five-star reviews for the cleaner, more than a single page holds.
            repeat(20) { server.state.ratings += obj("_id" to newId(), "cleaner" to "cln-1", "rate" to 5, "review" to "Review $it") }
        }
        // a later order's details show the cleaner picked for it, whose row opens the profile
        val later = wash(System.currentTimeMillis() + 2 * 86_400_000, "cleaner_id" to "cln-1")
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            Intent(app, OrderDetailsActivity::class.java).putExtra("order_id", later.id)).setup().get()
        // Waits for the cleaner to appear in the order's details.
        until("the cleaner") { details.findViewById<View>(com.bellavex.customer.R.id.your_ninja_container).isShown }
        details.tap(com.bellavex.customer.R.id.your_ninja_container)
        val profile = Robolectric.buildActivity(YourNinjaDetailsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val list = profile.findViewById<RecyclerView>(R.id.rv_ninja_commended)
        // The adapter's own list, which grows as pages arrive.
        val reviews = (list.adapter as NinjaCommendedAdapter).list
        // The first page holds 15 of the 20.
        until("the first page") { reviews.size == 15 }
        // Scrolling to the end asks for the next page.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        until("the second page") { reviews.size == 20 }
        // The most recently added review is listed first.
        assertEquals("Review 19", reviews[0].review)
    }
}
