/*
 * Stands in for the backend's catalogue and reference routes (tutorial, contact, cities, categories, services,
 * vehicles, banners, FAQ, reasons, cleaners and their ratings) and for the outside hosts the app asks directly:
 * ip-api.com (geo lookup by caller address) and maps.googleapis.com (directions, place text search among the cities,
 * saved addresses and the start data's areas and streets, and the reverse geocoding the host's Geocoder asks for).
 */
package replacement.server

import com.google.gson.JsonObject

internal fun catalogueRoutes(routes: Routes, state: State) = with(routes) {
    on("GET /common/index", open = true) { obj("is_init" to 1) }
    on("GET /tutorial", open = true) { obj("data" to state.catalogue("tutorial")) }
    on("GET /configuration/contact", open = true) { state.setting("contact") }
    on("GET /countries/cities", open = true) { state.catalogue("cities") }
    // Home's grid books each category; the shop (type 5) is reached from Home's products row
    on("GET /categories", open = true) { state.catalogue("categories").filter { it.int("is_active") != 0 && it.int("ot_type") != 5 } }
    on("GET /services", open = true) {
        val subscription = q("subscription_id")?.let { id -> account?.subscriptions?.get(id) ?: fail("No such subscription", 404) }
        val editing = q("bucket_id")?.let { id -> account?.let { state.myOrder(it, id) } }?.json?.list("items")?.mapNotNull { it.str("slug") }
        state.catalogue("services")
            .filter { s -> q("ot_id")?.let { s.str("ot_id") == it } ?: true }
            // car_type: the selected cars' types, joined with commas; a service must fit each of them
            .filter { s -> q("car_type").orEmpty().split(",").filter(String::isNotBlank).all { t -> s.strings("vehicle_ids").let { it.isEmpty() || t in it } } }
            .onEach { s ->
                subscription?.list("packages")?.find { it.obj("service")?.str("slug") == s.str("slug") }?.let {
                    s.set("subscription", obj("remainTime" to it.int("remaining"), "price" to it.num("price"), "price_discount" to 0.0))
                }
                if (editing != null) s.set("is_default", if (s.str("slug") in editing) 1 else 0)
            }
    }
    on("GET /services/subs", open = true) { state.catalogue("tint_levels") }
    on("GET /services/brands", open = true) { state.catalogue("tint_brands") }
    on("GET /vehicle-type", open = true) {
        state.catalogue("vehicle_types").filter { v -> q("ot_type")?.toIntOrNull()?.let { it in v.strings("ot_types").map(String::toInt) } ?: true }
    }
    on("POST /services/detectPoint") {
        val point = (json.num("lat") ?: fail("Choose a location")) to (json.num("lng") ?: fail("Choose a location"))
        val (center, city) = state.area(point) ?: fail("We do not serve this location yet")
        json.strings("slugs").forEach { state.service(it) ?: fail("We do not offer $it here") }
        obj("_id" to city.str("area_id"), "area_name" to city.str("name"), "zone_center" to location(center), "city" to city)
    }
    on("GET /manufacturer", open = true) { state.catalogue("manufacturers").onEach { it.remove("models") } }
    on("GET /manufacturer/model/*", open = true) { (code) ->
        state.catalogue("manufacturers").find { it.str("code") == code }?.list("models") ?: fail("No such manufacturer", 404)
    }
    on("GET /colors", open = true) { state.catalogue("colors") }
    on("GET /banner", open = true) { page(state.catalogue("banners")) }
    on("GET /promotion-banner", open = true) {
        state.catalogue("promotion_banners").filter { (millisOf(it.str("endDate")) ?: Long.MAX_VALUE) > now() }
    }

    // ---- FAQ and reasons ----
    on("GET /faq", open = true) { state.catalogue("faq").map { obj("_id" to it.str("_id"), "question" to translated(it).str("question")) } }
    on("GET /faq/subs", open = true) { state.catalogue("faq_subs") }
    on("GET /faq/subs/*", open = true) { (id) -> state.catalogue("faq_subs").find { it.str("_id") == id } ?: fail("No such question", 404) }
    on("GET /faq/*", open = true) { (id) -> translated(state.catalogue("faq").find { it.str("_id") == id } ?: fail("No such question", 404)) }
    for ((path, kind) in listOf("/reason" to "rating", "/reason/order-cancel" to "order_cancel", "/reason/subs-cancel" to "subs_cancel")) {
        on("GET $path", open = true) { page(state.data.obj("reasons")!!.list(kind).map { it.deepCopy() }) }
    }

    // ---- cleaners and ratings ----
    on("GET /cleaner/recommended") {
        val from = q("lat")?.toDoubleOrNull()?.let { lat -> q("lng")?.toDoubleOrNull()?.let { lat to it } }
        val least = q("gteRating")?.toDoubleOrNull() ?: 0.0
        state.cleaners.values.filter { (it.obj("rate")?.num("avg") ?: 0.0) >= least }
            .sortedBy { c -> from?.let { distanceMetres(it, latLng(c.obj("base"))!!) } ?: 0.0 }
            .take(q("limit")?.toIntOrNull() ?: Int.MAX_VALUE).map { cleanerView(it, null) }
    }
    on("GET /cleaner/ratings/*") { (id) ->
        val least = q("gteRating")?.toDoubleOrNull() ?: 0.0
        page(state.ratings.filter { it.str("cleaner") == id && it.num("rate")!! >= least }.reversed())
    }
    on("POST /cleaner/rate") {
        val order = state.myOrder(me, json.str("bucket_id") ?: fail("Choose an order"))
        if (order.status != COMPLETED) fail("Only a completed order can be rated")
        if (order.json.int("is_rating") == 1) fail("The order is already rated")
        val rate = json.int("rate")?.takeIf { it in 1..5 } ?: fail("Choose a rating from 1 to 5")
        val tip = json.num("tip") ?: 0.0
        if (tip > 0 && me.cards[json.str("payment_id")] == null) fail("Choose a card for the tip")
        val cleaner = state.cleaners[order.json.obj("cleaner")?.str("_id")] ?: fail("The order has no cleaner")
        val rating = obj("_id" to newId(), "customer" to me.customer(), "review" to json.str("review"), "createdAt" to iso(),
            "reason" to json.get("reason"), "rate" to rate, "cleaner" to cleaner.str("_id"), "tip" to tip)
        state.ratings += rating
        val stats = cleaner.obj("rate")!!
        val count = stats.int("count")!!
        stats.set("avg", money((stats.num("avg")!! * count + rate) / (count + 1))).set("count", count + 1)
        order.json.set("is_rating", 1).set("ratings", obj("rate" to rate, "review" to json.str("review"), "tip" to tip.toInt()))
        state.changed(order, "ON_EDIT_ORDER")
        rating
    }

    // ---- outside hosts ----
    // Firebase: an installation id and token, then the Remote Config values (settings.remote_config; a JVM setting
    // -Dremote_config.<key>=<value> replaces one, as a change in Firebase's console would)
    on("POST firebaseinstallations.googleapis.com/v1/projects/*/installations", open = true) {
        val fid = json.str("fid") ?: newId()
        Plain(obj("name" to "installations/$fid", "fid" to fid, "refreshToken" to newId(),
            "authToken" to obj("token" to newId() + newId(), "expiresIn" to "604800s")))
    }
    on("POST firebaseremoteconfig.googleapis.com/v1/projects/*/namespaces/*", open = true) {
        val values = state.setting("remote_config").deepCopy()
        System.getProperties().stringPropertyNames().filter { it.startsWith("remote_config.") }
            .forEach { values.set(it.removePrefix("remote_config."), System.getProperty(it)) }
        Plain(obj("entries" to values, "state" to "UPDATE", "templateVersion" to "1"))
    }
    on("GET ip-api.com/json", open = true) {
        // Every caller reaches this server over loopback, and ip-api answers a loopback address like this.
        Plain(obj("status" to "fail", "message" to "reserved range", "query" to "127.0.0.1"))
    }
    on("GET maps.googleapis.com/maps/api/directions/json", open = true) {
        val (from, to) = listOf(q("origin"), q("destination")).map { p ->
            p?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }
        }
        // Google's Directions API routes along roads and usually returns many steps, and it also
        // accepts a place name as origin or destination. Here only a "lat,lng" pair is read;
        // anything else gives INVALID_REQUEST. A valid pair gives one leg with a single step along
        // the straight line, timed at the drive_speed_kmh setting.
        if (from == null || to == null) return@on Plain(obj("status" to "INVALID_REQUEST", "routes" to emptyList<Any>()))
        Plain(obj("status" to "OK", "routes" to listOf(straightRoute(from, to, state.settingNum("drive_speed_kmh")))))
    }
    on("GET maps.googleapis.com/maps/api/geocode/json", open = true) {
        // Google's geocoder also looks places up by an address parameter, which here gives
        // INVALID_REQUEST. Google may also return several results. Here the list holds at most one
        // entry, built from the start data: the nearest street within 2 km, else the served city.
        // A point near neither gives ZERO_RESULTS.
        val point = q("latlng")?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }
            ?: return@on Plain(obj("status" to "INVALID_REQUEST", "results" to emptyList<Any>()))
        val found = state.geocode(point)
        Plain(obj("status" to if (found == null) "ZERO_RESULTS" else "OK", "results" to listOfNotNull(found)))
    }
    on("GET maps.googleapis.com/maps/api/place/textsearch/json", open = true) {
        // Google searches its own place index worldwide. This matches only the cities, every
        // customer's saved addresses, and the start data's areas and streets. A place is kept when
        // each query word appears in its full address text, ignoring case. Words are split on
        // spaces, plus signs and commas, and "main" is dropped. So an empty query, or one made
        // only of "main", finds nothing.
        val words = (q("query") ?: "").lowercase().split(Regex("[\\s+,]+")).filter { it.isNotEmpty() && it != "main" }
        val places = state.catalogue("cities").map { Triple(it.str("name")!!, it.str("name") + ", " + state.setting("country").str("name"), latLng(it.obj("center"))) } +
            state.accounts.values.flatMap { it.addresses.values }.map { a ->
                Triple(a.str("description")!!, listOfNotNull(a.str("description"), a.str("sub_locality")).joinToString(", "), latLng(a.obj("location")))
            } + state.places()
        val found = places.filter { (_, text, point) -> point != null && words.isNotEmpty() && words.all { text.lowercase().contains(it) } }
        Plain(obj("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "results" to found.map { (name, text, point) ->
            obj("name" to name, "formatted_address" to text,
                "geometry" to obj("location" to obj("lat" to point!!.first, "lng" to point.second)))
        }))
    }
}

/** The start data's areas and their streets as the map services name them: name, full address, where (an area at its first street). */
private fun State.places(): List<Triple<String, String, Pair<Double, Double>?>> = catalogue("places").flatMap { area ->
    val country = setting("country").str("name")
    val streets = area.list("streets").map { s ->
        Triple(s.str("name")!!, listOf(s.str("name"), area.str("area"), area.str("city"), country).joinToString(", "), s.num("lat")!! to s.num("lng")!!)
    }
    listOf(Triple(area.str("area")!!, listOf(area.str("area"), area.str("city"), country).joinToString(", "), streets.first().third)) + streets
}

/** The reverse geocoding of [point]: the nearest street within 2 km with its area, else the served city around it. */
private fun State.geocode(point: Pair<Double, Double>): JsonObject? {
    val street = catalogue("places").flatMap { a -> a.list("streets").map { a to it } }
        .map { (a, s) -> Triple(a, s, distanceMetres(point, s.num("lat")!! to s.num("lng")!!)) }
        .filter { it.third <= 2000 }.minByOrNull { it.third }
    val city = street?.first?.str("city") ?: area(point)?.second?.str("name") ?: return null
    val parts = listOf("route" to street?.second?.str("name"), "sublocality" to street?.first?.str("area"), "locality" to city,
        "administrative_area_level_2" to city, "administrative_area_level_1" to city, "country" to setting("country").str("name"))
        .filter { it.second != null }
    return obj("formatted_address" to parts.mapNotNull { it.second }.distinct().joinToString(", "),
        "address_components" to parts.map { (type, name) -> obj("long_name" to name, "short_name" to name, "types" to listOf(type)) },
        "geometry" to obj("location" to obj("lat" to point.first, "lng" to point.second)))
}

/** A one-leg, one-step route along the straight line, timed at the given average speed. */
private fun straightRoute(from: Pair<Double, Double>, to: Pair<Double, Double>, speedKmh: Double): JsonObject {
    val metres = distanceMetres(from, to).toInt()
    val seconds = (metres / (speedKmh / 3.6)).toInt()
    val distance = obj("text" to "%.1f km".format(metres / 1000.0), "value" to metres)
    val duration = obj("text" to "${maxOf(1, seconds / 60)} mins", "value" to seconds)
    val start = obj("lat" to from.first, "lng" to from.second)
    val end = obj("lat" to to.first, "lng" to to.second)
    val points = encodePolyline(listOf(from, to))
    return obj(
        "legs" to listOf(obj("distance" to distance, "duration" to duration, "start_location" to start, "end_location" to end,
            "steps" to listOf(obj("distance" to distance, "duration" to duration, "start_location" to start,
                "end_location" to end, "polyline" to obj("points" to points))))),
        "overview_polyline" to obj("points" to points)
    )
}

/** The encoded-polyline text of a list of points (1e5 precision, zig-zag deltas in 5-bit chunks). */
private fun encodePolyline(points: List<Pair<Double, Double>>): String {
    val out = StringBuilder()
    var last = 0L to 0L
    for ((lat, lng) in points) {
        val current = Math.round(lat * 1e5) to Math.round(lng * 1e5)
        for (delta in listOf(current.first - last.first, current.second - last.second)) {
            var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
            while (v >= 0x20) {
                out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
                v = v shr 5
            }
            out.append((v + 63).toInt().toChar())
        }
        last = current
    }
    return out.toString()
}

/** An entry in the language the app asks for (its Content-Language), where the start data has a translation. */
private fun Call.translated(entry: JsonObject): JsonObject =
    entry.obj("translations")?.obj(request.getHeader("Content-Language") ?: "")?.let { entry.take(it, "question", "answer") } ?: entry
