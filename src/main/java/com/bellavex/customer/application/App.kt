/*
 * The customer application object builds the dependency graph, starts the Branch SDK and connects
 * the socket manager to five channels. Its companion maps each channel's JSON messages to RxEvent
 * system events. Gson parses order, shop order and tracking messages into models, wraps them with
 * their event type in SocketData, and sends them as status or location events. Slot messages go
 * out as UpdateOrderSlotEvent. Notification messages carry either a total count or a payload that
 * is passed on raw.
 */
package com.bellavex.customer.application

import android.app.Activity
import android.os.Bundle
import com.bellavex.common.application.BaseApp
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.SocketData
import com.bellavex.common.model.TrackingMap
import com.bellavex.common.model.UpdateOrderSlotData
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.google.gson.Gson
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.branch.referral.Branch

class App : BaseApp() {

    companion object {
        /**
         * One Gson instance with default settings, shared by every handler.
         */
        private val gson = Gson()

        /**
         * Turns the realtime channel's messages into the app's system events.
         */
        fun onRegisterSocketListener(socketManager: SocketManager) {
            socketManager.on(CHANNEL_ORDER) { type, data ->
                RxEvent.send(SystemEvent.ChangeStatusOrder(socketData(type, gson.fromJson(data, OrderData::class.java))))
            }
            socketManager.on(CHANNEL_SHOP_ORDER) { type, data ->
                RxEvent.send(SystemEvent.ChangeStatusOrder(socketData(type, gson.fromJson(data, ShoppingCart::class.java))))
            }
            socketManager.on(CHANNEL_TRACKING) { type, data ->
                RxEvent.send(SystemEvent.ChangeTrackingLocation(socketData(type, gson.fromJson(data, TrackingMap::class.java))))
            }
            socketManager.on(CHANNEL_ORDER_SLOT) { _, data ->
                RxEvent.send(SystemEvent.UpdateOrderSlotEvent(gson.fromJson(data, UpdateOrderSlotData::class.java)))
            }
            socketManager.on(CHANNEL_NOTIFICATION) { type, data ->
                if (type == TYPE_TOTAL) {
                    // A total message must be a JSON object with an integer count. Any other shape
                    // throws inside the handler, and no event is sent.
                    val count = JsonParser.parseString(data).asJsonObject.get("count").asInt
                    RxEvent.send(SystemEvent.ModifyTotalNotification(count))
                } else {
                    // Any other notification type passes on the raw JSON string unparsed.
                    RxEvent.send(SystemEvent.PushNotification(data))
                }
            }
        }

        /**
         * T is bounded by Parcelable, so only Parcelable models can be wrapped.
         */
        private fun <T : android.os.Parcelable> socketData(type: String?, value: T) = SocketData<T>().apply {
            this.data = value
            // A null type keeps SocketData's default CHANGE_STATUS_ORDER, so an untyped order or
            // tracking message reads as a status change.
            type?.let { this.type = it }
        }

        private const val CHANNEL_ORDER = "order"
        private const val CHANNEL_SHOP_ORDER = "shop_order"
        private const val CHANNEL_TRACKING = "tracking"
        private const val CHANNEL_ORDER_SLOT = "order_slot"
        private const val CHANNEL_NOTIFICATION = "notification"
        /**
         * A notification type whose payload is an unread count, not a notification.
         */
        private const val TYPE_TOTAL = "total"
    }

    /**
     * Injects through inject(App), the overload that also sets BaseApp's fields.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = DaggerAppComponent.builder().application(this).build()
        return AndroidInjector<App> { component.inject(it) }
    }

    /**
     * Branch is set up here: the splash screen waits for its session callback before it routes.
     */
    override fun onCreate() {
        super.onCreate()
        Branch.getAutoInstance(this)
    }

    /**
     * Connects the same five channel names that the handlers in onRegisterSocketListener listen
     * on.
     */
    override fun socketOnChannels() {
        mSocketManager.connect(CHANNEL_ORDER, CHANNEL_SHOP_ORDER, CHANNEL_TRACKING, CHANNEL_ORDER_SLOT, CHANNEL_NOTIFICATION)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
