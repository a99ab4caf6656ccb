/*
 * Stands in for the backend's storage: the start data (catalogue, cities, cleaners, plans, products, FAQ ...) and
 * everything the customers create, kept in memory for the life of the JVM.
 */
package replacement.server

import com.google.gson.JsonObject

internal class Account(val id: String, val phone: String) {
    val profile: JsonObject = obj("_id" to id, "cust_mobile" to phone, "inv_code" to randomDigits(6))
    val cars = LinkedHashMap<String, JsonObject>()
    val addresses = LinkedHashMap<String, JsonObject>()
    val cards = LinkedHashMap<String, JsonObject>()
    val notifications = ArrayList<JsonObject>()
    val searches = ArrayList<JsonObject>()
    val subscriptions = LinkedHashMap<String, JsonObject>()
    var language = "en"
    var device: JsonObject? = null

    fun customer(): JsonObject = profile.deepCopy().set("address", addresses.values.toList())
}

internal class Session(val accountId: String, val expires: Long, val refresh: String)

/** A car-service order ("bucket"): its JSON as the app reads it, plus what the cleaner is doing. */
internal class Order(val owner: String, val json: JsonObject) {
    val id: String get() = json.str("bucket_id")!!
    val status: Int get() = json.str("bucket_status")?.toIntOrNull() ?: 0
    var cleaner: JsonObject? = null
    var position: Pair<Double, Double>? = null
    var legs = 0
}

/** A shop order; status 1 is the open cart. */
internal class Cart(val owner: String, val json: JsonObject) {
    val id: String get() = json.str("order_id")!!
    val status: Int get() = json.int("status") ?: 1
}

internal class State(val data: JsonObject) {
    val accounts = HashMap<String, Account>()
    val byPhone = HashMap<String, Account>()
    val sessions = HashMap<String, Session>()
    val refreshTokens = HashMap<String, String>()
    val pendingCodes = HashMap<String, String>()
    val sentCodes = HashMap<String, String>()
    val verifiedPhones = HashSet<String>()
    val orders = LinkedHashMap<String, Order>()
    val carts = LinkedHashMap<String, Cart>()
    val ratings = ArrayList<JsonObject>()
    /** Bookings per "category|city|hour". */
    val slots = HashMap<String, Int>()
    /** Uploaded files by id; "placeholder" is the start data's one picture (a plain blue image), "sample-video" its one
     *  video (a second of a plain picture). */
    val uploads = hashMapOf("placeholder" to ("image/png" to
        ReplacementServer::class.java.getResourceAsStream("/replacement/server/placeholder.png")!!.readBytes()),
        "sample-video" to ("video/mp4" to ReplacementServer::class.java.getResourceAsStream("/replacement/server/sample-video.mp4")!!.readBytes()))
    val contactMessages = ArrayList<JsonObject>()
    val cleaners = catalogue("cleaners").associateBy { it.str("_id")!! }
    val realtime = Realtime()
    val engage = EngageState()
    var orderCount = 1000

    /** A list from data.json, copied so that what is handed out never changes the start data. */
    fun catalogue(name: String): List<JsonObject> = data.list(name).map { it.deepCopy() }

    fun setting(name: String): JsonObject = data.obj("settings")!!.obj(name) ?: JsonObject()

    fun settingNum(name: String): Double = data.obj("settings")!!.num(name)!!

    fun service(slug: String?): JsonObject? = slug?.let { s -> catalogue("services").find { it.str("slug") == s } }

    /** A category by its id, or by its type number as a subscription names its main category (`main_categories`). */
    fun category(id: String?): JsonObject? = id?.let { c -> catalogue("categories").find { it.str("ot_id") == c || it.str("ot_type") == c } }

    /** Sends a four-digit code (the length the app's code screen takes) as the SMS gateway would: the server's console is the customer's phone here. */
    fun sendCode(channel: String, phone: String): String {
        val code = randomDigits(4)
        sentCodes[phone] = code
        println("[$channel] $phone code $code")
        return code
    }

    /** A notification for [account] (about an [order] or a [shopOrder], or with an [action] to book, subscribe or open a link), pushed
     *  on the realtime channel with the new unread count, and by FCM to the device's registered token (printed). */
    fun notify(account: Account, title: String, message: String, order: JsonObject? = null, action: JsonObject? = null, shopOrder: JsonObject? = null) {
        val time = iso()
        val item = obj(
            "_id" to newId(), "read" to 0, "title" to title, "message" to message, "description" to message,
            "app" to "customer", "locale" to account.language, "createdAt" to time, "updatedAt" to time,
            "refer_schema" to (order?.let { "car_servicings" } ?: shopOrder?.let { "shops" }), "refer_id" to (order?.str("_id") ?: shopOrder?.str("order_id")),
            "refer_bucket_id" to order?.str("bucket_id"), "refer_type" to order?.int("order_type")
        )
        item.take(action ?: obj(), "refer_action", "action_name", "refer_values")
        account.notifications.add(0, item)
        realtime.push(account.id, "notification", "push", item)
        realtime.push(account.id, "notification", "total", obj("count" to account.notifications.count { it.int("read") == 0 }))
        account.device?.str("deviceToken")?.let { token ->
            val data = listOf("title" to title, "body" to message) + listOf("refer_schema", "refer_id", "refer_bucket_id").map { it to item.str(it) }
            sendPush(token, data.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
        }
    }

    /** What FCM is handed to deliver to the device with [token]: printed, and passed to [fcm], the host's FCM when it listens. */
    @Volatile var fcm: ((token: String, data: Map<String, String>) -> Unit)? = null

    fun sendPush(token: String, data: Map<String, String>) {
        println("[push] $token " + data.entries.joinToString(" ") { "${it.key}=${it.value}" })
        fcm?.invoke(token, data)
    }
}
