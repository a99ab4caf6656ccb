/*
 * One-time worker that replays a pending content download: it reads the saved push message from
 * the fetch use case's retry state and executes the fetch use case again with awaitingNetwork
 * false. TaskScheduler.stopServices enqueues it with a connected-network constraint.
 */
package com.zaltevo.engage.core.service.task

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.domain.usecase.ContentPushUseCase
import com.zaltevo.engage.core.util.log.L

/**
 * One time work request that retries the pending content download once the network is available
 */
class RetryTask(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        val pushMessage = DependencyProvider.provideFetchUseCase().retryContentDownloadRepo.getState()
        // With no saved state the !! below throws; like any other error it is logged and reported
        // as success, so the work is not retried.
        return try {
            with(DependencyProvider.provideFetchUseCase()) {
                execute(
                    ContentPushUseCase.PushParams(
                        applicationContext,
                        pushMessage!!,
                        awaitingNetwork = false
                    )
                )
            }
            Result.success()
        } catch (ex: Throwable) {
            L.e("Encountered an error while doing background task.", ex)
            Result.success()
        }
    }
}
