package com.zaltevo.engage.core

/**
 * Holds the host's listener for the server's remote-config command; it is called on the main thread.
 */
object ConfigUpdateRegistration {
    @JvmStatic
    var updateListener: OnConfigUpdateListener? = null

    interface OnConfigUpdateListener {
        fun onReceived()
    }
}
