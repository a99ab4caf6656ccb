package com.zaltevo.engage.core.util.log

/**
 * The use cases' names for the calls of [L]; important messages are written only while debug logs
 * are enabled.
 */
object EngageLog {
    fun debug(message: String, important: Boolean = false) = L.d(message, important)

    fun verbose(message: String, important: Boolean = false) = L.v(message, important)

    fun info(message: String) = L.i(message)

    fun warn(message: String) = L.w(message)

    fun error(message: String?) = L.e(message)

    fun error(message: String, throwable: Throwable) = L.e(message, throwable)

    fun error(throwable: Throwable) = L.e(throwable)
}
