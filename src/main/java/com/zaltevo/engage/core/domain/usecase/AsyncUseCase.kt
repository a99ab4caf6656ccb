package com.zaltevo.engage.core.domain.usecase

import java.util.concurrent.Executor

/**
 * A core-api use-case that executes operations asynchronously.
 *
 * @param Params
 * input parameters type used by async operations
 * @param Output
 * type of output of this use-case returned to the caller
 */
abstract class AsyncUseCase<Params, Output>(
    val executor: Executor,
    val postExecutor: Executor = MainThreadExecutor()
) {

    /**
     * Initiates the asynchronous use-case pipeline with a given parameter.
     *
     * The [compute] method will be executed on [executor] while the [callback] is invoked on [postExecutor].
     *
     * @param params input values passed to any asynchronous operations
     * @param callback invoked with the final result (on [postExecutor]) when use-case completes its operation
     */
    @Synchronized
    fun execute(params: Params, callback: ((Output) -> Unit)? = null) {
        // execute returns at once and compute runs on executor, so results reach the caller only
        // through callback. @Synchronized covers only this hand-off, not compute itself.
        executor.execute { runOnExecutor(params, callback) }
    }

    /**
     * Runs [compute] on [executor] without a callback.
     */
    fun runOnExecutor(params: Params) = execute(params)

    /**
     * An exception thrown by compute is not caught here, and the callback is then never invoked.
     */
    private fun runOnExecutor(params: Params, callback: ((Output) -> Unit)?) {
        val result = compute(params)
        // With no callback the result is computed and discarded, and postExecutor is not used.
        if (callback != null) {
            postExecutor.execute { invokeCallback(callback, result) }
        }
    }

    private fun invokeCallback(callback: (Output) -> Unit, result: Output) {
        callback(result)
    }

    /**
     * Subclasses must implement this to perform an asynchronous operation given the specified [params].
     *
     * **This is invoked on [executor].**
     *
     * @return result of use-case operation that is propagated to caller of [execute]
     */
    abstract fun compute(params: Params): Output
}
