// Stands in for the Iterable marketing SDK's push handling, which no registry serves. No Iterable
// account is connected here, so there is no token to register and no push message is Iterable's:
// every message is left to the app.
package com.iterable.iterableapi

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object IterableFirebaseMessagingService {
    @JvmStatic
    fun handleTokenRefresh() {
        // Nothing holds a push registration to update.
    }

    /** Returns whether the message was Iterable's and handled here: never, see above. */
    @JvmStatic
    fun handleMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean = false
}
