package com.zaltevo.engage.core

/**
 * Host-provided sink for the SDK's log lines; level is an android.util.Log priority.
 */
interface IEngageLoggingInterceptor {
    fun intercept(message: String, level: Int)
}
