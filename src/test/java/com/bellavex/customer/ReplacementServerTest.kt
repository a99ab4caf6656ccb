/*
 * Exercises the app's customer and common Retrofit services, as the Dagger graph builds them, in
 * one sign-up to order flow against a local replacement server. The server is started before the
 * graph is built. Each call is made synchronously with blockingGet. The flow goes login, then the
 * texted code read back from the server, then sign-up. The session is stored in the graph's
 * configuration prefs before any car or order call. The car is built from the first manufacturer,
 * model, colour and city the server lists, and the wash order is priced by the server.
 */
package com.bellavex.customer

import com.bellavex.common.model.Address
import com.bellavex.common.model.Shop
import com.bellavex.common.model.Token
import com.bellavex.common.model.request.AddCarBody
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.feature.user_info.SignUpRequest
import com.bellavex.common.service.CommonAPIs
import com.bellavex.customer.application.DaggerAppComponent
import com.bellavex.customer.service.APIs
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import replacement.server.ReplacementServer
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Provider

/**
 * The app's own Retrofit services, taken from its Dagger graph, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerTest {
    private val server = ReplacementServer.start()
    private val graph = DaggerAppComponent.builder().application(RuntimeEnvironment.getApplication()).build()
    /**
     * Each service is read from a private Provider field of the component by reflection; a renamed
     * field fails at construction of the test.
     */
    private val api: APIs = provided("provideApiServiceProvider")
    private val common: CommonAPIs = provided("provideApiServiceProvider2")
    /**
     * The same prefs instance the graph gives its services, so a token stored here is seen by the
     * car and order calls.
     */
    private val prefs: IConfigurationPrefs = provided("provideManagerPrefsProvider")

    @Suppress("UNCHECKED_CAST")
    private fun <T> provided(name: String): T =
        (DaggerAppComponent::class.java.getDeclaredField(name).apply { isAccessible = true }.get(graph) as Provider<T>).get()

    @Test
    fun aNewCustomerSignsInWithTheTextedCodeAddsACarAndOrdersAWash() {
        val phone = "+971500000123"
        api.login(JsonObject().apply { addProperty("phone", phone) }).blockingGet()
        // The code is read from the server's record of the last code sent to this phone, not
        // typed.
        val unknown = api.verifyCode(VerifyCodeRequest(phone, server.lastCodeFor(phone))).blockingGet()
        // a number not yet signed up: no session and no customer, which the code screen reads as "go to sign-up"
        assertNull(unknown.data?.token)
        assertNull(unknown.data?.customer?.custId)
        val signedUp = api.signUp(SignUpRequest("ann@example.com", "Ann", "Lee", phone, city = "Dubai")).blockingGet().data!!
        prefs.appToken = Token(signedUp.token, signedUp.refreshToken, signedUp.expiresIn)

        // Takes the first manufacturer and then its first model; either first() throws on an empty
        // list.
        val make = common.getManufacturer().blockingGet().data!!.first()
        val model = common.getModels(make.code!!).blockingGet().data!!.first()
        // The year is the last entry of the model's year list.
        val car = common.createCar(
            AddCarBody(
                manufacturerName = make.name, model = model.model, year = model.year!!.last().toString(),
                color = common.getColors().blockingGet().data!!.first().id,
                cityId = common.getCities().blockingGet().data!!.first().id, plateNumber = "12345", plateCode = "A"
            )
        ).blockingGet().data!!
        // getCars wraps its list in a second data field, hence data!!.data!!.
        assertEquals(listOf(car.id), common.getCars().blockingGet().data!!.data!!.map { it.id })
        // The created car comes back with labels resolved: the first colour and city listed come
        // back as "White" and "Dubai".
        assertEquals(listOf(make.name, "White", "Dubai"), listOf(car.manufacturer?.name, car.color?.label, car.city?.label))

        // first() with a predicate throws NoSuchElementException if no service has that slug.
        val wash = common.getListService().blockingGet().data!!.first { it.slug == "wash-exterior" }
        // The service's otId is sent as the category, and the wash is scheduled one day ahead.
        val order = common.placeOrder(OrderBody(
            cars = arrayListOf(OrderBody.Car(car.id, arrayListOf(OrderBody.Item(wash.slug)))),
            address = Address(description = "Home", location = Shop.Location(LatLng(25.2, 55.27))),
            categoryId = wash.otId, scheduleType = "datetime",
            scheduleTime = Instant.now().plus(1, ChronoUnit.DAYS).toString()
        )).blockingGet().data!!
        // 45.00 for the wash and 5% VAT
        assertEquals(47.25, order.totalReal!!.toDouble(), 0.001)
        // Reading the order back by its bucket id proves it was stored under that id.
        assertEquals(order.bucketId, common.getOrderDetails(order.bucketId!!).blockingGet().data!!.bucketId)
    }
}
