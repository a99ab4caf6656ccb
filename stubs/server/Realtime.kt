/*
 * Stands in for the backend's realtime channel: a WebSocket at http://203.0.113.10:5000/socket opened with the
 * customer's bearer token. The client sends {"subscribe":[channels]}; the server pushes
 * {"channel","type","data"} when an order, a cleaner's position, the slots or the unread count change.
 */
package replacement.server

import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

internal class Realtime {
    private class Client(val accountId: String, val socket: WebSocket) {
        val channels: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }

    private val clients = CopyOnWriteArrayList<Client>()

    fun open(call: Call): MockResponse {
        val account = call.account ?: throw Fail(401, "Unauthenticated")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            private var client: Client? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                client = Client(account.id, webSocket).also { clients += it }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
                client?.channels?.addAll(frame.strings("subscribe"))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                clients.remove(client)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                clients.remove(client)
            }
        })
    }

    /** Sends to every socket of [accountId] (every socket when null) that subscribed to [channel]. */
    fun push(accountId: String?, channel: String, type: String, data: Any) {
        val text = obj("channel" to channel, "type" to type, "data" to data).toString()
        clients.filter { (accountId == null || it.accountId == accountId) && channel in it.channels }
            .forEach { it.socket.send(text) }
    }

    fun closeAll() {
        clients.forEach { it.socket.close(1001, "server stopped") }
        clients.clear()
    }
}
