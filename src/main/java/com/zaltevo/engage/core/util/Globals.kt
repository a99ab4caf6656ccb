/*
 * Holds one shared cached thread pool, and every pool thread is created by newThread, so an
 * exception escaping a pooled task reaches reportUncaughtException. That handler logs the thread
 * id and message. It then stashes a crash TelemetryEvent carrying the exception text on the
 * analytics manager held by DependencyProvider.
 */
package com.zaltevo.engage.core.util

import android.annotation.SuppressLint
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.service.analytics.AnalyticsManager
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.exception.ExceptionUtil
import com.zaltevo.engage.core.util.log.L
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Used to manage the background threads
 */
object Globals {
    /**
     * Built when the object is first accessed. The cached pool starts a new thread when no idle
     * one is free and reuses idle threads otherwise.
     */
    private val executor: Executor = createCachedExecutor()
    /**
     * string constant for UTF8 byte reading
     */
    @JvmField
    val UTF8: Charset = Charset.forName("UTF-8")

    fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable)
        thread.uncaughtExceptionHandler =
            Thread.UncaughtExceptionHandler { t: Thread, e: Throwable -> reportUncaughtException(t, e) }
        return thread
    }

    /**
     * Returns the shared cached executor
     */
    fun getExecutor(): Executor = executor

    /**
     * Error and crash reporting
     */
    @SuppressLint("LogNotTimber")
    fun reportUncaughtException(thread: Thread, e: Throwable) {
        L.v("Uncaught exception caught in thread: ${thread.id} - ${e.message ?: "no error message"}")
        // Falls back to a fresh random UUID when there is no config or no beacon id, so a crash
        // that happens before configuration is still recorded.
        val beaconId = EngageAppParams.engageConfig?.beaconId?: UUID.randomUUID().toString()
        // Creates and stores an AnalyticsManager if none exists yet, so the !! on the next line
        // always finds a value.
        DependencyProvider.analyticsManager = DependencyProvider.analyticsManager ?: AnalyticsManager()
        DependencyProvider.analyticsManager!!.stashEvent(
            TelemetryEvent(beaconId, null, Event.Telemetry.Crash(), ExceptionUtil.convertExceptionToString(e))
        )
    }

    fun createCachedExecutor(): Executor = Executors.newCachedThreadPool { runnable -> newThread(runnable) }
}
