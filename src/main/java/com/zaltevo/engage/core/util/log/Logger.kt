package com.zaltevo.engage.core.util.log

/**
 * A log sink; level is the lowest android.util.Log priority that is written.
 */
internal interface Logger {
    var level: Int

    fun verbose(message: String?, tag: String)

    fun warn(message: String?, tag: String)

    fun debug(message: String?, tag: String)

    fun info(message: String?, tag: String)

    fun error(message: String?, throwable: Throwable?, tag: String)

    fun error(throwable: Throwable?, tag: String)
}
