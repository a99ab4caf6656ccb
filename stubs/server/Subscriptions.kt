/*
 * Stands in for the backend's subscriptions: plans, a customer's subscriptions priced from the plan (extra cars,
 * top-ups, promo code, VAT), their package balances, renewals, cancelling, top-ups, and the wash schedules that
 * become orders.
 */
package replacement.server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId

// Subscription.status is the code the app reads in Subscription.getStatus_2 (1 active ... 6 fully consumed).
internal const val SUB_ACTIVE = 1
internal const val SUB_PAYMENT_FAILURE = 2
internal const val SUB_CANCELLED = 3
internal const val SUB_LOW_BALANCE = 5
internal const val SUB_FULLY_CONSUME = 6

internal fun subscriptionRoutes(routes: Routes, state: State) = with(routes) {
    on("GET /subscription", open = true) { page(state.catalogue("subscriptions").map { state.plan(it) }) }
    on("GET /user-subscription") { page(me.subscriptions.values.toList()) }
    on("GET /user-subscription/*") { (id) -> mySubscription(me, id) }
    on("POST /user-subscription/calc") { state.quote(me, json, null) }
    on("PATCH /user-subscription/calc_update_cars/*") { (id) -> state.quote(me, json, mySubscription(me, id)) }
    on("PATCH /user-subscription/calc_renew/*") { (id) -> state.quote(me, json, mySubscription(me, id), renew = true) }
    on("POST /user-subscription") {
        val quote = state.quote(me, json, null)
        val sub = quote.set("subs_id", quote.str("_id")).set("_id", newId()).set("customer", me.customer()).set("createdAt", iso())
        me.subscriptions[sub.str("_id")!!] = sub
        state.startPeriod(me, sub, json, quote)
    }
    on("PATCH /user-subscription/update-car/*") { (id) ->
        val sub = mySubscription(me, id)
        val quote = state.quote(me, json, sub)
        val added = quote.list("cars").size - sub.list("cars").size
        sub.list("packages").forEach { p -> val change = added * p.int("limit_per_month")!!
            p.set("count", maxOf(0, p.int("count")!! + change)).set("remaining", maxOf(0, p.int("remaining")!! + change)) }
        state.pay(me, sub, json.str("payment_id"), quote.num("total_real")!!, "update cars")
        sub.set("cars", quote.get("cars")).set("updatedAt", iso())
        refreshSubscriptionStatus(sub)
        sub
    }
    on("PATCH /user-subscription/renew/*") { (id) ->
        val sub = mySubscription(me, id)
        if (sub.int("status") == SUB_CANCELLED) fail("A cancelled subscription is activated, not renewed")
        state.startPeriod(me, sub, json, state.quote(me, json, sub, renew = true))
    }
    on("PATCH /user-subscription/active/*") { (id) ->
        val sub = mySubscription(me, id)
        if (sub.int("status") != SUB_CANCELLED) fail("The subscription is not cancelled")
        state.startPeriod(me, sub, json, state.quote(me, json, sub, renew = true))
    }
    on("PATCH /user-subscription/payment/*") { (id) ->
        val sub = mySubscription(me, id)
        val card = me.cards[json.str("payment_id")] ?: fail("No such card", 404)
        sub.set("payment_id", card.str("_id")).set("payment_method", 1).set("updatedAt", iso())
        if (sub.int("status") == SUB_PAYMENT_FAILURE) sub.set("status", SUB_ACTIVE).also { refreshSubscriptionStatus(sub) }
        sub
    }
    on("PATCH /user-subscription/cancel/*") { (id) ->
        val sub = mySubscription(me, id)
        if (sub.int("status") == SUB_CANCELLED) fail("The subscription is already cancelled")
        sub.set("status", SUB_CANCELLED).set("is_auto_renew", 0).set("updatedAt", iso())
            .set("cancel_reason", obj("code" to json.int("code"), "content" to json.str("content")))
    }
    on("PATCH /user-subscription/topup/*") { (id) ->
        val sub = mySubscription(me, id)
        if (sub.int("status") == SUB_CANCELLED) fail("The subscription is cancelled")
        var total = 0.0
        for (topUp in json.list("topup")) {
            val count = topUp.int("count")?.takeIf { it > 0 } ?: continue
            val offer = sub.list("top_ups").find { it.obj("service")?.str("slug") == topUp.str("slug") } ?: fail("No such top-up")
            val pack = sub.list("packages").find { it.obj("service")?.str("slug") == topUp.str("slug") } ?: fail("No such package")
            if ((pack.int("t_count") ?: 0) + count > (pack.int("limit_top_ups") ?: Int.MAX_VALUE)) fail("The top-up limit is reached")
            pack.set("remaining", pack.int("remaining")!! + count).set("t_count", (pack.int("t_count") ?: 0) + count)
            total += offer.num("price")!! * count
        }
        if (total == 0.0) fail("Choose a top-up")
        total = money(total * (100 - (sub.num("top_ups_discount") ?: 0.0)) / 100)
        val gross = money(total * (100 + state.settingNum("vat_percent")) / 100)
        state.pay(me, sub, json.str("payment_id"), gross, "top-up")
        sub.set("total_topup", (sub.int("total_topup") ?: 0) + gross.toInt()).set("updatedAt", iso())
        refreshSubscriptionStatus(sub)
        sub
    }
    on("PATCH /user-subscription/set_auto_renew/*") { (id) ->
        mySubscription(me, id).set("is_auto_renew", json.int("auto_renew_status") ?: 0).set("updatedAt", iso())
    }
    on("PATCH /user-subscription/*") { (id) ->
        val sub = mySubscription(me, id)
        val ids = (sub.list("cars").mapNotNull { it.str("car_id") } + json.strings("car_ids")).distinct()
        val quote = state.quote(me, obj("cars" to ids.map { obj("car_id" to it) }), sub)
        state.pay(me, sub, null, quote.num("total_real")!!, "add cars")
        sub.set("cars", quote.get("cars")).set("updatedAt", iso())
    }

    // ---- schedules ----
    on("GET /subscription/times") {
        val category = state.catalogue("subscriptions").firstOrNull()?.str("category_id")
        state.hours(category, null, q("time")?.toLongOrNull()?.let { iso(it) }).filter { !it.flag("off") }
            .map { obj("hour" to it.str("hour"), "miliseconds" to millisOf(it.str("hour"))) }
    }
    on("POST /schedule") {
        val sub = mySubscription(me, json.str("cust_subs_id") ?: fail("Choose a subscription"))
        val car = sub.list("cars").find { it.str("car_id") == json.str("car_id") } ?: fail("The car is not in this subscription")
        car.getAsJsonArray("schedules").add(schedule(me, json, newId()).also { sub.hold(it, -1) })
        sub.set("updatedAt", iso())
    }
    on("PATCH /schedule/*") { (id) ->
        val (sub, car, old) = findSchedule(me, id)
        val new = schedule(me, json, id).take(old, "order_id")
        val list = car.getAsJsonArray("schedules")
        list.remove(old)
        list.add(new)
        sub.hold(old, 1)
        sub.hold(new, -1)
        sub.set("updatedAt", iso())
    }
    on("DELETE /schedule/*") { (id) ->
        val (sub, car, old) = findSchedule(me, id)
        car.getAsJsonArray("schedules").remove(old)
        sub.hold(old, 1)
        sub.set("updatedAt", iso())
    }
    on("POST /schedule/placeOrder") {
        val sub = mySubscription(me, json.str("cust_subs_id") ?: fail("Choose a subscription"))
        if (sub.int("status") == SUB_CANCELLED) fail("The subscription is cancelled")
        for (plan in json.list("schedules")) {
            val order = state.placeOrder(me, obj("order_type_id" to (json.str("order_type_id") ?: sub.str("category_id")),
                "cars" to listOf(obj("car_id" to plan.str("car_id"), "items" to plan.get("items"))), "address" to plan.obj("address"),
                "time_book_type" to "datetime", "time_book_order" to plan.str("time_book_order"), "cust_subs_id" to sub.str("_id"),
                "payment_method" to json.int("payment_method"), "payment_id" to json.str("payment_id")), fixedSchedule = true)
            val id = newId().also { order.json.set("scheduled_id", it) }
            plan.set("services", plan.list("items").mapNotNull { state.service(it.str("slug")) })
            sub.list("cars").find { it.str("car_id") == plan.str("car_id") }?.getAsJsonArray("schedules")
                ?.add(schedule(me, plan, id).set("order_id", order.id))
        }
        sub.deepCopy().set("place_success", state.category(sub.str("category_id"))?.obj("ot_settings")?.obj("place_success"))
    }
    on("DELETE /schedule/car/*") { (id) ->
        val sub = mySubscription(me, id)
        val car = sub.list("cars").find { it.str("car_id") == q("car_id") } ?: fail("The car is not in this subscription")
        sub.getAsJsonArray("cars").remove(car)
        sub.set("updatedAt", iso())
    }
    on("PATCH /schedule/car/*") { (id) ->
        val sub = mySubscription(me, id)
        val car = sub.list("cars").find { it.str("car_id") == json.str("car_id") } ?: fail("The car is not in this subscription")
        car.set("available", json.int("available") ?: 1)
        sub.set("updatedAt", iso())
    }
}

private fun mySubscription(me: Account, id: String) = me.subscriptions[id] ?: fail("No such subscription", 404)

private fun findSchedule(me: Account, id: String): Triple<JsonObject, JsonObject, JsonObject> {
    for (sub in me.subscriptions.values) for (car in sub.list("cars")) {
        car.list("schedules").find { it.str("_id") == id }?.let { return Triple(sub, car, it) }
    }
    fail("No such schedule", 404)
}

private fun schedule(me: Account, body: JsonObject, id: String): JsonObject {
    if ((millisOf(body.str("time_book_order")) ?: 0) <= now()) fail("Choose a time in the future")
    // a schedule carries its car, as the app reads it (a schedule without one is one not yet saved)
    return obj("_id" to id, "car" to me.cars[body.str("car_id")]?.deepCopy()).take(body, "time_book_order", "car", "address", "services", "is_repeat", "cust_subs_id", "car_id", "packages")
}

/**
 * A schedule that is not an order yet holds one use of the plan's package for each of its services ([uses] -1), given
 * back (1) when it changes or goes: a package's remaining is what the app shows as left beside the schedules.
 */
private fun JsonObject.hold(schedule: JsonObject, uses: Int) {
    if (schedule.has("order_id")) return
    for (service in schedule.list("services")) list("packages").find { it.obj("service")?.str("slug") == service.str("slug") }
        ?.spend(-uses)
}

/** Takes [uses] of a package (a negative number gives them back): remaining goes down and used_count up by as many. */
internal fun JsonObject.spend(uses: Int): JsonObject =
    set("remaining", int("remaining")!! - uses).set("used_count", (int("used_count") ?: 0) + uses)

/** A plan as the app reads it: its services, packages and top-ups with their Service objects. */
private fun State.plan(plan: JsonObject): JsonObject {
    fun expand(list: List<JsonObject>) = list.onEach { p -> p.set("service", service(p.str("service"))) }
    expand(plan.list("packages"))
    expand(plan.list("top_ups"))
    plan.obj("additionals_cars")?.let { expand(it.list("packages")) }
    return plan.set("category", category(plan.str("category_id")))
        .set("subscriptionServices", plan.list("packages").map { it.obj("service") })
}

/** Prices a SubscriptionBody: the plan, extra cars over its maximum, top-ups, a promo code and VAT. */
private fun State.quote(me: Account, body: JsonObject, current: JsonObject?, renew: Boolean = false): JsonObject {
    val planId = current?.str("subs_id") ?: body.str("subscription_id") ?: fail("Choose a plan")
    val plan = plan(catalogue("subscriptions").find { it.str("_id") == planId } ?: fail("No such plan", 404))
    val bodyCars = body.list("cars")
    val cars = (if (bodyCars.isEmpty() && current != null) current.list("cars") else bodyCars).map { car ->
        val id = car.str("car_id") ?: car.str("_id")
        val details = me.cars[id]?.deepCopy() ?: fail("No such car", 404)
        val kept = current?.list("cars")?.find { it.str("car_id") == id }
        // the app sends only the schedules it is editing now: the car's saved schedules are kept beside them
        val saved = kept?.list("schedules").orEmpty()
        val sent = car.get("schedules")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        details.put("car_id" to id, "available" to (kept?.int("available") ?: 1),
            "schedules" to saved + sent.filter { s -> saved.none { it.str("_id") == s.str("_id") } })
    }
    if (cars.isEmpty()) fail("Choose at least one car")
    val maximum = plan.int("maximum_car") ?: 1
    val extraPrice = plan.obj("additionals_cars")?.num("price") ?: 0.0
    val extra = maxOf(0, cars.size - maximum)
    var subtotal = if (current == null || renew) plan.num("price")!! + extra * extraPrice
    else maxOf(0, extra - maxOf(0, current.list("cars").size - maximum)) * extraPrice
    for (topUp in body.list("topup")) {
        val offer = plan.list("top_ups").find { it.obj("service")?.str("slug") == topUp.str("slug") } ?: fail("No such top-up")
        subtotal += offer.num("price")!! * (topUp.int("count") ?: 0) * (100 - (plan.num("top_ups_discount") ?: 0.0)) / 100
    }
    subtotal = money(subtotal)
    val quote = (current?.deepCopy() ?: plan).set("cars", cars).set("total_before_discount", subtotal.toString())
        .set("total_origin", subtotal.toString()).set("promotion_code", body.str("promotion_code")).set("promotion_code_detail", null)
    var balance = subtotal
    body.str("promotion_code")?.let { code ->
        val detail = promotion(code, plan.obj("category")?.int("ot_type"), emptyList(), subtotal)
        balance = money(subtotal - detail.num("deducted_amount")!!)
        quote.set("promotion_code_detail", detail)
    }
    quote.set("total_after_discount", balance.toString()).vat(this, balance)
    return quote.set("total_real", quote.num("total_real").toString())
        .set("total_origin_inc_vat", money(subtotal * (100 + settingNum("vat_percent")) / 100).toString())
}

/** Charges the period and refills the packages: each package's monthly count for every car, for every month. */
private fun State.startPeriod(me: Account, sub: JsonObject, body: JsonObject, quote: JsonObject): JsonObject {
    pay(me, sub, body.str("payment_id"), quote.num("total_real")!!, "subscription")
    val months = sub.int("month_count") ?: 1
    val cars = quote.list("cars").size
    val zone = ZoneId.of(setting("contact").obj("time_work")!!.str("time_zone")!!)
    val next = Instant.now().atZone(zone).plusMonths(months.toLong()).toInstant().toEpochMilli()
    for (key in listOf("cars", "vat", "total_before_discount", "total_origin", "total_after_discount", "total_real",
        "total_origin_inc_vat", "promotion_code", "promotion_code_detail")) sub.add(key, quote.get(key) ?: json(null))
    // a package's count is what the period gives (its monthly count for every car and month): the app shows
    // count + t_count - used_count as left, which is remaining
    sub.list("packages").forEach { val count = it.int("limit_per_month")!! * cars * months
        it.set("count", count).set("remaining", count).set("used_count", 0).set("t_count", 0) }
    sub.set("status", SUB_ACTIVE).set("is_auto_renew", 1).set("last_payment", iso()).set("next_payment", iso(next))
        .set("updatedAt", iso())
    refreshSubscriptionStatus(sub)
    return sub
}

/** Takes [amount] from one of the customer's cards (the body's, else the subscription's) and records the payment. */
private fun State.pay(me: Account, sub: JsonObject, cardId: String?, amount: Double, what: String) {
    // This stub contacts no payment gateway. The card only has to exist with status 1, and the
    // charge is simply added to paymentList, whereas the backend it stands in for takes the amount
    // from the card. So a payment here is never declined for lack of funds.
    if (amount <= 0) return
    val card = me.cards[cardId ?: sub.str("payment_id")]?.takeIf { it.int("status") == 1 } ?: fail("Choose a card to pay with")
    sub.set("payment_id", card.str("_id")).set("payment_method", 1)
    val history = sub.getAsJsonArray("paymentList") ?: com.google.gson.JsonArray().also { sub.add("paymentList", it) }
    history.add(obj("type" to what, "cardType" to card.str("cc_card_type"), "cardNo" to card.str("cc_last_digits"),
        "date" to iso(), "amount" to amount.toString()))
}

/** Active, low (one wash left in all) or fully used; cancelled and failed payments stay as they are. */
internal fun refreshSubscriptionStatus(sub: JsonObject) {
    if (sub.int("status") == SUB_CANCELLED || sub.int("status") == SUB_PAYMENT_FAILURE) return
    val left = sub.list("packages").sumOf { maxOf(0, it.int("remaining") ?: 0) }
    sub.set("status", when (left) {
        0 -> SUB_FULLY_CONSUME
        1 -> SUB_LOW_BALANCE
        else -> SUB_ACTIVE
    })
}
