/*
 * Defines four result codes and maps each one, together with an analytics cache mode, to a
 * specific contact event. The mapping is a nested when: the outer branch picks the event family by
 * cache mode, and the inner branch picks the variant by result code. This gives four distinct
 * events for each of the four handled modes.
 */
package com.zaltevo.engage.core.service.analytics

enum class ResultCode {
    Ok,
    NoPermission,
    NonExistent,
    Unknown;

    /**
     * Convert the result code into a corresponding event based on the caching mode
     * @param cacheMode the cache mode to create event for. If null or not handled, a generic event is returned
     */
    fun toEvent(cacheMode: AnalyticsCacheMode?): Event {
        // Null, or any mode other than the four listed, goes to else and gives UnhandledCacheMode
        // whatever the code is. For example, NoPermission with null gives UnhandledCacheMode.
        return when (cacheMode) {
            // Each inner when is an expression that must cover every constant, so a new ResultCode
            // needs a branch in all four blocks.
            AnalyticsCacheMode.INSIGHTS_TOKEN -> when (this) {
                Ok -> Event.ContactEvent.InsightsTokenOk()
                NoPermission -> Event.ContactEvent.InsightsTokenNoPermission()
                NonExistent -> Event.ContactEvent.InsightsTokenNonExistent()
                Unknown -> Event.ContactEvent.InsightsTokenUnknown()
            }
            AnalyticsCacheMode.BATCH_LOOKUP -> when (this) {
                Ok -> Event.ContactEvent.BatchLookupOk()
                NoPermission -> Event.ContactEvent.BatchLookupNoPermission()
                NonExistent -> Event.ContactEvent.BatchLookupNonExistent()
                Unknown -> Event.ContactEvent.BatchLookupUnknown()
            }
            AnalyticsCacheMode.BATCH_STATUS -> when (this) {
                Ok -> Event.ContactEvent.BatchStatusOk()
                NoPermission -> Event.ContactEvent.BatchStatusNoPermission()
                NonExistent -> Event.ContactEvent.BatchStatusNonExistent()
                Unknown -> Event.ContactEvent.BatchStatusUnknown()
            }
            AnalyticsCacheMode.BATCH_REPORT -> when (this) {
                Ok -> Event.ContactEvent.BatchReportOk()
                NoPermission -> Event.ContactEvent.BatchReportNoPermission()
                NonExistent -> Event.ContactEvent.BatchReportNonExistent()
                Unknown -> Event.ContactEvent.BatchReportUnknown()
            }
            else -> Event.ContactEvent.UnhandledCacheMode()
        }
    }
}
