/*
 * Stands in for the backend's shop: products and their categories, the customer's search history, the cart priced
 * from the products' prices and chosen options (promo code, VAT), placing it and its delivery steps.
 */
package replacement.server

import com.google.gson.JsonObject

private const val CART = 1
private const val PLACED = 2
private const val DELIVERED = 5
private const val SHOP_CANCELLED = 6
private const val PREPARE_AFTER_MILLIS = 60_000L

internal fun shopRoutes(routes: Routes, state: State) = with(routes) {
    on("GET /product", open = true) {
        val words = q("search")?.lowercase()
        page(state.catalogue("products").filter { p -> q("category_id")?.let { p.obj("category")?.str("_id") == it } ?: true }
            .filter { p -> words == null || listOfNotNull(p.str("name"), p.str("short_description")).any { it.lowercase().contains(words) } },
            defaultLimit = 10)
    }
    on("GET /product-categories", open = true) { page(state.catalogue("product_categories")) }
    on("POST /customers/search") {
        val text = json.str("search") ?: fail("Nothing to search")
        me.searches.removeAll { it.str("search").equals(text, true) }
        obj("_id" to newId(), "cust_id" to me.id, "search" to text, "createdAt" to iso(), "updatedAt" to iso()).also { me.searches.add(0, it) }
    }
    on("GET /customers/search") { page(me.searches, defaultLimit = 5) }
    on("DELETE /customers/search/*") { (id) ->
        if (!me.searches.removeAll { it.str("_id") == id }) fail("No such search", 404)
        obj("_id" to id)
    }

    on("GET /shopping/cart") { state.carts.values.find { it.owner == me.id && it.status == CART }?.json ?: Unit }
    on("GET /shopping") {
        val wanted = when (q("tab")) {
            "past" -> DELIVERED..SHOP_CANCELLED
            "current" -> PLACED until DELIVERED
            else -> IntRange.EMPTY
        }
        page(state.carts.values.filter { it.owner == me.id && it.status in wanted }.map { it.json }.reversed())
    }
    on("POST /shopping/calc") {
        val cart = myCart(state, me, json.str("order_id") ?: fail("Choose a cart"))
        cart.json.set("promotion_code", json.str("promotion_code")).set("payment_method", json.int("payment_method"))
        try {
            state.priceCart(cart).json
        } catch (f: Fail) {
            // a code that is refused is not kept on the cart
            state.priceCart(cart.apply { json.set("promotion_code", null) })
            throw f
        }
    }
    on("POST /shopping") {
        val cart = state.carts.values.find { it.owner == me.id && it.status == CART } ?: newCart(state, me)
        state.priceCart(putItem(state, cart, json)).json
    }
    on("PATCH /shopping/confirm/*") { (id) ->
        val cart = myCart(state, me, id)
        if (cart.status != CART) fail("The order is already placed")
        if (cart.json.list("items").isEmpty()) fail("The cart is empty")
        val address = json.obj("address")?.takeIf { latLng(it.obj("location")) != null } ?: fail("Choose a delivery address")
        val method = json.int("payment_method") ?: 0
        val card = if (method == 1) me.cards[json.str("payment_id")] ?: fail("Choose a card to pay with") else null
        cart.json.set("customer", me.customer()).set("address", address).set("payment_method", method).set("payment_id", card?.str("_id"))
            .set("promotion_code", json.str("promotion_code"))
        state.priceCart(cart)
        cart.json.set("status", PLACED).set("time_book_order", iso()).set("time_confirmed", iso()).set("updatedAt", iso())
        state.realtime.push(me.id, "shop_order", "CHANGE_STATUS_ORDER", cart.json)
        state.notify(me, "Order placed", "Your shop order ${cart.json.str("customer_order_id")} is placed.", shopOrder = cart.json)
        cart.json
    }
    on("DELETE /shopping/re-order/*") { (id) ->
        val past = myCart(state, me, id)
        val cart = state.carts.values.find { it.owner == me.id && it.status == CART } ?: newCart(state, me)
        past.json.list("items").forEach { putItem(state, cart, it, add = true) }
        state.priceCart(cart).json
    }
    on("GET /shopping/*") { (id) -> myCart(state, me, id).json }
    on("PATCH /shopping/*") { (id) ->
        val cart = myCart(state, me, id)
        if (cart.status != CART) fail("The order is already placed")
        state.priceCart(putItem(state, cart, json)).json
    }
    on("DELETE /shopping/*") { (id) ->
        val cart = myCart(state, me, id)
        when (cart.status) {
            CART -> state.carts.remove(cart.id)
            PLACED -> cart.json.set("status", SHOP_CANCELLED).set("time_canceled", iso()).set("updatedAt", iso())
                .also { state.realtime.push(me.id, "shop_order", "CHANGE_STATUS_ORDER", cart.json) }
            else -> fail("The order can no longer be cancelled")
        }
        obj("order_id" to cart.id)
    }
}

private fun myCart(state: State, me: Account, id: String) =
    state.carts[id]?.takeIf { it.owner == me.id } ?: fail("No such order", 404)

private fun newCart(state: State, me: Account): Cart {
    // the order's number is its id too, which the app shows and calls the routes with
    val id = "BS${++state.orderCount}"
    val cart = Cart(me.id, obj("_id" to id, "order_id" to id, "customer" to me.customer(), "status" to CART,
        "customer_order_id" to id, "items" to emptyList<Any>(), "createdAt" to iso(),
        "category" to state.catalogue("categories").find { it.int("ot_type") == 5 }))
    state.carts[id] = cart
    return cart
}

/**
 * Sets the line of this product with these options (or adds to it when [add]): the quantity the app sends, and a
 * line at quantity 0 goes away. The line's unit price (what the app shows and multiplies by the quantity) is the
 * product's sale price plus the extras of the chosen options.
 */
private fun putItem(state: State, cart: Cart, item: JsonObject, add: Boolean = false): Cart {
    val product = state.catalogue("products").find { it.str("_id") == item.str("product_id") } ?: fail("No such product", 404)
    if (product.get("in_stock")?.asBoolean == false) fail("${product.str("name")} is out of stock")
    val variant = item.list("variant").sortedBy { it.str("attr_code") }
    val options = variant.map { v ->
        val attribute = product.list("attributes").find { it.str("attr_code") == v.str("attr_code") } ?: fail("No such option")
        attribute.list("values").find { it.str("code") == v.str("code") || it.str("value") == v.str("value") }
    }
    val items = cart.json.getAsJsonArray("items")
    val line = cart.json.list("items").find {
        it.str("product_id") == product.str("_id") && it.list("variant").sortedBy { v -> v.str("attr_code") } == variant && it.str("text") == item.str("text")
    }
    val quantity = (item.int("quantity") ?: 1) + if (add) line?.int("quantity") ?: 0 else 0
    if (quantity <= 0) {
        line?.let { items.remove(it) }
        return cart
    }
    val base = product.num("sale_price")?.takeIf { it > 0 } ?: product.num("price")!!
    val extra = options.sumOf { it?.num("extra") ?: 0.0 }
    val target = line ?: obj("variant_id" to newId()).also { items.add(it) }
    target.set("product_id", product.str("_id")).set("variant", variant).set("text", item.str("text")).set("product", product)
        .set("price", money(base + extra)).set("sale_price", money(base + extra)).set("quantity", quantity)
    return cart
}

/** Totals of a cart from its lines: subtotal, the promo code's deduction, VAT. */
private fun State.priceCart(cart: Cart): Cart {
    val subtotal = money(cart.json.list("items").sumOf { it.num("sale_price")!! * it.int("quantity")!! })
    var balance = subtotal
    cart.json.set("total_before_discount", subtotal.toString()).set("total_origin", subtotal.toString()).set("promotion_code_detail", null)
    cart.json.str("promotion_code")?.let { code ->
        val items = cart.json.list("items").map { obj("slug" to it.obj("product")?.str("slug"), "cost" to it.num("sale_price"), "count" to it.int("quantity")) }
        val detail = promotion(code, 5, items, subtotal)
        balance = money(subtotal - detail.num("deducted_amount")!!)
        cart.json.set("promotion_code_detail", detail)
    }
    cart.json.set("total_after_discount", balance.toString()).vat(this, balance)
    cart.json.set("total_real", cart.json.num("total_real").toString()).set("updatedAt", iso())
    return cart
}

/**
 * One delivery step of every placed shop order: processing, out for delivery, delivered, each with its time. The shop
 * takes an order up [PREPARE_AFTER_MILLIS] after it is placed; until then the customer can still cancel it.
 */
internal fun State.advanceCarts() {
    for (cart in carts.values.filter { it.status in PLACED until DELIVERED }) {
        if (cart.status == PLACED && millisOf(cart.json.str("time_book_order"))!! + PREPARE_AFTER_MILLIS > now()) continue
        cart.json.set(listOf("time_processing", "time_enroute", "time_completed")[cart.status - PLACED], iso())
        cart.json.set("status", cart.status + 1).set("updatedAt", iso())
        realtime.push(cart.owner, "shop_order", "CHANGE_STATUS_ORDER", cart.json)
        accounts[cart.owner]?.let { notify(it, "Shop order update", "Your shop order ${cart.json.str("customer_order_id")} is " +
            listOf("being prepared", "out for delivery", "delivered")[cart.status - PLACED - 1] + ".", shopOrder = cart.json) }
    }
}
