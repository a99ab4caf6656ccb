package com.zaltevo.engage.core.service.network.source

import android.os.Looper

/**
 * Base class for all network sources.
 * We're using this class to set up common methods and properties for all of them.
 *
 */
abstract class BaseNetworkSource {

    fun bearerHeader(apiKey: String) = "Bearer $apiKey"

    /**
     * Prepare looper, if it's not present yet.
     * Used by network sources internally, when using synchronous HTTP client.
     */
    fun prepareLooper() {
        val looper = Looper.myLooper()
        // Looper.prepare() throws if the thread already has a Looper, so it is only called when
        // none exists.
        if (looper == null) {
            Looper.prepare()
        }
    }
}
