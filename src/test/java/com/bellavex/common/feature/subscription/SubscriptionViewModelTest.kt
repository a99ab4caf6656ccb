/*
 * Runs SubscriptionViewModel against a local server that answers "{}" to every request, reached
 * through the JVM proxy properties set in start(). No Rx scheduler is replaced here, so requests
 * are awaited with takeRequest, and LiveData values are read after idling the main looper. Each
 * test sets a subscription first, acts on cars, schedules or top-ups, then checks the counts in
 * subscriptionObs and the requests in the order they arrived.
 */
package com.bellavex.common.feature.subscription

import android.Manifest
import android.os.Looper
import com.bellavex.common.TestConfig
import com.bellavex.common.data.network.NetworkModule
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.data.preference.ConfigurationPrefs
import com.bellavex.common.feature.subscription.SubscriptionActivity.OpenType
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription
import com.bellavex.common.repository.SubscriptionsRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.segment.analytics.Analytics
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The app's URLs stay as they are; the JVM proxy setting points them at a local server that records the requests.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val config = TestConfig()
    private val prefs = ConfigurationPrefs(context, config)
    private val server = MockWebServer()
    private lateinit var vm: SubscriptionViewModel

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        // The server has to be started before its port can be read for the proxy property.
        server.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port.toString())
        val network = NetworkModule()
        val client = network.provideOkHttpClient(context, prefs, config, SocketManager(config, prefs))
        val api = network.provideApiService(network.provideRestAdapter(client, Gson(), config))
        // The permission is granted before the Analytics client is built, and the random tag keeps
        // each test's client distinct.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)
        vm = SubscriptionViewModel(prefs, SubscriptionsRepository(api), Analytics.Builder(context, "key").tag(UUID.randomUUID().toString()).build())
    }

    @After
    fun stop() {
        // Clearing the proxy properties keeps them from reaching later tests in the same JVM.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.shutdown()
    }

    /**
     * With autoSelect 1, the service is put on a newly active car's schedule. usedCount is 0, so
     * only remaining and tCount vary between calls.
     */
    private fun wash(count: Int, remaining: Int? = null, tCount: Int? = null) = Subscription.SubscriptionService(
        service = Service(slug = "body-wash", autoSelect = 1), count = count, usedCount = 0, remaining = remaining, tCount = tCount)

    private fun car(id: String, active: Int = 0) = Subscription.SubscriptionCar().apply { this.id = id; isActive = active }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Waits up to five seconds for the next request in arrival order; on timeout, takeRequest
     * returns null and the !! fails the test.
     */
    private fun request(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    @Test
    fun washesLeftFollowTheServicesScheduledForTheCars() {
        vm.setSubscription(Subscription(id = "s1", packages = arrayListOf(wash(count = 4)), cars = arrayListOf(car("c1"))))
        // switching a car on gives it a schedule with the plan's automatic service, which takes one wash
        val schedule = vm.onActiveCar("c1", true)!!
        idle()
        assertEquals(listOf("body-wash"), schedule.services?.map { it.slug })
        // The 4 monthly washes less the one now scheduled leave 3.
        assertEquals(3, vm.subscriptionObs.value?.packages?.get(0)?.remaining)
        // removing the car's only schedule gives the wash back and switches the car off
        vm.onRemoveSchedule("c1", schedule)
        idle()
        val sub = vm.subscriptionObs.value!!
        assertEquals(4, sub.packages?.get(0)?.remaining)
        assertFalse(sub.cars!![0].isCarActive())
    }

    @Test
    fun boughtTopUpsAddToTheBalanceAndAreCharged() {
        vm.setSubscription(Subscription(id = "s1", packages = arrayListOf(wash(count = 4, remaining = 4)),
            topUpsSub = arrayListOf(wash(count = 0).apply { price = "15" }), cars = arrayListOf(car("c1", active = 1))))
        // A selected top-up with 2 to buy raises the balance from 4 to 6, records 2 bought, and
        // sends a calc request.
        vm.onTopUpsServiceChanged(listOf(wash(count = 4, tCount = 0).apply { isSelected = true; tCountRemaining = 2 }))
        idle()
        val pack = vm.subscriptionObs.value!!.packages!![0]
        assertEquals(6 to 2, pack.remaining to pack.tCount)
        // Through the proxy, the request line carries the absolute URL. The calc request has to be
        // taken before the charge request.
        assertEquals("POST http://203.0.113.10:5000/api/v1/user-subscription/calc HTTP/1.1", request().requestLine)
        vm.confirmCharge {}
        val charge = request()
        assertEquals("POST http://203.0.113.10:5000/api/v1/user-subscription HTTP/1.1", charge.requestLine)
        // The charge sends the bought top-ups as slug and count.
        assertEquals("""[{"slug":"body-wash","count":2}]""", JsonParser.parseString(charge.body.readUtf8()).asJsonObject["topup"].toString())
    }

    @Test
    fun aRenewReactivatesACancelledSubscriptionAndSaysWhetherTheSchedulesGoOn() {
        vm.openType = OpenType.FROM_RENEW
        // Status 3 goes to the activate path with is_continue_current_schedule 0, and status 1
        // goes to the renew path with 1; each puts the subscription id in the path.
        val sent = listOf(3 to false, 1 to true).map { (status, goOn) ->
            vm.setSubscription(Subscription(id = "s1", status = status).apply { renewSubId = "s1"; isContinueSchedule = goOn })
            vm.confirmCharge {}
            request().run { requestLine.split(" ")[1] to JsonParser.parseString(body.readUtf8()).asJsonObject["is_continue_current_schedule"].asInt }
        }
        assertEquals(listOf(
            "http://203.0.113.10:5000/api/v1/user-subscription/active/s1" to 0,
            "http://203.0.113.10:5000/api/v1/user-subscription/renew/s1" to 1), sent)
    }
}
