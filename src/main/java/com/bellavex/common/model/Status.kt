package com.bellavex.common.model

/**
 * Stage of a network request, as NetworkState carries it.
 */
enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
