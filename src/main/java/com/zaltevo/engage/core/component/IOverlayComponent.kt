package com.zaltevo.engage.core.component

import android.content.Context
import android.content.Intent
import com.zaltevo.engage.core.service.analytics.AnalyticsEvent
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager

/**
 * The optional module that shows Engage content over incoming calls.
 */
interface IOverlayComponent {
    fun setAnalytics(analytics: IAnalyticsManager)

    /** intent is the PHONE_STATE broadcast of the ringing call. */
    fun showOverlay(context: Context, intent: Intent, isMultiCall: Boolean)

    fun onCallEvent(context: Context, event: AnalyticsEvent)

    /** Null when no overlay was shown. */
    fun dismissOverlay(context: Context): Any?
}
