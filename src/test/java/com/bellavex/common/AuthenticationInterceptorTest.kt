package com.bellavex.common

import com.bellavex.common.data.network.AuthenticationInterceptor
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.data.preference.ConfigurationPrefs
import com.bellavex.common.model.Token
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The app's URLs stay as they are; the JVM proxy setting points them at a local server.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationInterceptorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val config = TestConfig()
    private val prefs = ConfigurationPrefs(context, config)
    private val sockets = SocketManager(config, prefs)
    private val seen = CopyOnWriteArrayList<String>()
    private var refreshAnswer = MockResponse().setResponseCode(401)
    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor(context, prefs, config, sockets)).build()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen.add("${request.requestLine} ${request.getHeader("Authorization")}")
                return when {
                    request.requestLine.contains("/socket") -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                            webSocket.close(code, null)
                        }
                    })
                    request.requestLine.contains("/customers/refresh-token") -> refreshAnswer
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        server.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port.toString())
    }

    @After
    fun stop() {
        sockets.disconnect()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.shutdown()
    }

    private fun call() = client.newCall(Request.Builder().url("http://203.0.113.10:5000/api/v1/banner").build()).execute().close()

    @Test
    fun anExpiredTokenIsRefreshedFirstAndTheSocketReopensWithIt() {
        prefs.appToken = Token("old", "r1", System.currentTimeMillis() - 1000)
        sockets.connect("order")
        server.takeRequest(5, TimeUnit.SECONDS)
        val future = System.currentTimeMillis() + 3_600_000
        refreshAnswer = MockResponse().setBody("""{"data":{"token":"new","refreshToken":"r2","expiresIn":$future}}""")
        call()
        assertEquals(Token("new", "r2", future), prefs.appToken)
        repeat(3) { server.takeRequest(5, TimeUnit.SECONDS) }
        assertEquals(
            setOf(
                "GET http://203.0.113.10:5000/socket HTTP/1.1 Bearer old",
                "POST http://203.0.113.10:5000/api/v1/customers/refresh-token HTTP/1.1 null",
                "GET http://203.0.113.10:5000/api/v1/banner HTTP/1.1 Bearer new",
                "GET http://203.0.113.10:5000/socket HTTP/1.1 Bearer new"
            ), seen.toSet())
        assertEquals(listOf("socket", "refresh-token"), seen.take(2).map { it.substringBefore(" HTTP").substringAfterLast('/') })
    }

    @Test
    fun aRefusedRefreshKeepsTheOldTokenAndAValidOneIsNotRefreshed() {
        prefs.appToken = Token("old", "r1", System.currentTimeMillis() - 1000)
        call()
        assertEquals("old", prefs.appToken?.token)
        prefs.appToken = Token("old", "r1", System.currentTimeMillis() + 60_000)
        call()
        assertEquals(
            listOf("refresh-token HTTP/1.1 null", "banner HTTP/1.1 Bearer old", "banner HTTP/1.1 Bearer old"),
            seen.map { it.substringAfterLast("/api/v1/").substringAfter("customers/") })
    }
}
