/*
 * Receives Firebase Cloud Messaging callbacks for the app. A new token is reported to Engage and
 * then to Iterable. Each incoming message goes to the first handler that claims it: Engage, then
 * Iterable. Anything neither claims is tracked in analytics and passed to AppNotificationManager
 * with an intent for OutAppNotificationActivity that carries the message's refer scheme and id.
 */
package com.bellavex.customer.firebase

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zaltevo.engage.core.EngageApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.bellavex.common.application.BaseApp
import com.bellavex.common.data.notify.AppNotificationManager
import com.bellavex.customer.R
import com.bellavex.customer.ui.push.OutAppNotificationActivity

class MyFirebaseMessageService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.e("onNewToken", token)
        super.onNewToken(token)
        EngageApp.getInstance().onCustomTokenRefreshed(token)
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The order of checks sets priority. Iterable's handleMessageReceived returns true only
        // when it has consumed the message, so only unclaimed messages reach the final branch.
        if (EngageApp.isEngageMessage(remoteMessage.data)) {
            // This message is meant for Engage
            EngageApp.getInstance().handlePushMessage(remoteMessage.data)
        } else if (IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)) {
            // This message was sent from Iterable, and has been handled by the iterableapi
        } else {
            // This message is from some other service
            (application as? BaseApp)?.analytics?.track("Notification Sent")
            val referScheme = remoteMessage.data["refer_schema"]
            // For "car_servicings" the id comes from refer_bucket_id; any other scheme, including
            // a missing one, uses refer_id. Either key may be absent, which leaves the extra null.
            val referId = if (referScheme == "car_servicings")
                remoteMessage.data["refer_bucket_id"]
            else remoteMessage.data["refer_id"]
            AppNotificationManager.handleNotification(
                this,
                remoteMessage,
                "com.example.kenocustomer", R.drawable.ic_app_launcher,
                Intent(
                    applicationContext,
                    OutAppNotificationActivity::class.java
                ).also {
                    it.putExtra("out_app_notification_type", referScheme)
                    it.putExtra("out_app_notification_data", referId)
                    // NO_HISTORY keeps the activity out of the back stack once the user leaves it.
                    it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                }
            )
        }
    }
}
