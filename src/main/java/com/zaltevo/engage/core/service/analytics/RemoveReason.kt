package com.zaltevo.engage.core.service.analytics

/**
 * Why a content is removed at once, with the cleanup mode it is recorded under.
 */
enum class RemoveReason(val cacheMode: AnalyticsCacheMode) {
    NetworkError(AnalyticsCacheMode.ApiFailure)
}
