/*
 * Stands in for the backend's customer routes: sign-in by SMS code, tokens and their refresh, profile, language,
 * cars, addresses, payment cards (decrypting what the app encrypts), uploads and notifications.
 */
package replacement.server

import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Tokens last an hour; `expiresIn` is the epoch time in ms at which the app refreshes them. */
private const val TOKEN_LIFE_MS = 3_600_000L

internal fun accountRoutes(routes: Routes, state: State) = with(routes) {
    on("POST /customers/login", open = true) {
        val phone = json.str("phone")?.takeIf { it.matches(Regex("\\+?[0-9]{8,15}")) } ?: fail("The phone number is invalid")
        state.pendingCodes[phone] = state.sendCode("sms", phone)
        obj("cpp_phone" to phone)
    }
    on("POST /customers/verify-code", open = true) {
        val phone = json.str("phone") ?: fail("The phone number is invalid")
        if (json.str("code") == null || state.pendingCodes[phone] != json.str("code")) fail("The code is incorrect")
        state.pendingCodes.remove(phone)
        val account = state.byPhone[phone]
        if (account == null) {
            state.verifiedPhones += phone
            obj("customer" to null)
        } else signIn(state, account, json)
    }
    for (path in listOf("sign-up", "sign-up-skip")) on("POST /customers/$path", open = true) {
        val phone = json.str("phone") ?: fail("The phone number is invalid")
        if (phone !in state.verifiedPhones) fail("The phone number is not verified", 403)
        val invitedBy = json.str("inviteCode")?.let { code ->
            state.accounts.values.find { it.profile.str("inv_code") == code } ?: fail("The invite code is invalid")
        }
        val account = Account(newId(), phone)
        account.profile.set("cust_first_name", json.str("firstName")).set("cust_last_name", json.str("lastName"))
            .set("cust_email", json.str("email")).set("cust_city", json.str("city"))
            .set("referralCode", invitedBy?.profile?.str("inv_code"))
        state.verifiedPhones -= phone
        state.accounts[account.id] = account
        state.byPhone[phone] = account
        state.catalogue("welcome_notifications").forEach { state.notify(account, it.str("title")!!, it.str("message")!!, action = it) }
        signIn(state, account, json)
    }
    on("POST /customers/refresh-token", open = true) {
        val account = state.refreshTokens.remove(json.str("refreshToken"))?.let { state.accounts[it] }
            ?: fail("The refresh token is invalid", 401)
        token(state, account)
    }
    on("POST /customers/logout") {
        state.sessions.remove(bearer)?.let { state.refreshTokens.remove(it.refresh) }
        me.device = null
        Unit
    }
    on("PUT /customers") {
        val invitedBy = json.str("inviteCode")?.let { code ->
            state.accounts.values.find { it.profile.str("inv_code") == code && it !== me } ?: fail("The invite code is invalid")
        }
        me.profile.set("cust_first_name", json.str("firstName") ?: me.profile.str("cust_first_name"))
            .set("cust_last_name", json.str("lastName") ?: me.profile.str("cust_last_name"))
            .set("cust_email", json.str("email") ?: me.profile.str("cust_email"))
            .set("cust_city", json.str("cust_city") ?: json.str("city") ?: me.profile.str("cust_city"))
        invitedBy?.let { me.profile.set("referralCode", it.profile.str("inv_code")) }
        me.customer()
    }
    on("GET /common/language/*", open = true) { (language) -> account?.language = language; Unit }
    on("PATCH /customers/language/*", open = true) { (language) ->
        account?.let { it.language = language; it.device = json }
        obj("language" to language)
    }
    on("POST /contact-us") {
        val message = json.str("message") ?: fail("The message is empty")
        state.contactMessages += obj("customer" to me.id, "message" to message, "createdAt" to iso())
        Unit
    }

    // ---- cars ----
    on("GET /customer-cars") { page(me.cars.values.map { carView(state, me, it) }) }
    on("POST /customer-cars/create") {
        val car = saveCar(state, obj("_id" to newId()), json)
        me.cars[car.str("_id")!!] = car
        carView(state, me, car)
    }
    on("PATCH /customer-cars/*") { (id) ->
        val car = saveCar(state, myCar(me, id).deepCopy(), json)
        me.cars[id] = car
        carView(state, me, car)
    }
    on("DELETE /customer-cars/*") { (id) ->
        myCar(me, id)
        if (state.orders.values.any { o -> o.owner == me.id && o.status in 1..4 && o.json.str("car_id") == id }) {
            fail("The car has an order in progress")
        }
        me.cars.remove(id)
        Unit
    }

    // ---- addresses ({ninja} is empty for the customer app, so the path starts with //) ----
    on("GET /address") { page(me.addresses.values.toList()) }
    on("POST /address") { saveAddress(me, obj("_id" to newId()), json) }
    on("PATCH /address/*") { (id) -> saveAddress(me, me.addresses[id]?.deepCopy() ?: fail("No such address", 404), json) }
    on("DELETE /address/*") { (id) -> me.addresses.remove(id) ?: fail("No such address", 404); Unit }

    // ---- payment cards ----
    on("GET /payment/credit-card") { page(me.cards.values.toList()) }
    on("POST /payment/credit-card") { saveCard(me, obj("_id" to newId(), "status" to 1), json) }
    on("POST /payment/credit-card/credit-card-upd-expire-date") {
        saveCard(me, me.cards[json.str("card_id")] ?: fail("No such card", 404), json)
    }
    on("PATCH /payment/credit-card/*") { (id) ->
        val card = me.cards[id] ?: fail("No such card", 404)
        if (json.flag("cc_is_default")) me.cards.values.forEach { it.set("cc_is_default", it === card) }
        else card.set("cc_is_default", false)
        card
    }
    on("DELETE /payment/credit-card/*") { (id) ->
        me.cards[id] ?: fail("No such card", 404)
        val paysSubscription = me.subscriptions.values.any { it.str("payment_id") == id && it.int("status") != SUB_CANCELLED }
        val paysOrder = state.orders.values.any { it.owner == me.id && it.status in 1..4 && it.json.str("payment_id") == id }
        if (paysSubscription || paysOrder) {
            val message = "This card pays for " + (if (paysSubscription) "an active subscription" else "an order in progress")
            throw Fail(601, message, obj("success" to false, "status" to 601, "message" to message))
        }
        me.cards.remove(id)
        obj("_id" to id)
    }

    // ---- uploads ----
    on("POST /medias/images") {
        val (type, bytes) = multipartPart(this, "images") ?: fail("No image in the request")
        val id = newId()
        state.uploads[id] = type to bytes
        val link = "http://203.0.113.10:5000/uploads/$id"
        obj("media_id" to id, "media_type" to type, "user_id" to me.id, "media_link" to link,
            "media_avatar_link" to link, "media_thumbnail_link" to link, "media_feature_link" to link)
    }
    on("GET /uploads/*", open = true) { (id) ->
        val (type, bytes) = state.uploads[id] ?: fail("No such file", 404)
        okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(bytes))
    }

    // ---- notifications ({type} is empty for the customer app) ----
    on("GET /notifications") {
        val paged = page(me.notifications) as JsonObject
        paged.set("unread", me.notifications.count { it.int("read") == 0 })
    }
    on("GET /notifications/*") { (id) -> me.notifications.find { it.str("_id") == id } ?: fail("No such notification", 404) }
    on("PATCH /notifications/*") { (id) ->
        // the app lowers its badge by one for each read it is told of: a second read is refused, and no total is pushed
        val item = me.notifications.find { it.str("_id") == id } ?: fail("No such notification", 404)
        if (item.int("read") == 1) fail("The notification is already read")
        item.set("read", 1).set("updatedAt", iso())
        Unit
    }

    // ---- realtime channel ----
    on("GET /socket", open = true) { state.realtime.open(this) }
}

private fun signIn(state: State, account: Account, request: JsonObject): JsonObject {
    account.device = obj().take(request, "deviceUID", "deviceModel", "deviceToken", "deviceType", "osVersion", "appVersion")
    account.profile.set("cust_device_id", request.str("deviceUID"))
    return token(state, account).set("customer", account.customer())
}

private fun token(state: State, account: Account): JsonObject {
    val token = newId() + newId()
    val refresh = newId() + newId()
    val expires = now() + TOKEN_LIFE_MS
    state.sessions[token] = Session(account.id, expires, refresh)
    state.refreshTokens[refresh] = account.id
    return obj("token" to token, "refreshToken" to refresh, "expiresIn" to expires)
}

private fun myCar(me: Account, id: String) = me.cars[id] ?: fail("No such car", 404)

/** Fills a car from the app's AddCarBody: the make is sent by name, colour and city by id, the photo by media id. */
private fun saveCar(state: State, car: JsonObject, body: JsonObject): JsonObject {
    val make = body.str("car_make")?.let { name ->
        state.catalogue("manufacturers").find { it.str("name").equals(name, true) } ?: fail("Unknown make $name")
    }
    if (make != null) car.set("make_by", make.deepCopy().apply { remove("models") })
    val makeJson = make ?: state.catalogue("manufacturers").find { it.str("_id") == car.obj("make_by")?.str("_id") }
    body.str("car_model")?.let { name ->
        val model = makeJson?.list("models")?.find { it.str("model").equals(name, true) } ?: fail("Unknown model $name")
        car.set("car_model", model.str("model")).set("car_type", model.str("car_type"))
        car.set("vehicle", state.catalogue("vehicle_types").find { it.str("type") == model.str("car_type") }
            ?.let { obj("type" to it.str("type"), "name" to it.str("name"), "vehicle_id" to it.str("vehicle_id")) })
    }
    body.str("car_year")?.let { car.set("car_year", it) }
    body.str("c_color_id")?.let { id -> car.set("color", state.catalogue("colors").find { it.str("_id") == id } ?: fail("Unknown colour")) }
    body.str("city_id")?.let { id -> car.set("city", state.catalogue("cities").find { it.str("_id") == id } ?: fail("Unknown city")) }
    body.str("car_number")?.let { car.set("car_number", it) }
    body.str("villa_number")?.let { car.set("villa_number", it) }
    val media = body.str("car_image_id")?.takeIf { it in state.uploads }
    val path = media?.let { "http://203.0.113.10:5000/uploads/$it" } ?: body.str("default_path")
    if (path != null) car.set("image", obj("_id" to media, "default_path" to path))
    if (car.obj("make_by") == null || car.str("car_model") == null) fail("The make and model are required")
    return car.set("available", 1)
}

/** A car as the lists show it, with its order and subscription of the moment. */
internal fun carView(state: State, me: Account, car: JsonObject): JsonObject {
    val view = car.deepCopy()
    val id = car.str("_id")
    state.orders.values.lastOrNull { it.owner == me.id && it.status in 1..4 && it.json.str("car_id") == id }?.let {
        view.set("order_status", it.status).set("order_id", it.id)
        view.set("has_order_today", if (millisOf(it.json.str("time_book_order"))?.let { t -> t - now() < 86_400_000 } != false) 1 else 0)
    }
    me.subscriptions.values.find { s -> s.int("status") != SUB_CANCELLED && s.list("cars").any { it.str("car_id") == id } }?.let {
        view.set("subscription_id", it.str("_id")).set("sub_name", it.str("name"))
        view.set("available", it.list("cars").find { c -> c.str("car_id") == id }?.int("available") ?: 1)
    }
    return view
}

private fun saveAddress(me: Account, address: JsonObject, body: JsonObject): JsonObject {
    val id = address.str("_id")!!
    for ((key, value) in body.entrySet()) if (key != "_id" && key != "alreadySave") address.add(key, value.deepCopy())
    if (address.str("description") == null) fail("The address needs a description")
    me.addresses[id] = address
    if (address.flag("is_default") || me.addresses.size == 1) me.addresses.values.forEach { it.set("is_default", it === address) }
    return address
}

/** Latitude and longitude of a Shop.Location as the app writes it (a LatLng under "location", or GeoJSON). */
internal fun latLng(location: JsonObject?): Pair<Double, Double>? {
    location ?: return null
    location.obj("location")?.let { l ->
        val lat = l.num("latitude") ?: l.num("lat")
        val lng = l.num("longitude") ?: l.num("lng")
        if (lat != null && lng != null) return lat to lng
    }
    location.get("coordinates")?.takeIf { it.isJsonArray }?.asJsonArray?.let { if (it.size() == 2) return it[1].asDouble to it[0].asDouble }
    val lat = location.num("lat") ?: location.num("latitude")
    val lng = location.num("lng") ?: location.num("longitude")
    return if (lat != null && lng != null) lat to lng else null
}

/** A Shop.Location for a point, in both shapes the app's model may read. */
internal fun location(point: Pair<Double, Double>) = obj(
    "type" to "Point", "coordinates" to listOf(point.second, point.first),
    "location" to obj("latitude" to point.first, "longitude" to point.second)
)

// ---- cards: the app encrypts number, expiry and CVV with AES/CTR, key = customer id + "bfbb139d" ----

private fun cardCipher(mode: Int, customerId: String): Cipher = Cipher.getInstance("AES/CTR/NoPadding").apply {
    init(mode, SecretKeySpec((customerId + "bfbb139d").toByteArray(), "AES"), IvParameterSpec("d946fc558c069d5f".toByteArray()))
}

internal fun decryptCardField(text: String?, customerId: String): String? = text?.let {
    runCatching { String(cardCipher(Cipher.DECRYPT_MODE, customerId).doFinal(Base64.getMimeDecoder().decode(it))) }.getOrNull()
}

internal fun encryptCardField(text: String, customerId: String): String =
    Base64.getEncoder().encodeToString(cardCipher(Cipher.ENCRYPT_MODE, customerId).doFinal(text.toByteArray()))

private fun saveCard(me: Account, card: JsonObject, body: JsonObject): JsonObject {
    val number = decryptCardField(body.str("cc_card_number"), me.id)?.filter { it.isDigit() }
    val expiry = decryptCardField(body.str("cc_card_exp_date"), me.id)
    val cvv = decryptCardField(body.str("cc_card_cvv"), me.id)
    if (number == null || number.length !in 12..19) fail("The card number is invalid")
    val (month, year) = expiry?.split("/")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 2 } ?: fail("The expiry date is invalid")
    val today = java.time.YearMonth.now()
    if (month !in 1..12 || java.time.YearMonth.of(year, month) < today) fail("The card has expired")
    if (cvv == null || !cvv.matches(Regex("[0-9]{3,4}"))) fail("The CVV is invalid")
    val last = number.takeLast(4)
    card.set("cc_card_name", body.str("cc_card_name")).set("cc_card_type", body.str("cc_card_type"))
        .set("cc_card_exp_date", encryptCardField("%02d/%04d".format(month, year), me.id))
        .set("cc_card_number", encryptCardField(last, me.id)).set("cc_last_digits", last)
    me.cards[card.str("_id")!!] = card
    if (body.flag("cc_is_default") || me.cards.size == 1) me.cards.values.forEach { it.set("cc_is_default", it === card) }
    else card.set("cc_is_default", false)
    return card
}

/** The content type and bytes of the multipart part named [name]. */
private fun multipartPart(call: Call, name: String): Pair<String, ByteArray>? {
    val text = String(call.bytes, Charsets.ISO_8859_1)
    val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
        ?: text.substringBefore("\r\n").removePrefix("--").takeIf { text.startsWith("--") } ?: return null
    for (part in text.split("--$boundary")) {
        val head = part.substringBefore("\r\n\r\n")
        if (!head.contains("name=\"$name\"")) continue
        val type = Regex("Content-Type: *([^\r\n]+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1) ?: "application/octet-stream"
        return type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
    return null
}
