package com.zaltevo.engage.core.domain.usecase

import java.util.concurrent.Executor

/**
 * A use case that can be run in the background on a given executor.
 */
abstract class UseCase<Params, Output>(
  val executor: Executor,
  val postExecutor: Executor = MainThreadExecutor()
) {

  abstract fun run(params: Params): Output

  /**
   * run the use case
   */
  fun runSync(params: Params): Output {
    return run(params)
  }

  /**
   * runs the use case on the executor
   *
   * onResult will be called on the post executor, the main thread by default
   */
  fun execute(params: Params, onResult: ((Output) -> Unit)? = null) {
    executor.execute { runOnExecutor(params, onResult) }
  }

  /**
   * runs the use case on the executor, dropping its result
   */
  fun runOnExecutor(params: Params) = execute(params)

  private fun runOnExecutor(params: Params, onResult: ((Output) -> Unit)?) {
    // Runs on the executor thread. If run throws, onResult is never called.
    val result = run(params)

    // With no callback the result is dropped and nothing is posted to the post executor.
    if (onResult != null) {
      postExecutor.execute { notifyResult(onResult, result) }
    }
  }

  private fun notifyResult(callback: (Output) -> Unit, result: Output) {
    callback(result)
  }
}
