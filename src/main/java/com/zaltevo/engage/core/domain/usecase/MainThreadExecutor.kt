package com.zaltevo.engage.core.domain.usecase

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Executes the use case callbacks on the main thread
 */
class MainThreadExecutor : Executor {
  /**
   * Bound to the main looper, so posted runnables run on the main thread whatever thread calls
   * execute.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  override fun execute(runnable: Runnable?) {
    // A null runnable is ignored.
    runnable?.let { mainHandler.post(it) }
  }
}
