/*
 * Implements Logger by passing each message that clears the level filter to an
 * IEngageLoggingInterceptor instead of Logcat. Every accepted message is posted to a Handler on
 * the main looper, so the interceptor runs later on the main thread, in posting order, whatever
 * thread logged it. The tag argument is accepted but never forwarded, and a null message is
 * replaced by a fixed placeholder.
 */
package com.zaltevo.engage.core.util.log

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.zaltevo.engage.core.IEngageLoggingInterceptor

internal class InterceptingLogger(
    private val interceptor: IEngageLoggingInterceptor
) : Logger {
    /**
     * Messages below this level are dropped: with WARN, verbose, debug and info calls do nothing,
     * while warn and error still dispatch.
     */
    override var level: Int = Log.VERBOSE

    private val nullMessage = "null_log_message"

    /**
     * Bound to the main looper when the logger is built, so dispatch needs no Looper on the
     * calling thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun verbose(message: String?, tag: String) {
        if (level <= Log.VERBOSE) {
            dispatch(message ?: nullMessage, Log.VERBOSE)
        }
    }

    override fun warn(message: String?, tag: String) {
        if (level <= Log.WARN) {
            dispatch(message ?: nullMessage, Log.WARN)
        }
    }

    override fun debug(message: String?, tag: String) {
        if (level <= Log.DEBUG) {
            dispatch(message ?: nullMessage, Log.DEBUG)
        }
    }

    override fun info(message: String?, tag: String) {
        if (level <= Log.INFO) {
            dispatch(message ?: nullMessage, Log.INFO)
        }
    }

    override fun error(throwable: Throwable?, tag: String) {
        if (level <= Log.ERROR) {
            // Covers both a null throwable and a throwable with no message by using a fixed text.
            val message = if (throwable?.message == null) {
                "no exception message"
            } else {
                throwable.message
            }

            dispatch(message as String, Log.ERROR)
        }
    }

    override fun error(message: String?, throwable: Throwable?, tag: String) {
        if (level <= Log.ERROR) {
            // With a null message the placeholder is joined to the throwable's message, e.g. a
            // null throwable yields "null_log_messagenull"; the throwable itself never reaches the
            // interceptor.
            dispatch(
                message ?: (nullMessage + throwable?.message),
                Log.ERROR,
            )
        }
    }

    // Hands the message to the interceptor on the main thread
    private fun dispatch(message: String, logLevel: Int) {
        handler.post { interceptor.intercept(message, logLevel) }
    }
}
