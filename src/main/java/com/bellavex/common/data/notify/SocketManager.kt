package com.bellavex.common.data.notify

import android.os.Handler
import android.os.Looper
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.model.BaseConfig
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * The realtime channel: a WebSocket at /socket on the host of the REST endpoint, opened with the
 * stored api token. After opening it subscribes to the channels given to connect; each frame the
 * server sends, {"channel":..,"type":..,"data":..}, goes to the listeners of its channel with the
 * raw JSON text of data. Listeners run on the main thread, where their view models set LiveData
 * values.
 */
@Singleton
class SocketManager @Inject constructor(
    private val baseConfig: BaseConfig,
    private val prefs: IConfigurationPrefs
) {

    private val client = OkHttpClient()
    private val listeners = HashMap<String, MutableList<(type: String?, data: String) -> Unit>>()
    private var channels: Array<out String> = emptyArray()
    private var socket: WebSocket? = null
    private val main = Handler(Looper.getMainLooper())

    /**
     * Opens the socket with the current token, replacing one already open, and subscribes to the
     * channels.
     */
    @Synchronized
    fun connect(vararg channels: String) {
        this.channels = channels
        socket?.close(NORMAL_CLOSURE, null)
        val url = HttpUrl.get(baseConfig.endPoint).newBuilder()
            .encodedPath("/socket").query(null).fragment(null).build()
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer ${prefs.appToken?.token.orEmpty()}")
            .build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(JSONObject().put("subscribe", JSONArray(channels.toList())).toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = runCatching { JSONObject(text) }.getOrNull() ?: return
                val channel = message.optString("channel")
                val type = if (message.isNull("type")) null else message.getString("type")
                val data = message.opt("data")?.toString() ?: return
                val channelListeners = synchronized(listeners) { listeners[channel]?.toList() }
                main.post { channelListeners?.forEach { it.invoke(type, data) } }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                onGone(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                onGone(webSocket)
            }
        })
    }

    fun on(channel: String, listener: (type: String?, data: String) -> Unit) {
        synchronized(listeners) {
            listeners.getOrPut(channel) { mutableListOf() }.add(listener)
        }
    }

    /**
     * After a token refresh: an open socket is opened again with the new token.
     */
    @Synchronized
    fun updateSocketAccessToken() {
        if (socket != null) {
            connect(*channels)
        }
    }

    @Synchronized
    fun disconnect() {
        socket?.close(NORMAL_CLOSURE, null)
        socket = null
    }

    @Synchronized
    private fun onGone(webSocket: WebSocket) {
        if (socket === webSocket) {
            socket = null
        }
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000
    }
}
