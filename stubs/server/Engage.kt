/*
 * Stands in for the embedded SDK's server (the endpoint in src/main/assets/engage-config.json,
 * http://127.0.0.1:18089/engage): phone challenges whose codes go out by "SMS" (printed), API keys, push tokens,
 * commands, undelivered content, telemetry, and changing or disabling the registered number.
 */
package replacement.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

internal class EngageState {
    class Challenge(val phone: String, val code: String)
    class Registration(val phone: String, val platformId: String) {
        var token: JsonObject? = null
    }

    val challenges = HashMap<String, Challenge>()
    val registrations = HashMap<String, Registration>()
    val telemetry = ArrayList<JsonObject>()
}

/** The SDK reads a failed challenge's reason from the plain text of the body. */
private fun text(code: Int, body: String) = MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain").setBody(body)

private fun Call.registration(state: State): EngageState.Registration =
    state.engage.registrations[bearer] ?: throw Fail(401, "Unauthorized", obj("message" to "Unauthorized"))

internal fun engageRoutes(routes: Routes, state: State) = with(routes) {
    val engage = state.engage
    on("POST /engage/challenge/v1/initiate/*", open = true) { (kind) ->
        val phone = json.str("phoneNumber")?.takeIf { it.matches(Regex("\\+[0-9]{8,15}")) } ?: return@on text(400, "InvalidPhoneNumber")
        val key = UUID.randomUUID().toString()
        engage.challenges[key] = EngageState.Challenge(phone, state.sendCode(kind, phone))
        Plain(obj("challengeKey" to key))
    }
    on("POST /engage/challenge/v1/verify/*", open = true) {
        val challenge = engage.challenges[bearer] ?: return@on text(401, "InvalidCode")
        if (json.str("code") != challenge.code) return@on text(400, "InvalidCode")
        engage.challenges.remove(bearer)
        val platformId = engage.registrations.values.find { it.phone == challenge.phone }?.platformId ?: UUID.randomUUID().toString()
        val apiKey = newId() + newId()
        engage.registrations[apiKey] = EngageState.Registration(challenge.phone, platformId)
        Plain(obj("apiKey" to apiKey, "platformIdentifier" to platformId))
    }
    on("PUT /engage/tokens/v1", open = true) {
        registration(state).token = json
        Plain(obj())
    }
    on("GET /engage/tel/v2/commands", open = true) {
        val registration = registration(state)
        Plain(obj("commands" to listOfNotNull("refreshToken".takeIf { registration.token?.str("token") == null })))
    }
    on("GET /engage/tel/v2/undeliveredContent", open = true) {
        registration(state)
        // Content reaches a device only through the calls the app makes to its https content host, which is not
        // served here; so nothing is ever waiting for this device.
        Plain(JsonArray())
    }
    on("PUT /engage/tel/v2/add", open = true) {
        registration(state)
        engage.telemetry += json
        Plain(obj())
    }
    on("PUT /engage/tel/v2/open/add", open = true) {
        engage.telemetry += json
        Plain(obj())
    }
    on("PUT /engage/challenge/v1/disablenumber/pin", open = true) {
        if (registration(state).phone != json.str("oldPhoneNumber")) fail("The number is not registered on this key")
        engage.registrations.remove(bearer)
        Plain(obj())
    }
    on("PUT /engage/challenge/v1/changenumber/pin", open = true) {
        val old = registration(state)
        if (old.phone != json.str("oldPhoneNumber")) fail("The number is not registered on this key")
        val phone = json.str("newPhoneNumber")?.takeIf { it.matches(Regex("\\+[0-9]{8,15}")) } ?: return@on text(400, "InvalidPhoneNumber")
        engage.registrations.remove(bearer)
        val apiKey = newId() + newId()
        engage.registrations[apiKey] = EngageState.Registration(phone, old.platformId).also { it.token = old.token }
        Plain(obj("platformIdentifier" to old.platformId, "apiKey" to apiKey))
    }
}
