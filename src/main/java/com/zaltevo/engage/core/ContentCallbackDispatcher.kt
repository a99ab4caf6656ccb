/*
 * Forwards displayed and pushed content to app-set listeners, posting each call to the main looper
 * so listeners run on the UI thread.
 */
package com.zaltevo.engage.core

import android.os.Handler
import android.os.Looper
import com.zaltevo.engage.core.util.log.L

class ContentCallbackDispatcher : AnalyticsComponent {

    var displayedListener: EngageApp.OnEngageContentDisplayedListener? = null
    var pushedListener: EngageApp.OnEngageContentPushedListener? = null

    fun notifyContentDisplayed(content: EngageApp.EngageDisplayedContent) {
        L.d("Calling content displayed listener")
        Handler(Looper.getMainLooper()).post {
            // The listener is read at run time, so one cleared before the post runs drops the
            // event.
            displayedListener?.onDisplayed(content)
        }
    }

    fun notifyContentPushed(content: EngageApp.EngagePushedContent) {
        L.d("Calling content pushed listener")
        Handler(Looper.getMainLooper()).post {
            pushedListener?.onPushed(content)
        }
    }
}
