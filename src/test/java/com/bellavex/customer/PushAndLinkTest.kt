/*
 * Drives the app the way a push or a link reaches it and checks which of its screens is started in
 * answer. Both tests start the same way: signUp creates a signed-in customer through the app's own
 * Retrofit services, which are pulled from a fresh Dagger graph by provided. The push test then
 * posts pushes with tapped, which lets the notification manager hold each posted notification and
 * replays its tap intent into OutAppNotificationActivity. The link test launches the splash screen
 * with a VIEW intent. Both read what was started through next, which drains started intents while
 * letting the main looper run.
 */
package com.bellavex.customer

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.notification.NotificationDetailsActivity
import com.bellavex.common.model.Address
import com.bellavex.common.model.Shop
import com.bellavex.common.model.Token
import com.bellavex.common.model.request.AddCarBody
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.common.service.CommonAPIs
import com.bellavex.customer.application.App
import com.bellavex.customer.application.DaggerAppComponent
import com.bellavex.customer.service.APIs
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity
import com.bellavex.customer.ui.push.OutAppNotificationActivity
import com.bellavex.customer.ui.splash.SplashActivity
import com.bellavex.customer.utils.AppPrefs
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Provider

/**
 * What reaches the app from outside: a push (delivered as FCM does) whose notification opens the screen its schema
 * names, and a link that Branch's service resolves (on the replacement server) to the screen of its deep-link path.
 */
@RunWith(RobolectricTestRunner::class)
class PushAndLinkTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val server = ReplacementServer.start()
    private val graph = DaggerAppComponent.builder().application(app).build()

    /**
     * Runs after the three property initialisers, so the server is up and the graph is built
     * before the messaging service is bound and the manifest's providers are started.
     */
    init {
        bindMessagingService(app)
        startManifestProviders()
    }

    @Test
    fun aPushOfAnOrdersStatusOpensItsTrackingAndAnyOtherItsNotification() {
        // Reads the component's private provider field of that name by reflection and asks it for
        // the shared common services.
        val common: CommonAPIs = provided("provideApiServiceProvider2")
        val phone = signUp("+971500000456")
        val car = common.createCar(AddCarBody(manufacturerName = "Toyota", model = "Camry", year = "2022", color = "col-red",
            cityId = "city-dxb", plateNumber = "12345", plateCode = "A")).blockingGet().data!!
        // The order is scheduled two days ahead; only its bucket id is kept, because that id is
        // what a status push refers to.
        val order = common.placeOrder(OrderBody(
            cars = arrayListOf(OrderBody.Car(car.id, arrayListOf(OrderBody.Item("wash-exterior")))),
            address = Address(description = "Home", location = Shop.Location(LatLng(25.2, 55.27))), categoryId = "11",
            scheduleType = "datetime", scheduleTime = Instant.now().plus(2, ChronoUnit.DAYS).toString()
        )).blockingGet().data!!.bucketId!!
        // the launch registers the device with the token made for this install
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash screen hands over to MainActivity once the stored session is found; next also
        // lets the device-registration call finish.
        assertEquals(MainActivity::class.java.name, next()?.component?.className)
        // The Firebase token task is polled every 10 ms until complete, so that result does not
        // throw on an unfinished task.
        val token = FirebaseMessaging.getInstance().token.also { while (!it.isComplete) Thread.sleep(10) }.result
        // The server must hold the same token under this phone's account, which shows the launch
        // sent it.
        assertEquals(token, server.state.byPhone[phone]?.device?.get("deviceToken")?.asString)

        // A "car_servicings" schema with a bucket id leads to order tracking, and the bucket id is
        // passed on as the "order_id" extra.
        val tracking = tapped(mapOf("title" to "On its way", "refer_schema" to "car_servicings", "refer_bucket_id" to order))
        assertEquals(listOf(TrackingOrderActivity::class.java.name, order), listOf(tracking?.component?.className, tracking?.getStringExtra("order_id")))
        // Any other schema, here "promotions", opens the notification's details, with refer_id
        // passed as the "notification" extra.
        val details = tapped(mapOf("title" to "20% off", "refer_schema" to "promotions", "refer_id" to "n-1"))
        assertEquals(listOf(NotificationDetailsActivity::class.java.name, "n-1"), listOf(details?.component?.className, details?.getStringExtra("notification")))
    }

    @Test
    fun aBranchLinkWithTheAddCarPathOpensTheCarForm() {
        signUp("+971500000457")
        // The dollar sign is escaped, so the query key reaches the parser as the literal text
        // "$deeplink_path".
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://bellavex.app.link/?\$deeplink_path=add_car_screen"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        // The intent the splash screen forwards is fed into MainActivity, which must then start
        // the car form.
        Robolectric.buildActivity(MainActivity::class.java, next()).setup()
        assertEquals(CarActivity::class.java.name, next()?.component?.className)
    }

    /** A new customer, signed in on this device after the tutorial. */
    private fun signUp(phone: String): String {
        // Marks the tutorial as already seen, so the launch goes past it.
        AppPrefs(app).saveFirstUser()
        val api: APIs = provided("provideApiServiceProvider")
        api.login(JsonObject().apply { addProperty("phone", phone) }).blockingGet()
        api.verifyCode(VerifyCodeRequest(phone, server.lastCodeFor(phone))).blockingGet()
        val session = api.signUp(SignUpRequest("ann@example.com", "Ann", "Lee", phone, city = "Dubai")).blockingGet().data!!
        // Storing the session in the app's prefs is what makes later calls and the splash screen
        // treat this device as signed in.
        app.configurationPrefs.appToken = Token(session.token, session.refreshToken, session.expiresIn)
        return phone
    }

    /** FCM delivers the push; the user taps the notification it posted; the screen that the tap leads to. */
    private fun tapped(data: Map<String, String>): Intent? {
        deliverPush(app, data)
        val shade = app.getSystemService(NotificationManager::class.java)!!
        // single() fails unless exactly one notification is posted; the shadowed PendingIntent
        // yields the intent a tap would send.
        val tap = shadowOf(shadowOf(shade).allNotifications.single().contentIntent).savedIntent
        // Clearing the shade keeps the next call's single() from seeing this push's notification.
        shade.cancelAll()
        Robolectric.buildActivity(OutAppNotificationActivity::class.java, tap).setup()
        return next()
    }

    /** The next screen of the app that it starts (after its network calls, answered on the main thread). */
    private fun next(): Intent? {
        // At most 200 rounds, each idling the main looper 50 ms after a 50 ms sleep, before giving
        // up with null.
        repeat(200) {
            val started = shadowOf(app).nextStartedActivity
            // Only an intent for this package counts; a foreign one is consumed and the loop moves
            // straight on without waiting.
            if (started?.component?.packageName == app.packageName) return started
            // what is not the app's (the permission dialog) is left to the system
            if (started == null) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        return null
    }

    /**
     * Casts the untyped field value to Provider<T>; the cast is unchecked, so a wrong T only fails
     * where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> provided(name: String): T =
        (DaggerAppComponent::class.java.getDeclaredField(name).apply { isAccessible = true }.get(graph) as Provider<T>).get()
}
