package com.zaltevo.engage.core.service.analytics

/**
 * Why a content cleanup ran; it selects the telemetry event of the cleanup.
 */
enum class AnalyticsCacheMode {
    TTL,
    NoANumbers,
    PeriodicCleaning,
    ANumberRemoval,
    ApiFailure,
    NoContentNoAbst,
    NoAbstNumbers,
    NoZalteVoNumbers,
    ApiReturn404,
    Squash,
    INSIGHTS_TOKEN,
    BATCH_LOOKUP,
    BATCH_STATUS,
    BATCH_REPORT
}
