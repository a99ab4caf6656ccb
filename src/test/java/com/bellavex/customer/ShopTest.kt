/*
 * Walks a signed-in customer through the shop screens against the replacement server. The screens
 * covered are category and search browsing, product options and the cart, and a cash order with
 * promo codes whose push reopens it for cancelling. The init block signs up a fresh random number
 * through the Retrofit services and stores its token and profile in the app's prefs before any
 * activity is built. Screens are driven by hand. The local until repeatedly checks a condition
 * while advancing the main looper, and it fails if the condition does not hold at the end. home
 * waits for the first page's data before returning its fragment. tapAgain steps past the app's
 * half-second guard on repeated taps.
 */
package com.bellavex.customer

import android.content.Intent
import android.app.Activity
import android.widget.TextView
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.model.Address
import com.bellavex.common.model.Shop
import com.bellavex.common.model.shop.Product
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.ui.push.OutAppNotificationActivity
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment
import com.google.android.gms.maps.model.LatLng
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.model.Token
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.customer.application.App
import com.bellavex.customer.application.DaggerAppComponent
import com.bellavex.common.service.CommonAPIs
import com.bellavex.customer.service.APIs
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.shop.ShopActivity
import com.bellavex.customer.ui.shop.dialog.ShopOrderDetailBottomSheet
import com.bellavex.customer.ui.shop.home.ShopHomeFragment
import com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import replacement.server.str
import java.time.Duration
import javax.inject.Provider

/** The shop as a signed-in customer opens it from Home, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val server = ReplacementServer.start()
    /**
     * api and common each come from their own component build, read through a private Provider
     * field by reflection.
     */
    @Suppress("UNCHECKED_CAST")
    private val api = DaggerAppComponent.builder().application(app).build().let {
        (DaggerAppComponent::class.java.getDeclaredField("provideApiServiceProvider").apply { isAccessible = true }.get(it) as Provider<APIs>).get()
    }
    @Suppress("UNCHECKED_CAST")
    private val common = DaggerAppComponent.builder().application(app).build().let {
        (DaggerAppComponent::class.java.getDeclaredField("provideApiServiceProvider2").apply { isAccessible = true }.get(it) as Provider<CommonAPIs>).get()
    }

    /**
     * Runs after the properties, so the server and services exist; storing appToken and userInfo
     * here makes every ShopActivity open as signed in.
     */
    init {
        startManifestProviders()
        // A random seven-digit suffix is appended, so the number differs from run to run.
        val phone = "+97155" + (1000000..9999999).random()
        api.login(JsonObject().apply { addProperty("phone", phone) }).blockingGet()
        api.verifyCode(VerifyCodeRequest(phone, server.lastCodeFor(phone))).blockingGet()
        val me = api.signUp(SignUpRequest("ann@example.com", "Ann", "Lee", phone, city = "Dubai")).blockingGet().data!!
        app.configurationPrefs.appToken = Token(me.token, me.refreshToken, me.expiresIn)
        app.configurationPrefs.userInfo = me.customer
    }

    /**
     * Each of the 300 rounds calls done; only a false result sleeps 50 ms and idles the looper 50
     * ms. Once done holds, the remaining rounds just re-check it. The final assert makes a timeout
     * fail the test.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) {
            if (!done()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        assertTrue(done())
    }

    /**
     * With no argument, ShopActivity opens on its home page; an intent started by another screen
     * can be passed to open it as that screen asked.
     */
    private fun shop(intent: Intent = Intent(app, ShopActivity::class.java)) =
        Robolectric.buildActivity(ShopActivity::class.java, intent).setup().get()

    /** The shop's first page once its categories and products are in and it has selected its first tab. */
    private fun ShopActivity.home() = (getCurrentFragment(R.id.fmShopHost) as ShopHomeFragment).also {
        // Three tabs and four products mean the categories and first product page are loaded.
        until { findViewById<TabLayout>(R.id.tlCategories).tabCount == 3 && it.viewModel.productsObs.value?.size == 4 }
        // The further 400 ms of looper time passes the shop's own selection of its first tab, 300
        // ms after the list shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** A second tap on a button, past the half second in which the app ignores repeated taps. */
    private fun tapAgain(button: View) {
        // Half a second of looper time passes without real waiting, so the click below is not
        // swallowed as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        button.performClick()
    }

    @Test
    fun browsingByCategoryAndSearchingKeepsAHistoryThatCanBeDeleted() {
        // the shop's list opens from Home's "See all" beside its products
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home's product row loads from the server, so "See all" only shows after the answers are
        // processed.
        until { main.findViewById<View>(R.id.tv_see_all).isShown }
        main.findViewById<View>(R.id.tv_see_all).performClick()
        // The intent Home started is replayed into a real ShopActivity.
        val shop = shop(shadowOf(main).nextStartedActivity)
        val vm = shop.home().viewModel
        val names = { vm.productsObs.value?.map { it.name } }
        // Index 2 is the third of the three tabs; its products replace the list.
        shop.findViewById<TabLayout>(R.id.tlCategories).getTabAt(2)!!.select()
        until { names() == listOf("Floor mats", "Car charger") }
        // The editor action is what submits the search; setText alone does not.
        shop.findViewById<EditText>(R.id.etSearch).run { setText("mats"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        until { names() == listOf("Floor mats") }

        val history = { vm.searchHistoryObs.value?.map { it.search } }
        // The search icon is clicked on every round of the check, so the history is reopened until
        // it shows the one search.
        until { shop.findViewById<View>(R.id.ivSearch).performClick(); history() == listOf("mats") }
        // The delete button of the first history row removes that entry, leaving the list empty.
        shop.findViewById<RecyclerView>(R.id.rv_search_history).getChildAt(0).findViewById<View>(R.id.ib_delete_search).performClick()
        until { history() == emptyList<String>() }
    }

    @Test
    fun aChosenColourAndInitialsGoIntoTheCartAndItsQuantityChanges() {
        val shop = shop()
        val home = shop.getCurrentFragment(R.id.fmShopHost) as ShopHomeFragment
        // tapped as soon as the list shows, before the shop selects its first tab (300 ms on)
        until { shop.findViewById<TabLayout>(R.id.tlCategories)?.tabCount == 3 && home.viewModel.productsObs.value?.size == 4 }
        home.handleProductClicked(home.viewModel.productsObs.value!!.first { it.name == "Floor mats" })
        until { shop.getCurrentFragment(R.id.fmShopHost) is ProductDetailFragment }
        val page = shop.getCurrentFragment(R.id.fmShopHost)!!.requireView()
        val addToCart = page.findViewById<View>(R.id.btAddCart)
        // The button starts disabled while the colour and initials are unset.
        until { !addToCart.isEnabled }
        // Beige, the second colour, and the initials' field below the colours
        until { page.findViewById<RecyclerView>(R.id.rv_attribute)?.childCount == 2 }
        // Row 1 of the attribute list is the second colour.
        page.findViewById<RecyclerView>(R.id.rv_attribute).getChildAt(1).performClick()
        page.findViewById<EditText>(R.id.etName).setText("BR")
        until { addToCart.isEnabled }
        val cart = { shop.viewModel.shoppingCart.value }
        addToCart.performClick()
        // singleOrNull keeps the check false until exactly one cart line exists.
        until { cart()?.items?.singleOrNull()?.quantity == 1 }
        tapAgain(addToCart)
        // The same colour and initials add to the existing line, raising its quantity to 2 rather
        // than adding a line.
        until { cart()?.items?.single()?.quantity == 2 }

        shop.showCartDetails()
        // Idling lets the bottom sheet's fragment transaction commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shop.supportFragmentManager.fragments.filterIsInstance<ShopOrderDetailBottomSheet>().single()
        sheet.requireView().findViewById<RecyclerView>(R.id.rvCart).getChildAt(0).findViewById<View>(R.id.tvMinus).performClick()
        // one at 99 and 10 for Beige, with 5% VAT, as the server prices it
        until { cart()?.items?.single()?.quantity == 1 && cart()?.totalReal == "114.45" }
        assertEquals(listOf("Beige") to "BR", cart()!!.items!!.single().let { line -> line.variant!!.map { it.name } to line.text })
    }

    @Test
    fun aProductWithInitialsAndNoOtherChoicesOpens() {
        val shop = shop()
        // Only an initials field and no attribute list is offered, built locally rather than
        // loaded.
        shop.home().handleProductClicked(Product(id = "prd-plate", name = "Plate frame", isPlaceText = 1, placeText = "Initials to print"))
        until { shop.getCurrentFragment(R.id.fmShopHost) is ProductDetailFragment }
        shadowOf(Looper.getMainLooper()).idle()
        // The button is enabled right away, with no initials typed.
        assertTrue(shop.findViewById<View>(R.id.btAddCart).isEnabled)
    }

    @Test
    fun aCartPaidInCashWithAPromoCodeIsPlacedAndItsPushOpensItForCancelling() {
        // The cart is made through the service before the shop opens, so the shop loads it with
        // two units of one product.
        api.addToCart(ShoppingCart.Item(productId = "prd-shampoo", quantity = 2)).blockingGet()
        // the profile is saved after the cart is made
        common.updateInfo(JsonObject().apply { addProperty("firstName", "Bob"); addProperty("lastName", "Ray") }).blockingGet()
        val shop = shop()
        shop.home()
        until { shop.viewModel.shoppingCart.value?.items?.size == 1 }
        // With a cart in place, Continue asks for an address through a result-returning screen.
        shop.findViewById<View>(R.id.btnContinue).performClick()
        // the address screen answers with the place the customer confirmed
        val address = shadowOf(shop).nextStartedActivityForResult.intent
        assertEquals(AddressActivity::class.java.name, address.component?.className)
        val home = Address(description = "Home", location = Shop.Location(LatLng(25.2, 55.27)))
        // The "address_data" extra carries the confirmed Address back, which moves the flow to
        // payment.
        shadowOf(shop).receiveResult(address, Activity.RESULT_OK, Intent().putExtra("address_data", home))
        until { shop.getCurrentFragment(R.id.fmShopHost) is ShopPaymentFragment }
        val pay = shop.getCurrentFragment(R.id.fmShopHost)!!.requireView()
        pay.findViewById<View>(R.id.clPayWithCash).performClick()
        // a refused code shows its message and is not kept on the cart, where later totals would send it again
        pay.findViewById<EditText>(R.id.etPromoCode).setText("NOPE99")
        pay.findViewById<View>(R.id.btPromoCodeApply).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.text?.toString() == "The promo code is invalid" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // the app drops the code and reloads the cart
        until { shop.viewModel.calculatorObs.value != null }
        assertEquals(null, shop.viewModel.shoppingCart.value!!.promotionCode)
        pay.findViewById<EditText>(R.id.etPromoCode).setText("WELCOME10")
        // The second apply needs tapAgain, or the half-second guard would ignore it.
        tapAgain(pay.findViewById(R.id.btPromoCodeApply))
        // promoDetails is filled only once the server accepts the code.
        until { shop.viewModel.shoppingCart.value?.promoDetails != null }
        tapAgain(shop.findViewById(R.id.btnContinue))
        until { shop.getCurrentFragment(R.id.fmShopHost) is ShopOrderDetailFragment }
        val placed = shop.viewModel.shoppingCart.value!!
        // the number the page shows is the one the server's notification names
        val placedNote = synchronized(server.state) { server.state.accounts.values.flatMap { it.notifications }.first { it.str("refer_id") == placed.orderId } }
        assertEquals("Your shop order ${placed.orderId} is placed.", placedNote.str("message"))
        // two at 25, 10% off, then 5% VAT
        assertEquals(listOf(2, "47.25"), listOf(placed.status, placed.totalReal))
        // the SDK's registration of the customer's number starts, as after a booking
        assertEquals(app.configurationPrefs.userInfo?.custMobile, app.configurationPrefs.latestVerifyPhone)

        // The extras a push tap carries: type "shops" with the order id as its data.
        val tapped = Robolectric.buildActivity(OutAppNotificationActivity::class.java, Intent(app, OutAppNotificationActivity::class.java)
            .putExtra("out_app_notification_type", "shops").putExtra("out_app_notification_data", placed.orderId)).setup().get()
        // OutAppNotificationActivity starts the shop with the order's page, opened here from that
        // intent.
        val order = shop(shadowOf(tapped).nextStartedActivity)
        val status = { order.findViewById<TextView>(R.id.tv_status)?.text?.toString() }
        until { status() == "Order placed" }
        // The name comes from the profile saved after the cart was made, not from the sign-up's
        // name.
        assertEquals("Bob Ray", order.findViewById<TextView>(R.id.tv_name).text.toString())
        order.findViewById<View>(R.id.tv_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // The server is polled through the service until the order reaches status 6 after the
        // cancel is confirmed.
        until { api.getShoppingCartDetailsByID(placed.orderId).blockingGet().data?.status == 6 }
    }
}
