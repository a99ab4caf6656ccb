/*
 * Drives My orders of MainActivity under Robolectric against the replacement server. Each test
 * instance starts the server and signs in a fresh account that owns one sedan. The tests then
 * place washes or carts straight into the server's state under its lock, and later read that state
 * back to check what the app sent. myOrders opens a new MainActivity at the requested inner tab
 * and returns that tab's page, which find and rows then search. Every result is waited for with
 * until, because the screens load asynchronously.
 */
package com.bellavex.customer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Car
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.SubscriptionBody
import com.bellavex.common.repository.CardRepository
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.service.CommonAPIs
import com.bellavex.customer.application.App
import com.bellavex.customer.application.DaggerAppComponent
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.main.MainViewpagerAdapter
import com.bellavex.customer.ui.order.list.main.MyOrderActivity
import com.bellavex.customer.ui.shop.ShopActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.Account
import replacement.server.COMPLETED
import replacement.server.Cart
import replacement.server.ReplacementServer
import replacement.server.iso
import replacement.server.newId
import replacement.server.obj
import replacement.server.placeOrder
import replacement.server.setStatus
import replacement.server.str
import java.time.Duration
import javax.inject.Provider

/** My orders: the tabs, "view all" paged, a subscription's schedules, a shop re-order. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val server = ReplacementServer.start()
    /**
     * A random eight-digit suffix gives each instance its own number, such as "+971512345678", so
     * accounts from other runs do not mix in.
     */
    private val me = Account(newId(), "+9715" + (10_000_000..99_999_999).random())
    private val car = Car(id = newId(), type = "sedan")

    init {
        startManifestProviders()
        app.signIn(server, me, car)
    }

    /** A wash for [days] and 7 hours from now (a slot the other test classes do not book), moved on to [status]. */
    private fun wash(days: Int, status: Int? = null, subscription: String? = null) = synchronized(server.state) {
        // cust_subs_id stays null unless a subscription is given, and the status is set only after
        // the order exists. For example, wash(2) books 2 × 86,400,000 + 7 × 3,600,000 =
        // 198,000,000 ms from now. The Long day constant keeps the product from overflowing Int,
        // which would happen from 25 days on.
        server.state.placeOrder(me, obj("order_type_id" to "11", "cust_subs_id" to subscription, "cars" to listOf(obj("car_id" to car.id, "items" to listOf(obj("slug" to "wash-full")))),
            "address" to obj("description" to "Home", "location" to obj("location" to obj("latitude" to 25.2, "longitude" to 55.27))),
            "time_book_order" to iso(System.currentTimeMillis() + days * 86_400_000L + 7 * 3_600_000L))).also { o -> status?.let { server.state.setStatus(o, it) } }
    }

    /** My orders' page of MainActivity at its [tab] (0 current, 1 scheduled, 2 past). */
    private lateinit var main: MainActivity

    private fun myOrders(tab: Int): View {
        // A new MainActivity is built on each call, and main keeps the latest one so that a test
        // can later read the activities it started.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = MainViewpagerAdapter.Type.MY_ORDER.value
        shadowOf(Looper.getMainLooper()).idle()
        val pager = main.findViewById<ViewPager>(R.id.vp_order).apply { setCurrentItem(tab, false) }
        // The pager's pages stay laid out side by side, so the page at tab 2 with a width of 1080
        // sits at left 2160. single throws if no page, or more than one page, sits there.
        return (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == tab * pager.width }
    }

    /**
     * Searches depth first and returns only a view that is shown, so hidden views with the same id
     * are skipped.
     */
    private fun View.find(id: Int): View? = if (this.id == id && isShown) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(id) } }

    private fun View.rows(id: Int) = findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun theTabsListTheOrdersAndViewAllPagesThePastWashes() {
        wash(1)
        wash(2, status = 2)
        // Sixteen completed washes are one more than a page of fifteen, which lets the paging be
        // checked.
        repeat(16) { wash(3 + it, status = COMPLETED) }
        val current = myOrders(0)
        until("the current wash") { current.rows(R.id.rv_order_services) == 1 }
        val scheduled = myOrders(1)
        until("the scheduled wash") { scheduled.rows(R.id.rv_order_services) == 1 }
        // Past shows three a category, and its "view all" opens them all, fifteen a page
        val past = myOrders(2)
        until("three past washes") { past.rows(R.id.rv_order_services) == 3 && past.find(R.id.tv_order_service_view_all) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        past.find(R.id.tv_order_service_view_all)!!.performClick()
        // The click only records an intent, so the test builds MyOrderActivity from the intent
        // that main started.
        val all = Robolectric.buildActivity(MyOrderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.rv_list_order)
        until("the first page") { list.adapter!!.itemCount == 15 }
        // Row 14 is the last row of the first page, and scrolling to it is what the second page's
        // single row waits on.
        list.smoothScrollToPosition(14)
        until("the second page") { list.adapter!!.itemCount == 16 }
    }

    @Test
    fun aSubscriptionsCarIsPausedAndItsScheduleDeletedInScheduled() {
        // Reads the CommonAPIs provider from a freshly built component by reflection.
        // getDeclaredField throws NoSuchFieldException if no field has this name.
        @Suppress("UNCHECKED_CAST")
        val common = (DaggerAppComponent::class.java.getDeclaredField("provideApiServiceProvider2").apply { isAccessible = true }
            .get(DaggerAppComponent.builder().application(app).build()) as Provider<CommonAPIs>).get()
        // blockingGet waits for the call on this thread and throws if it fails.
        val card = CardRepository(common, app.configurationPrefs, app.baseConfig).createCard("Ann Lee", "4111111111111111", "12/30", "123", "visa").blockingGet()
        val subs = SubscriptionsRepository(common)
        val sub = subs.placeOrderSubscription("", SubscriptionBody("plan-monthly", 1, card.id!!, cars = arrayListOf(Subscription.SubscriptionCar(carId = car.id))),
            SubscriptionActivity.OpenType.FROM_NORMAL, Subscription.Status.ACTIVE).blockingGet().data!!
        // A single schedule one day ahead with no repeat, so deleting it should leave the
        // schedules array empty.
        subs.addEditSchedule(null, Subscription.SubscriptionSchedule(date = iso(System.currentTimeMillis() + 86_400_000), car = car, subId = sub.id,
            carId = car.id, isRepeat = 0)).blockingGet()
        // a wash booked by hand on the subscription is listed with the services, apart from the fixed schedule
        wash(1, subscription = sub.id)
        val page = myOrders(1)
        until("the booked wash") { page.rows(R.id.rv_order_services) == 1 }
        // Each poll reads the server's record of the subscription's first car anew, under the
        // state lock.
        val mine = { synchronized(server.state) { me.subscriptions[sub.id]!!.getAsJsonArray("cars")[0].asJsonObject } }
        until("the schedule") { page.find(R.id.iv_delete) != null }
        page.find(R.id.sw_car)!!.performClick()
        until("the car paused") { mine().get("available").asInt == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.find(R.id.iv_delete)!!.performClick()
        // Deleting asks for confirmation first, so the test confirms in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        until("the schedule deleted") { mine().getAsJsonArray("schedules").size() == 0 }
    }

    @Test
    fun aPastShopOrderIsOrderedAgainIntoTheCart() {
        val product = server.state.catalogue("products").first()
        val id = newId()
        synchronized(server.state) {
            // Status 5 places the cart among past shop orders, which is what gives it a re-order
            // button.
            server.state.carts[id] = Cart(me.id, obj("_id" to id, "order_id" to id, "status" to 5, "customer_order_id" to "BS-past", "updatedAt" to iso(),
                "items" to listOf(obj("product_id" to product.str("_id"), "quantity" to 2, "product" to product, "sale_price" to "25")), "total_real" to "52.5"))
        }
        val page = myOrders(2)
        until("the past shop order") { page.find(R.id.tv_re_order) != null }
        page.find(R.id.tv_re_order)!!.performClick()
        // Returns null both when no open cart exists and when there are several, so until also
        // keeps waiting if the re-order creates duplicates.
        val cart = { synchronized(server.state) { server.state.carts.values.singleOrNull { it.owner == me.id && it.status == 1 } } }
        until("the new cart") { cart() != null }
        // The shop activity is built from the intent that the re-order click started from main.
        val shop = Robolectric.buildActivity(ShopActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until("the cart in the shop") { shop.viewModel.cartProduct.singleOrNull()?.quantity == 2 }
        assertEquals(product.str("_id"), cart()!!.json.getAsJsonArray("items")[0].asJsonObject.str("product_id"))
    }
}
