/*
 * Writes each message straight to Android's Log under the caller's tag, skipping anything below
 * level and turning a null message into "no message".
 */
package com.zaltevo.engage.core.util.log

import android.util.Log

internal class LogcatLogger : Logger {
    /**
     * VERBOSE is the lowest of the levels checked here, so by default every call is written.
     */
    override var level = Log.VERBOSE

    override fun verbose(message: String?, tag: String) {
        if (level <= Log.VERBOSE) {
            Log.v(tag, message ?: "no message")
        }
    }

    override fun warn(message: String?, tag: String) {
        if (level <= Log.WARN) {
            Log.w(tag, message ?: "no message")
        }
    }

    override fun debug(message: String?, tag: String) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message ?: "no message")
        }
    }

    override fun info(message: String?, tag: String) {
        if (level <= Log.INFO) {
            Log.i(tag, message ?: "no message")
        }
    }

    override fun error(message: String?, throwable: Throwable?, tag: String) {
        if (level <= Log.ERROR) {
            Log.e(tag, message ?: "no message", throwable)
        }
    }

    override fun error(throwable: Throwable?, tag: String) {
        if (level <= Log.ERROR) {
            // The message is left empty, so the output is just the stack trace that Log.e adds for
            // the throwable.
            Log.e(tag, "", throwable)
        }
    }
}
