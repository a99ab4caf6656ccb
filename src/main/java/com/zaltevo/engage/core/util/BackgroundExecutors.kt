package com.zaltevo.engage.core.util

import java.util.concurrent.Executor

/**
 * The shared background pool of [Globals], whose threads report their crashes as telemetry.
 */
object BackgroundExecutors {
    @JvmField
    val executor: Executor = Globals.getExecutor()

    fun getExecutor(): Executor = executor
}
