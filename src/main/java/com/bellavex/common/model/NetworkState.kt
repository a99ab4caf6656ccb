package com.bellavex.common.model

/**
 * Loading status of a network request, with an optional message.
 */
data class NetworkState private constructor(
        val status: Status,
        val msg: String? = null
) {
    /**
     * With a private constructor, only LOADED, LOADING and error() create states.
     */
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
