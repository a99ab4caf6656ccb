/*
 * Gives each feature test a real API client wired to a recording local server. A test registers
 * answers, calls the code under test, then reads requests or sent(). Rx scheduler handlers and JVM
 * proxy properties are process-wide, so stop() has to run after each test to restore them and shut
 * the server down.
 */
package com.bellavex.common.feature

import android.Manifest
import com.bellavex.common.TestConfig
import com.bellavex.common.data.network.NetworkModule
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.data.preference.ConfigurationPrefs
import com.bellavex.common.service.CommonAPIs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.segment.analytics.Analytics
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's backend for a feature test: its absolute URLs reach this server through the proxy
 * setting, the API is built by the app's NetworkModule, and Rx work runs on the calling thread.
 * Answers go by a fragment of the request line; requests are kept as (request line, JSON body).
 */
class Backend {
    val context = RuntimeEnvironment.getApplication()
    val config = TestConfig()
    val prefs = ConfigurationPrefs(context, config)
    /**
     * Keys are tried in insertion order, and the first one found in the request line wins. An
     * answer of "!" plus a number, such as "!400", replies with that status and body "{}". A
     * request with no matching key gets "{}" with status 200.
     */
    val answers = LinkedHashMap<String, String>()
    /**
     * The list is filled on the server's thread while the test thread reads it, which is why a
     * concurrent list is used.
     */
    val requests = CopyOnWriteArrayList<Pair<String, JsonObject?>>()
    /**
     * The INTERNET permission is granted before the client is built, and each Backend's client
     * gets a tag of its own.
     */
    val analytics: Analytics = Shadows.shadowOf(context).grantPermissions(Manifest.permission.INTERNET).let {
        Analytics.Builder(context, "test").tag("test${System.nanoTime()}").build()
    }
    private val server = MockWebServer()
    val api: CommonAPIs

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val line = request.requestLine
                // Through the proxy, the request line carries the absolute URL. Lines without the
                // configured host get a 404 and are not recorded.
                if (!line.contains("203.0.113.10")) return MockResponse().setResponseCode(404)
                val body = request.body.readUtf8()
                // The request is recorded before an answer is chosen, so failed calls are kept
                // too. A non-empty body has to be a JSON object.
                requests.add(line to if (body.isEmpty()) null else JsonParser.parseString(body).asJsonObject)
                val answer = answers.entries.firstOrNull { line.contains(it.key) }?.value ?: "{}"
                return if (answer.startsWith("!")) MockResponse().setResponseCode(answer.drop(1).toInt()).setBody("{}")
                else MockResponse().setBody(answer)
            }
        }
        server.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port.toString())
        // Trampoline runs Rx work on the calling thread, so a view-model call already has its
        // response when it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val network = NetworkModule()
        val client = network.provideOkHttpClient(context, prefs, config, SocketManager(config, prefs))
        api = network.provideApiService(network.provideRestAdapter(client, Gson(), config))
    }

    /** The requests whose line holds [part]. */
    fun sent(part: String) = requests.filter { it.first.contains(part) }

    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        analytics.shutdown()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.shutdown()
    }
}
