package com.zaltevo.engage.core.component

import android.content.Context
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager

/**
 * The optional module that registers Engage's own Firebase app and supplies its push token.
 */
interface IFirebaseComponent {
    /** The current push token, or null when it can't be had. Blocks; not for the main thread. */
    val token: String?

    fun initialize(context: Context?)

    fun setAnalytics(analytics: IAnalyticsManager)
}
