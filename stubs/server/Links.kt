/*
 * Stands in for Branch's link service (https://api2.branch.io, on the server's https side): the session that the app
 * opens with a clicked link gets that link's data back. A link on an app's link domain (*.app.link) carries its data
 * in its query, as Branch's long links do (https://bellavex.app.link/?$deeplink_path=faq_screen&$promo_code=WASH10).
 */
package replacement.server

import com.google.gson.JsonObject
import okhttp3.HttpUrl

internal fun linkRoutes(routes: Routes, state: State) = with(routes) {
    for (kind in listOf("install", "open")) on("POST api2.branch.io/v1/$kind", open = true) {
        json.str("branch_key")?.takeIf { it.startsWith("key_") } ?: fail("Invalid or no Branch key")
        val clicked = (json.str("android_app_link_url") ?: json.str("external_intent_uri"))
            ?.let { HttpUrl.parse(it) }?.takeIf { it.host().endsWith(".app.link") }
        val data = JsonObject().put("+clicked_branch_link" to (clicked != null), "+is_first_session" to (kind == "install"))
        clicked?.let { link ->
            link.queryParameterNames().forEach { data.addProperty(it, link.queryParameter(it)) }
            data.addProperty("~referring_link", link.toString())
        }
        val identity = json.str("identity_id") ?: newId()
        Plain(obj(
            "session_id" to newId(), "identity_id" to identity, "device_fingerprint_id" to (json.str("device_fingerprint_id") ?: newId()),
            "link" to "https://${clicked?.host() ?: "app.link"}/?%24identity_id=$identity", "data" to data.toString()
        ))
    }
    on("POST api2.branch.io/v1/close", open = true) { Plain(obj()) }
}
