/*
 * Static slot sharing the analytics manager between FirebaseComponent and the message service.
 */
package com.zaltevo.engage.firebase;

import com.zaltevo.engage.core.service.analytics.IAnalyticsManager;

public class AnalyticsHolder {
    public static IAnalyticsManager analyticsManager;
}
