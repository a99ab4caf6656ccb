/*
 * Stands in for the servers the app talks to, none of which is here: the app's backend
 * (http://203.0.113.10:5000/api/v1 and .20), its realtime channel (/socket), the embedded SDK's server
 * (http://127.0.0.1:18089/engage) and the outside hosts ip-api.com, maps.googleapis.com and Branch's link service
 * (Links.kt). One MockWebServer on
 * 127.0.0.1:18089 answers them all; the JVM proxy setting sends the app's absolute URLs here, so routes are matched
 * on the request line. The https hosts (TLS_HOSTS: Firebase's, Google's map web services and Branch's) reach a second one on port 18090
 * through the JVM's https proxy setting, with a certificate made at start that the JVM's trust-store setting trusts.
 * State lives in memory; the start data is stubs/server/data.json (with placeholder.png and sample-video.mp4).
 */
package replacement.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.HttpUrl
import org.conscrypt.Conscrypt
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

class ReplacementServer private constructor() {

    internal val state = State(loadData())
    private val routes = Routes()
    private val web = MockWebServer()
    private val tls = MockWebServer()
    private val ticker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "replacement-dispatch").apply { isDaemon = true }
    }

    init {
        listOf(::accountRoutes, ::catalogueRoutes, ::orderRoutes, ::subscriptionRoutes, ::shopRoutes, ::engageRoutes, ::linkRoutes)
            .forEach { it(routes, state) }
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        // an https proxy: each connection opens with CONNECT, then speaks TLS
        tls.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "CONNECT") MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) else handle(request)
            override fun peek(): MockResponse = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        }
    }

    /** The last sign-in code sent to [phone] (by the app's login or by the SDK's challenge), as the SMS said it. */
    fun lastCodeFor(phone: String): String? = synchronized(state) { state.sentCodes[phone] }

    private fun handle(request: RecordedRequest): MockResponse {
        val call = try {
            Call(request)
        } catch (e: IllegalArgumentException) {
            return reply(400, errorBody(400, "Bad request"))
        }
        return synchronized(state) {
            try {
                call.account = call.bearer?.let { state.sessions[it] }?.takeIf { it.expires > now() }
                    ?.let { state.accounts[it.accountId] }
                routes.dispatch(call)
            } catch (f: Fail) {
                reply(f.code, f.body ?: errorBody(f.code, f.message))
            } catch (e: RuntimeException) {
                System.err.println("[server] ${call.method} ${call.key}: $e")
                reply(500, errorBody(500, "Server error"))
            }
        }
    }

    companion object {
        /** The port that the SDK's endpoint in engage-config.json names (the https listener is the next one). */
        const val PORT: Int = 18089
        private var running: ReplacementServer? = null

        /** MockWebServer logs every request; the console is the customers' SMS inbox here, so only warnings go there. */
        private val log = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.WARNING }

        /**
         * Robolectric loads the tests' classes once per sandbox (one per test configuration), each with its own copy
         * of this class; the JVM-wide property [OWNER] holds the stopper of the copy that has the port.
         */
        private const val OWNER = "replacement.server.owner"
        private val stopper = Runnable { stop() }

        /** Starts the one server of this JVM (or returns it) and points the JVM's http proxy at it. */
        @JvmStatic
        @Synchronized
        fun start(): ReplacementServer = (running?.takeIf { System.getProperties()[OWNER] === stopper } ?: ReplacementServer().also {
            (System.getProperties()[OWNER] as? Runnable)?.run()
            System.getProperties()[OWNER] = stopper
            it.web.start(InetAddress.getByName("127.0.0.1"), PORT)
            it.tls.useHttps(tlsContext().socketFactory, true)
            it.tls.start(InetAddress.getByName("127.0.0.1"), PORT + 1)
            it.ticker.scheduleWithFixedDelay({ synchronized(it.state) { it.state.advanceOrders(); it.state.advanceCarts() } },
                TICK_SECONDS, TICK_SECONDS, TimeUnit.SECONDS)
            running = it
        }).also {
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", PORT.toString())
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", (PORT + 1).toString())
        }

        /** A key and certificate for the https hosts answered here, made now with the JDK's keytool; the JVM trusts it from here on. */
        private fun tlsContext(): SSLContext {
            // the JVM reads its trust store once: a later sandbox's copy keeps the certificate the first one made
            System.getProperty("javax.net.ssl.trustStore")?.let(::File)?.takeIf { it.exists() }?.let { return tlsContext(it) }
            val store = File.createTempFile("replacement-tls", ".p12").apply { delete(); deleteOnExit() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val made = ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=replacement server", "-storetype", "PKCS12", "-keystore", store.path,
                "-storepass", STORE_PASSWORD, "-ext", "SAN=" + TLS_HOSTS.joinToString(",") { "dns:$it" })
                .redirectErrorStream(true).start()
            check(made.waitFor() == 0) { "keytool: " + made.inputStream.bufferedReader().readText() }
            return tlsContext(store)
        }

        private fun tlsContext(store: File): SSLContext {
            val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { s -> load(s, STORE_PASSWORD.toCharArray()) } }
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, STORE_PASSWORD.toCharArray()) }
            // Conscrypt, which Robolectric makes the JVM's first security provider (the JDK's TLS cannot run beside it)
            return SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(kmf.keyManagers, null, null) }
        }

        private const val STORE_PASSWORD = "replacement"
        private val TLS_HOSTS = listOf("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com",
            "maps.googleapis.com", "api2.branch.io")

        @JvmStatic
        @Synchronized
        fun stop() {
            val server = running ?: return
            running = null
            System.getProperties().remove(OWNER, stopper)
            server.ticker.shutdownNow()
            server.state.realtime.closeAll()
            server.web.shutdown()
            server.tls.shutdown()
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }

        private fun loadData(): JsonObject {
            val data = ReplacementServer::class.java.getResource("/replacement/server/data.json")
                ?: error("replacement/server/data.json is not on the class path")
            return JsonParser.parseString(data.readText()).asJsonObject
        }
    }
}

/** Seconds between two steps of the work the backend's staff would do (assigning, driving, finishing). */
internal const val TICK_SECONDS = 3L

/** A request as the routes see it: the app's paths lose their host and /api/v1 and have repeated slashes folded. */
internal class Call(val request: RecordedRequest) {
    val method: String
    val url: HttpUrl
    val key: String
    val bearer: String? = request.getHeader("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
    var account: Account? = null
    val bytes: ByteArray = request.body.readByteArray()
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrElse { JsonObject() }
    }

    init {
        val parts = request.requestLine.split(" ")
        method = parts[0]
        val target = parts[1]
        // a request through the https tunnel names its host in the Host header
        url = HttpUrl.get(if (target.startsWith("/")) "http://${request.getHeader("Host") ?: "127.0.0.1:${ReplacementServer.PORT}"}$target" else target)
        val path = url.encodedPath().replace(Regex("/{2,}"), "/")
        key = when {
            url.host() == "127.0.0.1" || url.host() == "localhost" -> path
            url.host().startsWith("203.0.113.") -> path.removePrefix("/api/v1")
            else -> url.host() + path
        }
    }

    fun q(name: String): String? = url.queryParameter(name)?.takeIf { it.isNotEmpty() }

    /** The signed-in customer; without one the request is refused as the app's authentication handler expects. */
    val me: Account get() = account ?: throw Fail(401, "Unauthenticated")
}

/** An answer that leaves the normal success envelope. */
internal class Fail(val code: Int, override val message: String, val body: JsonElement? = null) : Exception(message)

/** A reply sent as is, without the success envelope (the SDK's and the outside hosts' shapes). */
internal class Plain(val body: JsonElement, val code: Int = 200)

internal class Routes {
    private class Route(val method: String, val pattern: Regex, val open: Boolean, val handler: Call.(List<String>) -> Any?)

    private val list = ArrayList<Route>()

    /** [spec] is "METHOD /path" where `*` stands for one path segment handed to the handler. */
    fun on(spec: String, open: Boolean = false, handler: Call.(List<String>) -> Any?) {
        val (method, path) = spec.split(" ")
        list += Route(method, Regex(Regex.escape(path).replace("*", "\\E([^/]+)\\Q")), open, handler)
    }

    fun dispatch(call: Call): MockResponse {
        for (route in list) {
            if (route.method != call.method) continue
            val match = route.pattern.matchEntire(call.key) ?: continue
            if (!route.open) call.me
            return when (val result = route.handler(call, match.groupValues.drop(1))) {
                is MockResponse -> result
                is Plain -> reply(result.code, result.body)
                else -> reply(200, obj("success" to true, "status" to 200, "message" to "OK", "data" to result))
            }
        }
        return reply(404, errorBody(404, "Not found: ${call.method} ${call.key}"))
    }
}

internal fun reply(code: Int, body: JsonElement): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

internal fun errorBody(code: Int, message: String) = obj("success" to false, "status" to code, "message" to message)

internal fun fail(message: String, code: Int = 400): Nothing = throw Fail(code, message)

// ---- JSON, ids and time -------------------------------------------------------------------------------------------

internal val gson = GsonBuilder().create()

/** A JSON object from pairs; null values are left out, as the app's models leave absent keys null. */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().also { o -> pairs.forEach { (k, v) -> if (v != null) o.add(k, json(v)) } }

internal fun json(value: Any?): JsonElement = when (value) {
    null, Unit -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(json(it)) } }
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> if (v != null) o.add(k.toString(), json(v)) } }
    else -> gson.toJsonTree(value)
}

internal fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }

internal fun JsonObject.num(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()

internal fun JsonObject.int(key: String): Int? = num(key)?.toInt()

internal fun JsonObject.flag(key: String): Boolean =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString.let { it == "true" || it == "1" }

internal fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

internal fun JsonObject.list(key: String): List<JsonObject> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

internal fun JsonObject.strings(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonPrimitive }?.map { it.asString } ?: emptyList()

internal fun JsonObject.set(key: String, value: Any?): JsonObject = apply { if (value == null) remove(key) else add(key, json(value)) }

/** Sets several keys at once (one call, where a long chain of set calls would slow the synthetic-view compiler plugin). */
internal fun JsonObject.put(vararg pairs: Pair<String, Any?>): JsonObject = apply { pairs.forEach { (k, v) -> set(k, v) } }

/** Copies the given keys that the request carries (body keys as the app's models write them). */
internal fun JsonObject.take(from: JsonObject, vararg keys: String): JsonObject =
    apply { keys.forEach { k -> from.get(k)?.takeUnless { it.isJsonNull }?.let { add(k, it.deepCopy()) } } }

internal fun money(value: Double): Double = Math.round(value * 100) / 100.0

private val random = SecureRandom()

/** A 24-hex id like the backend's, so a customer id plus the app's 8-character suffix makes an AES-256 key. */
internal fun newId(): String =
    "%08x".format(System.currentTimeMillis() / 1000) + (1..16).joinToString("") { "%x".format(random.nextInt(16)) }

internal fun randomDigits(count: Int): String = (1..count).joinToString("") { random.nextInt(10).toString() }

internal fun now(): Long = System.currentTimeMillis()

private val isoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

internal fun iso(millis: Long = now()): String = isoFormat.format(Instant.ofEpochMilli(millis))

internal fun millisOf(text: String?): Long? = text?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

/** A page of [items]: the whole list as an array with paging=0, else `{total, data}` for the 0-based page. */
internal fun Call.page(items: List<JsonElement>, defaultLimit: Int = 15): Any {
    val limit = q("limit")?.toIntOrNull() ?: defaultLimit
    if (q("paging") == "0") return if (q("limit") != null) items.take(limit) else items
    val page = q("page")?.toIntOrNull() ?: 0
    return obj("total" to items.size, "data" to items.drop(page * limit).take(limit))
}
