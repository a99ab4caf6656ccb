/*
 * Schedules the library's background work through WorkManager. startServices makes sure
 * WorkManager is initialized, enqueues the daily worker as unique periodic work, then schedules
 * the clean task without replacing an existing one. stopServices enqueues a one-time RetryTask
 * that waits for a network connection. The unique names refresh_task and clean_task stop repeated
 * calls, such as one on every boot, from creating duplicate schedules.
 */
package com.zaltevo.engage.core.service.task

import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.zaltevo.engage.core.config.EngageParams as IEngageAppParams
import com.zaltevo.engage.core.repo.ServiceController
import com.zaltevo.engage.core.util.log.L
import java.util.concurrent.TimeUnit

/**
 * Handles WorkManager setup and control for refresh and retry services
 */
internal class TaskScheduler(val config: IEngageAppParams) : ServiceController {
    override fun startServices(context: Context) {
        try {
            // getInstance throws IllegalStateException when WorkManager has not been initialized;
            // that case is handled by initializing it with INFO logging.
            if (WorkManager.getInstance(context) == null) {
                throw IllegalStateException("WM instance null, initialize")
            }
        } catch (ignore: IllegalStateException) {
            WorkManager.initialize(
                context,
                Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build()
            )
        }
        val workManagerInstance = WorkManager.getInstance(context)
        // Runs once a day, first 15 minutes after being enqueued; with KEEP, later calls leave an
        // existing refresh_task and its timing unchanged.
        val dailyRefreshRequest = PeriodicWorkRequest.Builder(
            DailyWorker::class.java,
            1, TimeUnit.DAYS
        ).setInitialDelay(15, TimeUnit.MINUTES).build()

        // Schedules the daily worker
        workManagerInstance.enqueueUniquePeriodicWork(
            "refresh_task", ExistingPeriodicWorkPolicy.KEEP, dailyRefreshRequest
        )
        setServicesEnabled(context, false)
    }

    override fun stopServices(context: Context) {
        L.i("Scheduling task - retry_task when network is available")
        // Scheduling the task only if the internet is available
        val constraintsToUploadEvents = Constraints.Builder().setRequiredNetworkType(
            NetworkType.CONNECTED
        ).build()
        val retryTask = OneTimeWorkRequest.Builder(RetryTask::class.java).setConstraints(
            constraintsToUploadEvents
        ).build()
        WorkManager.getInstance(context).enqueue(retryTask)
    }

    override fun setServicesEnabled(context: Context, enabled: Boolean) {
        val workManagerInstance = WorkManager.getInstance(context)
        // A missing config or interval defaults to 15 minutes; WorkManager raises periods under 15
        // minutes to 15, so a value of 5 still runs every 15 minutes.
        val cleanupInterval = config.engageConfig?.cleanupInterval ?: 15
        L.d("Scheduling Clean task for " + cleanupInterval + " minutes")
        // Zero turns the clean task off by cancelling any scheduled one.
        if (cleanupInterval == 0) {
            workManagerInstance.cancelUniqueWork("clean_task")
            return
        }
        // Periodic clean task with the configured interval
        val cleanTaskRequest = PeriodicWorkRequest.Builder(
            CleanTask::class.java,
            cleanupInterval.toLong(), TimeUnit.MINUTES
        ).build()
        // When enabled is true, the running schedule is replaced so a new interval takes effect at
        // once; when it is false, an existing schedule stays as it is.
        workManagerInstance.enqueueUniquePeriodicWork(
            "clean_task",
            if (enabled) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP,
            cleanTaskRequest
        )
    }
}
