/*
 * Stands in for the embedded SDK's server (the endpoint in src/main/assets/engage-config.json,
 * http://127.0.0.1:18089/engage): phone challenges whose codes go out by push to the device's token (printed as
 * `[push] <token> key=value ...`, what FCM would deliver) or, without a token, by "SMS" (printed), API keys, push
 * tokens, commands, the business's caller-ID content for each registered number (pushed, or waiting as undelivered
 * content, downloaded and acknowledged), telemetry, and changing or disabling the registered number.
 */
package replacement.server

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import java.util.zip.GZIPOutputStream
import okhttp3.mockwebserver.MockResponse

internal class EngageState {
    class Challenge(val phone: String, val code: String)
    class Registration(var phone: String, val platformId: String) {
        var token: JsonObject? = null
        /** The settings version the device last fetched; an older one gets the "getRemoteConfig" command. */
        var configVersion = 0
    }
    /** One content bundle for one registration, sent until the device acknowledges it. */
    class Delivery(val registration: Registration, val jwt: String, val push: Map<String, String>, val bundle: JsonObject) {
        var result: String? = null
    }

    val challenges = HashMap<String, Challenge>()
    val registrations = HashMap<String, Registration>()
    val deliveries = LinkedHashMap<String, Delivery>()
    /** What was handed to FCM for delivery: the device's token and the push's data. */
    val pushes = ArrayList<Pair<String, Map<String, String>>>()
    val telemetry = ArrayList<JsonObject>()
    /** While set, the server answers every SDK call with 503, as in an outage. */
    var outage = false
    val configVersion = 1
}

/** The SDK reads a failed challenge's reason from the plain text of the body. */
private fun text(code: Int, body: String) = MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain").setBody(body)

private fun Call.registration(state: State): EngageState.Registration =
    state.engage.registrations[bearer] ?: throw Fail(401, "Unauthorized", obj("message" to "Unauthorized"))

private fun Call.delivery(state: State, tid: String): EngageState.Delivery =
    state.engage.deliveries[tid]?.takeIf { it.jwt == bearer } ?: throw Fail(401, "Unauthorized", obj("message" to "Unauthorized"))

private fun State.push(token: String, data: Map<String, String>) {
    engage.pushes += token to data
    sendPush(token, data)
}

/** The business's caller ID (settings.engage_content: its name, the placeholder logo, the contact number) for [to]. */
private fun State.publishContent(to: EngageState.Registration) {
    if (engage.deliveries.values.any { it.registration === to && it.result == null }) return
    val c = setting("engage_content")
    val tid = UUID.randomUUID().toString()
    val jwt = newId() + newId()
    val base = "http://127.0.0.1:${ReplacementServer.PORT}/engage/content/v2/$tid"
    val nbf = now() / 1000
    val data = mapOf(
        "cyd.owner" to "cyd", "cyd.type" to "content2", "jwt" to jwt, "getUrl" to base, "doneUrl" to "$base/done",
        "cyd.id" to tid, "cyd.cid" to newId(), "cyd.cvid" to c.str("cvid")!!, "cyd.spid" to c.str("spid")!!,
        "cyd.keep" to "false", "cyd.nbf" to nbf.toString(), "cyd.exp" to (nbf + c.int("days")!! * 86400L).toString()
    )
    val logo = Base64.getEncoder().encodeToString(uploads["placeholder"]!!.second)
    val bundle = obj(
        "version" to 2, "aNumbers" to listOf(setting("contact").obj("contact")!!.str("phone")),
        "content" to obj("contact" to obj("contactInfo" to obj("givenName" to c.str("name"), "imageData" to logo)))
    )
    engage.deliveries[tid] = EngageState.Delivery(to, jwt, data, bundle)
    to.token?.str("token")?.let { push(it, data) }
}

private fun gzip(text: String): ByteArray =
    ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()

internal fun engageRoutes(routes: Routes, state: State) = with(routes) {
    val engage = state.engage
    fun on(spec: String, handler: Call.(List<String>) -> Any?) {
        routes.on(spec, open = true) { if (engage.outage) text(503, "Service Unavailable") else handler(this, it) }
    }
    on("POST /engage/challenge/v1/initiate/*") { (kind) ->
        val phone = json.str("phoneNumber")?.takeIf { it.matches(Regex("\\+[0-9]{8,15}")) } ?: return@on text(400, "InvalidPhoneNumber")
        val key = UUID.randomUUID().toString()
        val token = json.str("pushToken")?.takeIf { kind != "sms" }
        val code = if (token == null) state.sendCode(kind, phone) else randomDigits(4).also {
            state.push(token, mapOf("cyd.owner" to "cyd", "cyd.type" to "challenge", "cyd.challenge_version" to "1", "cyd.challenge_code" to it))
        }
        engage.challenges[key] = EngageState.Challenge(phone, code)
        Plain(obj("challengeKey" to key))
    }
    on("POST /engage/challenge/v1/verify/*") {
        val challenge = engage.challenges[bearer] ?: return@on text(401, "InvalidCode")
        if (json.str("code") != challenge.code) return@on text(400, "InvalidCode")
        engage.challenges.remove(bearer)
        val apiKey = newId() + newId()
        val known = engage.registrations.entries.find { it.value.phone == challenge.phone }
        known?.let { engage.registrations.remove(it.key) }
        val registration = known?.value ?: EngageState.Registration(challenge.phone, UUID.randomUUID().toString())
        engage.registrations[apiKey] = registration
        state.publishContent(registration)
        Plain(obj("apiKey" to apiKey, "platformIdentifier" to registration.platformId))
    }
    on("PUT /engage/tokens/v1") {
        val registration = registration(state)
        val newToken = json.str("token")?.takeIf { it != registration.token?.str("token") }
        registration.token = json
        // content that waits for this device goes out to its new token
        if (newToken != null) engage.deliveries.values.filter { it.registration === registration && it.result == null }
            .forEach { state.push(newToken, it.push) }
        Plain(obj())
    }
    on("GET /engage/tel/v2/commands") {
        val registration = registration(state)
        val commands = listOfNotNull(
            "refreshToken".takeIf { registration.token?.str("token") == null },
            "getUndeliveredContent".takeIf { engage.deliveries.values.any { it.registration === registration && it.result == null } },
            "getRemoteConfig".takeIf { registration.configVersion < engage.configVersion }
        )
        registration.configVersion = engage.configVersion
        Plain(obj("commands" to commands))
    }
    on("GET /engage/tel/v2/undeliveredContent") {
        val registration = registration(state)
        Plain(json(engage.deliveries.values.filter { it.registration === registration && it.result == null }.map {
            obj("pushPayload" to Base64.getEncoder().encodeToString(gzip(obj("data" to it.push).toString())))
        }))
    }
    on("GET /engage/content/v2/*") { (tid) ->
        Plain(delivery(state, tid).bundle)
    }
    on("POST /engage/content/v2/*/done") { (tid) ->
        delivery(state, tid).result = json.str("code") ?: fail("No code")
        Plain(obj())
    }
    on("PUT /engage/tel/v2/add") {
        registration(state)
        engage.telemetry += json
        Plain(obj())
    }
    on("PUT /engage/tel/v2/open/add") {
        engage.telemetry += json
        Plain(obj())
    }
    on("PUT /engage/challenge/v1/disablenumber/pin") {
        if (registration(state).phone != json.str("oldPhoneNumber")) fail("The number is not registered on this key")
        engage.registrations.remove(bearer)
        Plain(obj())
    }
    on("PUT /engage/challenge/v1/changenumber/pin") {
        val registration = registration(state)
        if (registration.phone != json.str("oldPhoneNumber")) fail("The number is not registered on this key")
        val phone = json.str("newPhoneNumber")?.takeIf { it.matches(Regex("\\+[0-9]{8,15}")) } ?: return@on text(400, "InvalidPhoneNumber")
        if (engage.registrations.values.any { it.phone == phone }) return@on text(409, "NumberAlreadyRegistered")
        engage.registrations.remove(bearer)
        val apiKey = newId() + newId()
        engage.registrations[apiKey] = registration.also { it.phone = phone }
        Plain(obj("platformIdentifier" to registration.platformId, "apiKey" to apiKey))
    }
}
