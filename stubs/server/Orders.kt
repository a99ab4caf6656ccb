/*
 * Stands in for the backend's car-service orders: prices computed from the services' prices (items, flexi and promo
 * discounts, VAT), booking slots per category, city and hour, the order lifecycle that the backend's staff would drive
 * (a cleaner is assigned, drives to the customer, starts and completes the work), and its realtime pushes.
 */
package replacement.server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

internal const val CONFIRMED = 1
internal const val ASSIGNED = 2
internal const val EN_ROUTE = 3
internal const val STARTED = 4
internal const val COMPLETED = 5
internal const val CANCELLED = 6

/** Ticks a cleaner takes to drive to the customer; each tick moves the cleaner and pushes the position. */
private const val DRIVE_TICKS = 3

internal fun orderRoutes(routes: Routes, state: State) = with(routes) {
    on("POST /car-services/calc") { state.price(me, json) }
    on("POST /promotion-code/apply") {
        val calc = state.price(me, json)
        val promo = calc.obj("promotion_code_detail") ?: fail("Enter a promo code")
        obj("promotion_code" to promo.str("promo_code"), "total_origin" to calc.num("total_services").toString(),
            "total_real" to calc.num("total_real").toString(), "promotion_desc" to promo.str("desc"),
            "promotion_type" to promo.int("type"),
            "promotion" to obj("is_percent" to promo.int("is_percent"), "max_amount" to promo.num("maxAmount").toString(),
                "desc" to promo.str("desc"), "value" to promo.num("value").toString(), "type" to promo.int("type")),
            "cars" to json.list("cars").map { car ->
                obj("car_id" to car.str("car_id"), "items" to calc.list("items").filter { it.str("vehicle") == car.str("car_id") }
                    .map { obj("item_id" to it.str("item_id"), "cost" to it.str("cost")) })
            })
    }
    on("POST /car-services/orders") { state.placeOrder(me, json).json }
    on("PATCH /car-services/orders/bucket/*") { (id) ->
        val order = state.myOrder(me, id)
        if (order.status !in CONFIRMED..ASSIGNED) fail("The order can no longer be edited")
        state.restoreSubscriptionUse(me, order)
        val updated = try {
            state.placeOrder(me, json, order)
        } catch (f: Fail) {
            state.useSubscription(me, order)
            throw f
        }
        state.changed(updated, "ON_EDIT_ORDER")
        updated.json
    }
    on("GET /car-services/orders/bucket/*") { (id) -> state.myOrder(me, id).json }
    on("PATCH /car-services/cancel/*") { (id) ->
        val order = state.myOrder(me, id)
        if (order.status !in CONFIRMED..EN_ROUTE) fail("The order can no longer be cancelled")
        order.json.set("time_canceled", iso())
        order.json.set("cancel_reason", obj("code" to json.int("code"), "content" to json.str("content")))
        state.releaseSlot(order)
        state.restoreSubscriptionUse(me, order)
        state.setStatus(order, CANCELLED)
        order.json
    }
    on("PATCH /car-services/orders/box-ready/*") { (id) ->
        val order = state.myOrder(me, id)
        if (order.status != STARTED) fail("The order has not started")
        order.json.set("donate_status", 1)
        state.setStatus(order, COMPLETED)
        order.json
    }
    on("PATCH /car-services/orders/bucket/locate/*") { (id) ->
        val order = state.myOrder(me, id)
        order.json.take(json, "cust_zone_distance", "cust_zone_duration")
        obj("bucket_id" to order.id)
    }
    on("GET /car-services/orders") {
        val types = q("order_type")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
        var list = state.orders.values.filter { it.owner == me.id }
            .filter { types == null || it.json.int("order_type") in types }
            .filter { o -> q("in_bucket_status")?.toIntOrNull()?.let { o.status == it } ?: true }
            .filter { o -> q("is_subs_scheduled")?.toIntOrNull()?.let { (o.json.int("is_subs_scheduled") ?: 0) == it } ?: true }
            .filter { o ->
                val later = (millisOf(o.json.str("time_book_order")) ?: 0) > now() && o.status == CONFIRMED
                when (q("query")) {
                    "past" -> o.status >= COMPLETED
                    "schedule" -> later
                    "current" -> o.status < COMPLETED && !later
                    else -> true
                }
            }.map { it.json }
        list = sorted(list, q("sortBy") ?: "updatedAt", q("sortType") != "1")
        page(list)
    }
    on("GET /car-services/tracking") {
        sorted(state.orders.values.filter { it.owner == me.id && it.status in CONFIRMED..STARTED }.map { it.json },
            q("sortBy") ?: "updatedAt", q("sortType") != "1")
    }

    // ---- booking dates and hours ----
    on("GET /categories/date-available") { state.dateSettings(me, q("category_id"), point(), null) }
    on("GET /categories/subs-date-avaible") { state.dateSettings(me, q("category_id"), point(), q("car_id")) }
    on("GET /categories/timeavailable") { state.hours(q("category_id"), point(), q("date")) }
    on("GET /categories/subs-timeavailable") {
        state.hours(q("category_id"), point(), q("date")).filter { !it.flag("off") }
            .map { obj("hour" to it.str("hour"), "miliseconds" to millisOf(it.str("hour"))) }
    }
}

private fun Call.point(): Pair<Double, Double>? {
    val lat = q("lat")?.toDoubleOrNull() ?: return null
    return lat to (q("lng")?.toDoubleOrNull() ?: return null)
}

internal fun sorted(list: List<JsonObject>, key: String, descending: Boolean): List<JsonObject> {
    val ascending = list.sortedBy { it.str(key) ?: "" }
    return if (descending) ascending.reversed() else ascending
}

internal fun State.myOrder(me: Account, id: String): Order =
    (orders[id] ?: orders.values.find { it.json.str("_id") == id })?.takeIf { it.owner == me.id } ?: fail("No such order", 404)

// ---- prices ----

/**
 * The OrderCalculator for an OrderBody: each chosen service once per car, then flexi and promo discounts, then VAT.
 * Nothing chosen yet prices at zero, as the booking screen asks for a price as soon as a car is picked.
 */
internal fun State.price(me: Account, body: JsonObject): JsonObject {
    val category = category(body.str("order_type_id"))
        ?: catalogue("categories").find { it.int("ot_type") == body.int("ot_type") } ?: fail("Choose a service category")
    val subscription = body.str("cust_subs_id")?.let { me.subscriptions[it] ?: fail("No such subscription", 404) }
    val remaining = HashMap<String, Int>()
    subscription?.takeIf { it.int("status") != SUB_CANCELLED && it.int("status") != SUB_PAYMENT_FAILURE }?.list("packages")?.forEach { p ->
        p.obj("service")?.str("slug")?.let { remaining[it] = p.int("remaining") ?: 0 }
    }
    val items = ArrayList<JsonObject>()
    fun add(service: JsonObject, carId: String?, count: Int, unitPrice: Double) {
        if (service.str("ot_id") != category.str("ot_id")) fail("${service.str("service_name")} is not in this category")
        val covered = remaining[service.str("slug")]?.let { it >= count } == true
        if (covered) remaining[service.str("slug")!!] = remaining[service.str("slug")]!! - count
        val cost = if (covered) 0.0 else unitPrice
        items += obj(
            "slug" to service.str("slug"), "count" to count, "vehicle" to carId, "item_id" to service.str("_id"),
            "name" to service.str("service_name"), "cost" to money(cost).toString(), "origin_cost" to money(unitPrice),
            "image" to service.obj("service_icon"), "s_time" to service.num("s_time")?.toLong(), "isPercent" to 0,
            "money_type" to "AED", "service_size" to service.obj("service_size"), "service_unit" to service.str("service_unit"),
            "is_subs_scheduled" to if (covered) "1" else "0", "tint_position" to body.str("tint_position"),
            "tint_percent" to service.int("tint_percent")
        )
    }
    for (car in body.list("cars")) {
        val carId = car.str("car_id")
        if (carId !in me.cars) fail("No such car", 404)
        for (item in car.list("items")) {
            // the towed car names the recovery service too; it is priced once, by distance, below
            if (item.str("slug") == body.str("recovery_slug")) continue
            val service = service(item.str("slug")) ?: fail("No such service ${item.str("slug")}", 404)
            add(service, carId, 1, unitPrice(service))
        }
    }
    body.str("recovery_slug")?.let { slug ->
        val service = service(slug) ?: fail("No such service $slug", 404)
        val from = latLng(body.obj("address")?.obj("location")) ?: fail("Choose the pick-up address")
        val to = latLng(body.obj("drop_address")?.obj("location")) ?: fail("Choose the drop-off address")
        add(service, null, 1, unitPrice(service) + (service.num("per_km") ?: 0.0) * distanceMetres(from, to) / 1000)
    }
    body.str("donate_slug")?.let { slug ->
        val service = service(slug) ?: fail("No such service $slug", 404)
        add(service, null, body.int("count")?.coerceAtLeast(1) ?: 1, unitPrice(service))
    }
    val services = money(items.sumOf { it.num("cost")!! * it.int("count")!! })
    val calc = obj("total_services" to services, "items" to items, "promotion_code" to body.str("promotion_code"))
    var subtotal = services
    if (body.str("time_book_type")?.startsWith("flexi") == true && category.obj("setting")?.int("is_disabled_flexi") != 1) {
        val promo = setting("flexi").obj("promo")!!
        val amount = money(services * promo.num("value")!! / 100)
        subtotal = money(services - amount)
        calc.set("flexi", obj("promo" to promo, "amount" to amount, "time" to "12:00 PM"))
    }
    calc.set("total_origin", subtotal)
    var balance = subtotal
    body.str("promotion_code")?.let { code ->
        val detail = promotion(code, category.int("ot_type"), items, subtotal)
        balance = money(subtotal - detail.num("deducted_amount")!!)
        calc.set("promotion_code_detail", detail)
    }
    return calc.vat(this, balance)
}

internal fun unitPrice(service: JsonObject): Double {
    val charge = service.num("service_charge") ?: 0.0
    return service.num("discount_price")?.takeIf { it > 0 } ?: money(charge * (100 - (service.num("distcount_percent") ?: 0.0)) / 100)
}

/** Sets `vat` and `total_real` from the balance after discounts. */
internal fun JsonObject.vat(state: State, balance: Double): JsonObject {
    val percent = state.settingNum("vat_percent")
    val amount = money(balance * percent / 100)
    return set("vat", obj("percent" to percent, "amount" to amount)).set("total_real", money(balance + amount))
}

/** The PromotionDetails of a promo code for these items; an unknown or unusable code is a 400 with its reason. */
internal fun State.promotion(code: String, otType: Int?, items: List<JsonObject>, subtotal: Double): JsonObject {
    val promo = catalogue("promotions").find { it.str("promo_code").equals(code, true) } ?: fail("The promo code is invalid")
    if (millisOf(promo.str("expires"))?.let { it < now() } == true) fail("The promo code has expired")
    val types = promo.get("ot_types")?.asJsonArray?.map { it.asInt }
    if (types != null && otType != null && otType !in types) fail("The promo code does not apply to this service")
    val slugs = promo.strings("slugs")
    val base = if (promo.int("type") == 2) items.filter { it.str("slug") in slugs }.sumOf { it.num("cost")!! * it.int("count")!! } else subtotal
    if (base <= 0 && items.isNotEmpty()) fail("The promo code does not apply to these services")
    val value = promo.num("value")!!
    val max = promo.num("maxAmount") ?: Double.MAX_VALUE
    val deducted = money(minOf(if (promo.flag("is_percent")) base * value / 100 else value, max, subtotal))
    return promo.apply { remove("expires"); remove("ot_types"); remove("slugs") }.set("deducted_amount", deducted)
}

// ---- placing ----

/** [fixedSchedule]: the order is one of a subscription's fixed schedule (a mark it keeps when edited). */
internal fun State.placeOrder(me: Account, body: JsonObject, editing: Order? = null, fixedSchedule: Boolean = false): Order {
    val calc = price(me, body)
    if (calc.list("items").isEmpty()) fail("Choose at least one service")
    val category = category(body.str("order_type_id")) ?: catalogue("categories").find { it.int("ot_type") == body.int("ot_type") }!!
    val address = body.obj("address") ?: fail("Choose an address")
    val point = latLng(address.obj("location")) ?: fail("The address has no location")
    val area = area(point) ?: fail("We do not serve this location yet")
    val payment = body.int("payment_method") ?: 0
    val card = if (payment == 1) me.cards[body.str("payment_id")]?.takeIf { it.int("status") == 1 } ?: fail("Choose a card to pay with") else null
    if (payment !in 0..1) fail("This payment method is not available here")
    val type = body.str("time_book_type") ?: "datetime"
    val zone = ZoneId.of(setting("contact").obj("time_work")!!.str("time_zone")!!)
    val clock = LocalTime.now(zone)
    val end = LocalTime.parse(category.obj("setting")?.list("work_time")?.firstOrNull()?.str("end") ?: "20:00")
    val time = when (type) {
        "datetime" -> millisOf(body.str("time_book_order"))?.takeIf { it > now() }
            // a category that takes no bookings for later (recovery) comes now
            ?: now().takeIf { category.obj("setting")?.int("is_disabled_schedule") == 1 } ?: fail("Choose a time to come")
        "flexi-before" -> if (clock < LocalTime.NOON) now() else fail("Flexi before noon is closed for today")
        "flexi-after" -> if (clock < end) maxOf(now(), LocalDate.now(zone).atTime(LocalTime.NOON).atZone(zone).toInstant().toEpochMilli())
            else fail("Flexi is closed for today")
        else -> fail("Unknown booking type $type")
    }
    val slot = if (type == "datetime") slotKey(category.str("ot_id"), area.second.str("_id"), time) else null
    if (slot != null && slot != editing?.json?.str("slot") && (slots[slot] ?: 0) >= settingNum("slot_capacity")) {
        fail("This time is fully booked, choose another")
    }
    val cars = body.list("cars").map { carView(this, me, me.cars[it.str("car_id")]!!) }
    val json = editing?.json ?: obj("_id" to newId(), "bucket_id" to newId(), "customer_order_id" to "BV${++orderCount}",
        "createdAt" to iso(), "is_rating" to 0, "read" to 0, "history" to emptyList<Any>(),
        // one booked by hand is listed with the other services
        "is_subs_scheduled" to if (fixedSchedule) 1 else 0)
    json.put(
        "customer" to me.customer(), "category" to category, "order_type" to category.int("ot_type"),
        "setting" to category.obj("setting"), "time_book_type" to type, "time_book_order" to iso(time),
        "address" to address, "drop_address" to body.obj("drop_address"), "payment_method" to payment,
        "payment_id" to card?.str("_id"), "card" to card, "cars" to cars, "car" to cars.firstOrNull(),
        "car_id" to cars.firstOrNull()?.str("_id"), "vat" to calc.get("vat"), "items" to calc.list("items").groupBy { it.str("slug") to it.str("cost") }
            .values.map { same -> same[0].deepCopy().set("count", same.sumOf { it.int("count")!! }) },
        "flexi" to calc.obj("flexi"), "promotion_code_detail" to calc.obj("promotion_code_detail"),
        "promotion_code" to body.str("promotion_code"), "total_services" to calc.num("total_services"),
        "total_origin" to calc.num("total_origin"), "total_before_discount" to calc.num("total_origin").toString(),
        "total_after_discount" to (calc.num("total_real")!! - calc.obj("vat")!!.num("amount")!!).toString(),
        "total_real" to calc.num("total_real").toString(), "tint_position" to body.str("tint_position"),
        "tint_level" to body.obj("tint_level"), "note" to body.str("note"), "cust_subs_id" to body.str("cust_subs_id"),
        "zone" to obj("center" to location(area.first)),
        "zone_setting" to obj("arrivalDelay" to settingNum("arrival_delay_minutes").toInt()),
        "bucket_status" to CONFIRMED.toString(), "status" to CONFIRMED.toString(), "time_confirmed" to iso(),
        "cleaner_id" to body.str("cleaner_id"), "city_id" to area.second.str("_id"), "updatedAt" to iso(),
        // the cleaner the customer picked is the order's own until one is assigned when it is due
        "cleaner" to body.str("cleaner_id")?.let { cleaners[it] }?.let { cleanerView(it, null) }
    )
    val order = editing ?: Order(me.id, json).also { orders[it.id] = it }
    if (slot != json.str("slot")) {
        releaseSlot(order)
        slot?.let { slots[it] = (slots[it] ?: 0) + 1; json.set("slot", it); slotChanged(order, time) }
    }
    useSubscription(me, order)
    if (editing == null) {
        json.getAsJsonArray("history").add(obj("action" to "created", "time" to iso()))
        realtime.push(me.id, "order", "CHANGE_STATUS_ORDER", json)
        notify(me, "Order confirmed", "Your order ${json.str("customer_order_id")} is confirmed.", json)
    }
    return order
}

internal fun State.useSubscription(me: Account, order: Order) {
    val subscription = order.json.str("cust_subs_id")?.let { me.subscriptions[it] } ?: return
    for (item in order.json.list("items").filter { it.str("is_subs_scheduled") == "1" }) {
        subscription.list("packages").find { it.obj("service")?.str("slug") == item.str("slug") }?.spend(item.int("count")!!)
    }
    refreshSubscriptionStatus(subscription)
}

internal fun State.restoreSubscriptionUse(me: Account, order: Order) {
    val subscription = order.json.str("cust_subs_id")?.let { me.subscriptions[it] } ?: return
    for (item in order.json.list("items").filter { it.str("is_subs_scheduled") == "1" }) {
        subscription.list("packages").find { it.obj("service")?.str("slug") == item.str("slug") }?.spend(-item.int("count")!!)
    }
    refreshSubscriptionStatus(subscription)
}

// ---- status changes and the work the backend's staff would do ----

internal fun State.setStatus(order: Order, status: Int) {
    val time = iso()
    order.json.set("bucket_status", status.toString()).set("status", status.toString()).set("updatedAt", time)
    val key = mapOf(ASSIGNED to "time_assigned", EN_ROUTE to "time_enroute", STARTED to "time_started",
        COMPLETED to "time_completed", CANCELLED to "time_canceled")[status]
    key?.let { order.json.set(it, time) }
    order.json.getAsJsonArray("history").add(obj("action" to "status_$status", "cleaner" to order.json.obj("cleaner"), "time" to time))
    if (status >= COMPLETED) order.cleaner = null
    changed(order, "CHANGE_STATUS_ORDER")
    val account = accounts[order.owner] ?: return
    val number = order.json.str("customer_order_id")
    val message = when (status) {
        ASSIGNED -> "${order.json.obj("cleaner")?.str("name")} will take care of order $number."
        EN_ROUTE -> "Your cleaner is on the way for order $number."
        STARTED -> "Work on order $number has started."
        COMPLETED -> "Order $number is completed. Rate your cleaner!"
        else -> "Order $number is cancelled."
    }
    notify(account, "Order update", message, order.json)
}

internal fun State.changed(order: Order, type: String) {
    order.json.set("updatedAt", iso())
    realtime.push(order.owner, "order", type, order.json)
}

/** One step of every due order: assign a free cleaner, send them on the way, drive, start, complete. */
internal fun State.advanceOrders() {
    for (order in orders.values.toList()) {
        if ((millisOf(order.json.str("time_book_order")) ?: 0) > now()) continue
        val target = latLng(order.json.obj("address")?.obj("location")) ?: continue
        when (order.status) {
            CONFIRMED -> {
                val busy = orders.values.mapNotNull { it.cleaner?.str("_id") }.toSet()
                val free = cleaners.values.filter { it.str("_id") !in busy }
                val cleaner = free.find { it.str("_id") == order.json.str("cleaner_id") }
                    ?: free.minByOrNull { distanceMetres(latLng(it.obj("base"))!!, target) } ?: continue
                order.cleaner = cleaner
                order.position = latLng(cleaner.obj("base"))
                order.json.set("cleaner", cleanerView(cleaner, order.position))
                setStatus(order, ASSIGNED)
            }
            ASSIGNED -> setStatus(order, EN_ROUTE)
            EN_ROUTE -> {
                val start = latLng(order.cleaner!!.obj("base"))!!
                order.legs++
                val f = order.legs.toDouble() / DRIVE_TICKS
                order.position = (start.first + (target.first - start.first) * f) to (start.second + (target.second - start.second) * f)
                order.json.set("cleaner", cleanerView(order.cleaner!!, order.position))
                realtime.push(order.owner, "tracking", "location", obj("lat" to order.position!!.first.toString(),
                    "lng" to order.position!!.second.toString(), "bucket_id" to order.id, "customer_id" to order.owner))
                if (order.legs >= DRIVE_TICKS) setStatus(order, STARTED)
            }
            STARTED -> if (order.json.int("order_type") != 7) setStatus(order, COMPLETED)
        }
    }
}

internal fun cleanerView(cleaner: JsonObject, position: Pair<Double, Double>?) = obj(
    "_id" to cleaner.str("_id"), "name" to cleaner.str("name"), "phone1" to cleaner.str("phone"), "avatar" to cleaner.obj("avatar"),
    "rate" to obj("avg" to cleaner.obj("rate")?.num("avg")), "isAutoAssign" to cleaner.flag("isAutoAssign"),
    "isRoleNinja" to true, "location" to (position ?: latLng(cleaner.obj("base")))?.let { location(it) }
)

// ---- areas, slots and booking hours ----

/** The served city nearest to [point] within its radius, with the city's centre. */
internal fun State.area(point: Pair<Double, Double>): Pair<Pair<Double, Double>, JsonObject>? =
    catalogue("cities").map { latLng(it.obj("center"))!! to it }
        .filter { (center, city) -> distanceMetres(center, point) <= city.num("radius_km")!! * 1000 }
        .minByOrNull { distanceMetres(it.first, point) }

private fun slotKey(category: String?, city: String?, millis: Long) = "$category|$city|${millis / 3_600_000}"

internal fun State.releaseSlot(order: Order) {
    val key = order.json.str("slot") ?: return
    slots[key] = (slots[key] ?: 1) - 1
    order.json.remove("slot")
    slotChanged(order, millisOf(order.json.str("time_book_order"))!!)
}

private fun State.slotChanged(order: Order, time: Long) {
    realtime.push(null, "order_slot", "update", obj("catId" to order.json.obj("category")?.str("ot_id"),
        "date" to iso(time), "city" to order.json.str("city_id")))
}

private fun State.zone(): ZoneId = ZoneId.of(setting("contact").obj("time_work")!!.str("time_zone")!!)

/** Every bookable hour of the local day holding [date]: off when past or fully booked. */
internal fun State.hours(categoryId: String?, point: Pair<Double, Double>?, date: String?): List<JsonObject> {
    val category = category(categoryId) ?: fail("No such category", 404)
    val zone = zone()
    val day = Instant.ofEpochMilli(millisOf(date) ?: now()).atZone(zone).toLocalDate()
    val city = point?.let { area(it)?.second?.str("_id") }
    val work = category.obj("setting")?.list("work_time")?.firstOrNull()
    val start = LocalTime.parse(work?.str("start") ?: "08:00")
    val end = LocalTime.parse(work?.str("end") ?: "20:00")
    return generateSequence(start) { it.plusHours(1) }.takeWhile { it < end }.map { hour ->
        val millis = day.atTime(hour).atZone(zone).toInstant().toEpochMilli()
        val full = (slots[slotKey(category.str("ot_id"), city, millis)] ?: 0) >= settingNum("slot_capacity")
        obj("hour" to iso(millis), "off" to (millis <= now() || full))
    }.toList()
}

/** The ScheduleSettings of a category: flexi windows of today and the next two weeks' dates. */
internal fun State.dateSettings(me: Account, categoryId: String?, point: Pair<Double, Double>?, carId: String?): JsonObject {
    val category = category(categoryId) ?: fail("No such category", 404)
    val zone = zone()
    val today = LocalDate.now(zone)
    val settings = category.obj("setting") ?: JsonObject()
    val end = LocalTime.parse(settings.list("work_time").firstOrNull()?.str("end") ?: "20:00")
    val noon = LocalTime.NOON
    val clock = LocalTime.now(zone)
    val noonText = noon.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
    val flexiOn = settings.int("is_disabled_flexi") != 1
    val flexi = obj("promo" to setting("flexi").obj("promo"), "before" to noonText, "after" to noonText,
        "before_available" to (flexiOn && clock < noon), "after_available" to (flexiOn && clock < end),
        "before_time" to noonText, "end_work_time" to iso(today.atTime(end).atZone(zone).toInstant().toEpochMilli()))
    val dates = (0L until 14L).map { today.plusDays(it) }.map { day ->
        val dayStart = day.atStartOfDay(zone).toInstant().toEpochMilli()
        val booked = orders.values.any { o ->
            o.owner == me.id && o.status < COMPLETED && (carId == null || o.json.str("car_id") == carId) &&
                millisOf(o.json.str("time_book_order"))?.let { Instant.ofEpochMilli(it).atZone(zone).toLocalDate() == day } == true
        } || (carId != null && me.subscriptions.values.any { s ->
            s.list("cars").filter { it.str("car_id") == carId }.flatMap { it.list("schedules") }
                .any { millisOf(it.str("time_book_order"))?.let { t -> Instant.ofEpochMilli(t).atZone(zone).toLocalDate() == day } == true }
        })
        val open = hours(categoryId, point, iso(dayStart)).any { !it.flag("off") }
        // a day is named by its midnight in UTC: the app reads these dates' day in UTC
        obj("date" to iso(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()), "off" to !open, "has_schedule" to booked)
    }
    return obj("flexi" to flexi, "datetime" to dates)
}

/** Great-circle distance in metres. */
internal fun distanceMetres(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
    val dLat = Math.toRadians(b.first - a.first)
    val dLng = Math.toRadians(b.second - a.second)
    val h = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(a.first)) * Math.cos(Math.toRadians(b.first)) * Math.sin(dLng / 2).let { it * it }
    return 2 * 6_371_000 * Math.asin(Math.sqrt(h))
}
