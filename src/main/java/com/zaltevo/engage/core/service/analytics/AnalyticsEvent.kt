package com.zaltevo.engage.core.service.analytics

/**
 * How a ringing call went.
 */
enum class AnalyticsEvent {
    CallAnswered,
    CallIgnored,
    Unknown
}
