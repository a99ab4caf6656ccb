/*
 * Runs the booking view models against a Backend whose registered answers play the server. It
 * covers the pricing requests for cars and services, service display prices, the day and hour
 * picker with its slot updates, and placing subscription schedules. OrderViewModel is built fresh
 * for each test with category "c1" and a home address, and BookOrderDetailsViewModel is attached
 * to it through setupBaseViewModel. Because Rx runs on the calling thread, each call's request is
 * already recorded when the next line checks it, so single() and counts can be asserted straight
 * away.
 */
package com.bellavex.common.feature.order

import com.bellavex.common.feature.Backend
import com.bellavex.common.feature.address.MapViewModel
import com.bellavex.common.feature.order.book.OrderViewModel
import com.bellavex.common.feature.order.book.details.BookOrderDetailsViewModel
import com.bellavex.common.feature.order.book.details.OrderSlotUpdateHandler
import com.bellavex.common.model.Address
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.Service
import com.bellavex.common.model.Shop
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.UpdateOrderSlotData
import com.bellavex.common.model.request.OrderBody.PaymentMethod
import com.bellavex.common.repository.BookOrderRepository
import com.bellavex.common.repository.MapRepository
import com.bellavex.common.repository.SubscriptionsRepository
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper

@RunWith(RobolectricTestRunner::class)
class OrderBookingTest {
    private val backend = Backend()
    private val repository = BookOrderRepository(backend.api, backend.config)
    private val order = OrderViewModel(
        repository, MapViewModel(backend.context, MapRepository(backend.api)), backend.config,
        backend.analytics, SubscriptionsRepository(backend.api)
    ).apply {
        configPrefs = backend.prefs
        // The id "c1" is what the tests later find in order_type_id and in the category_id query.
        category = Category(id = "c1", otType = Category.Type.CAR_WASH.value)
        address = Address(id = "home").apply { location = Shop.Location().apply { location = LatLng(25.2, 55.3) } }
    }

    @After
    fun stop() = backend.stop()

    /**
     * Fixed January 2030 days, zero padded: day(2) gives "2030-01-02T08:00:00.000Z".
     */
    private fun day(d: Int) = "2030-01-%02dT08:00:00.000Z".format(d)

    @Test
    fun pricingSendsTheChosenCarsAndServicesAndDropsARefusedPromoCode() {
        order.onCarsChanged(arrayListOf(Car(id = "a"), Car(id = "b")))
        order.onServicesChanged(arrayListOf(Service(slug = "wash"), Service(slug = "wax")))
        order.selectedTime = day(2)
        backend.answers["/calc"] = """{"data":{"total_real":95.0,"promotion_code_detail":{}}}"""
        // Applying a code sends one calc request at once; the answer gives a total and an empty
        // promotion detail.
        order.onApplyPromoCode(false, "SAVE")
        val body = backend.sent("car-services/calc").single().second!!
        // Each car is sent by id, and every car carries the same two service slugs as its items.
        assertEquals(listOf("a", "b"), body["cars"].asJsonArray.map { it.asJsonObject["car_id"].asString })
        assertTrue(body["cars"].asJsonArray.all { it.asJsonObject["items"].toString() == """[{"slug":"wash"},{"slug":"wax"}]""" })
        // no method chosen: the request says cash while the screen is told it is unknown
        assertEquals(PaymentMethod.CASH.value, body["payment_method"].asInt)
        assertEquals(PaymentMethod.UNKNOWN, order.paymentMethod.first)
        // pricing sends the kind of booking but never its time
        assertEquals("datetime", body["time_book_type"].asString)
        assertFalse(body.has("time_book_order"))
        assertEquals("SAVE", body["promotion_code"].asString)
        // The answer's promotion detail holds no code, so the "SAVE" read back here comes from the
        // view model, not from the response.
        assertEquals("SAVE", order.calculatorObs.value?.promoDetails?.promoCode)

        // From here on every calc fails with 400. Applying "BAD" fails, and choosing card "card1"
        // sends a third calc that no longer includes the refused code.
        backend.answers["/calc"] = "!400"
        order.onApplyPromoCode(false, "BAD")
        order.onChangePaymentMethod("card1")
        val retry = backend.sent("/calc").last().second!!
        assertFalse(retry.has("promotion_code"))
        assertEquals(PaymentMethod.CARD.value, retry["payment_method"].asInt)
        assertEquals("card1", retry["payment_id"].asString)
        // without a car nothing is priced and the old total goes
        order.onCarsChanged(arrayListOf())
        order.calculateOrderAmount()
        // Three calc requests in all: SAVE, BAD and the card retry.
        assertEquals(3, backend.sent("/calc").size)
        assertNull(order.calculatorObs.value)
    }

    @Test
    fun servicePricesFollowSubscriptionDiscountAndFlexiRules() {
        val flexi = OrderCalculator.Flexi(promo = OrderCalculator.Promo(value = 10))
        val ctx = backend.context
        // A flexi promo value of 10 takes 200 down to 180, shown with two decimals. A discounted
        // service shows its discountPrice "150" unformatted.
        assertEquals("180.00", Service(serviceCharge = "200").getDisplayPrice(0, flexi, ctx).first.text)
        assertEquals("150", Service(serviceCharge = "200", discountPercent = 25, discountPrice = "150").getDisplayPrice(0, null, ctx).first.text)
        // a subscription shows what is left after this order, never below zero
        val sub = Service.ServiceSubscription(remainTime = 1)
        // With remainTime 1 and a first argument of 3, the selected service shows 0 rather than a
        // negative number, while the unselected one keeps 1.
        assertEquals("0", Service(isSelected = true, subscription = sub).getDisplayPrice(3, null, ctx).first.text)
        assertEquals("1", Service(subscription = sub).getDisplayPrice(3, null, ctx).first.text)
        assertEquals(ctx.getString(com.bellavex.common.R.string.text_included),
            Service(serviceCharge = "200", isDisable = true).getDisplayPrice(0, null, ctx).first.text)
    }

    @Test
    fun theFirstOpenDayAndFreeHourAreOfferedAndSlotUpdatesReloadOnlyThatDay() {
        backend.answers["cleaner/recommended"] = """{"data":[{"_id":"n1","name":"Sam"}]}"""
        // Day 1 is off, so day 2 is the first open day. Among day 2's hours, the 08:00 slot is
        // off, so 09:00 is the one chosen.
        backend.answers["categories/date-available"] = """{"data":{"flexi":{"before":"10:00 AM","after":"06:00 PM"},
            "datetime":[{"date":"${day(1)}","off":true},{"date":"${day(2)}","off":false},{"date":"${day(3)}","off":false}]}}"""
        backend.answers["categories/timeavailable"] = """{"data":[{"hour":"${day(2)}","off":true},{"hour":"2030-01-02T09:00:00.000Z"}]}"""
        val details = BookOrderDetailsViewModel(backend.prefs, repository, backend.config, backend.analytics).apply {
            configPrefs = backend.prefs
            setupBaseViewModel(order)
            getOrderSettings()
        }
        // Idling runs whatever the settings load posted to the main looper before the checks
        // below.
        shadowOf(getMainLooper()).idle()
        // a customer first gets the auto-assign choice, selected, before the recommended ninjas
        assertEquals(listOf(null, "n1"), details.ninja.value?.map { it.id })
        assertTrue(details.ninja.value!![0].isAutoAssign && details.ninja.value!![0].isSelected)
        assertEquals(day(2), details.dateSelected.value?.date)
        assertEquals(listOf(false, true, false), details.availableDate.value?.map { it.isSelected })
        assertEquals("2030-01-02T09:00:00.000Z", details.timeSelected.value?.hour)
        assertTrue(backend.sent("timeavailable").single().first.contains("category_id=c1"))

        val onSlot = OrderSlotUpdateHandler(details)
        // Of the three updates, the one for another category and the one for another day of c1
        // send nothing; only c1 on the selected day 2 reloads the hours.
        onSlot(UpdateOrderSlotData("c2", day(2)))
        onSlot(UpdateOrderSlotData("c1", day(3)))
        assertEquals(1, backend.sent("timeavailable").size)
        onSlot(UpdateOrderSlotData("c1", day(2)))
        assertEquals(2, backend.sent("timeavailable").size)
    }

    @Test
    fun aSubscriptionBookingSendsOnlyTheFinishedSchedulesOfActiveCars() {
        // A done schedule has isEditing false. Every schedule repeats and books the single wash
        // service at the order's address.
        fun schedule(car: String, done: Boolean, date: String? = day(5)) = Subscription.SubscriptionSchedule(
            date = date, car = Car(id = car), address = order.address, services = arrayListOf(Service(slug = "wash")), isRepeat = 1
        ).apply { isEditing = !done }
        // Car a is active and has one finished dated schedule, one still being edited and one
        // finished without a date; car b is switched off. Only the first of these is expected in
        // the request.
        val active = Subscription.SubscriptionCar(schedules = arrayListOf(schedule("a", true), schedule("a", false), schedule("a", true, null)))
            .apply { id = "a"; isActive = 1 }
        val idle = Subscription.SubscriptionCar(schedules = arrayListOf(schedule("b", true))).apply { id = "b"; isActive = 0 }
        order.onSubscriptionChanged(Subscription(id = "sub1", cars = arrayListOf(active, idle)))
        shadowOf(getMainLooper()).idle()
        // Set before confirmCharge; with it set, the test expects a schedule/placeOrder request.
        order.isPlaceSchedule = true
        // A null payment id is sent as cash.
        order.onChangePaymentMethod(null)
        backend.answers["schedule/placeOrder"] = """{"data":{"_id":"sub1"}}"""
        var placed: Any? = null
        // The callback receives the Subscription parsed from the answer's data, with id "sub1".
        order.confirmCharge { placed = it }
        val body = backend.sent("schedule/placeOrder").single().second!!
        assertEquals("c1", body["order_type_id"].asString)
        assertEquals("sub1", body["cust_subs_id"].asString)
        assertEquals(PaymentMethod.CASH.value, body["payment_method"].asInt)
        val sent = body["schedules"].asJsonArray.single().asJsonObject
        assertEquals("a", sent["car_id"].asString)
        assertEquals(day(5), sent["time_book_order"].asString)
        assertEquals(1, sent["is_repeat"].asInt)
        assertEquals("""[{"slug":"wash"}]""", sent["items"].toString())
        assertEquals("sub1", (placed as Subscription).id)
        // switching a car on that has no schedule gives it one blank schedule to fill in
        idle.schedules = null
        order.onActiveCar("b", true)
        assertEquals(1, idle.isActive)
        assertEquals(true, idle.schedules?.single()?.isEditing)
    }
}
