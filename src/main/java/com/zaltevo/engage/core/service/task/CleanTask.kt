/*
 * Periodic worker that runs content cleanup and dismisses any overlay. It then compares the
 * current display permission with a boolean saved in the cyd_storage preferences and triggers a
 * token refresh through the settings sync use case when they differ. runCleanup builds the cleanup
 * use case once and keeps it in DependencyProvider for later runs. Any error is logged and the
 * work still reports success.
 */
package com.zaltevo.engage.core.service.task

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zaltevo.engage.core.EngageCore
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.domain.model.EngageContentType
import com.zaltevo.engage.core.domain.usecase.ContentCleanupUseCase
import com.zaltevo.engage.core.domain.usecase.PermissionCheckUseCase
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase
import com.zaltevo.engage.core.repo.source.ComponentDataSource
import com.zaltevo.engage.core.repo.source.ContentDataSource
import com.zaltevo.engage.core.repo.source.PermissionDataSource
import com.zaltevo.engage.core.service.analytics.AnalyticsManager
import com.zaltevo.engage.core.util.log.L

/**
 * Periodic work that cleans up contents, dismisses the overlay and refreshes the token
 * when the display permissions changed
 */
internal class CleanTask(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    override fun doWork(): Result {
        return try {
            L.i("Doing clean work")
            runCleanup(applicationContext)

            // Logs when no overlay component is loaded or when dismissOverlay returns null.
            val overlay = EngageCore.componentLoader.overlayComponent?.dismissOverlay(applicationContext)
            overlay ?: L.i("Overlay module does not exist")

            val permissionCheckUseCase = DependencyProvider.provideConsentUseCase()
            val hasPermission = permissionCheckUseCase.run(
                PermissionCheckUseCase.Params(applicationContext, EngageContentType.ANY_TO_DISPLAY_CONTENT)
            )
            val storage = applicationContext.applicationContext
                .getSharedPreferences("cyd_storage", Context.MODE_PRIVATE)
            // A missing key reads as false, so on a device that has display permission the first
            // run counts as a change and refreshes the token.
            val previousPermissions = storage.getBoolean("engage_had_permissions", false)
            if (previousPermissions != hasPermission) {
                L.i("Refreshing the token because permissions changed")
                L.i("permissions now: $hasPermission - permissions before $previousPermissions")
                DependencyProvider.provideSettingsSyncUseCase().execute(
                    TokenRefreshUseCase.RefreshParams(applicationContext)
                )
            }
            Result.success()
        } catch (ex: Throwable) {
            L.e("Encountered an error while doing background task.", ex)
            // Reporting success after an error means WorkManager does not retry; the next attempt
            // is the next period.
            Result.success()
        }
    }

    fun runCleanup(context: Context) {
        // Builds the cleanup use case on first use
        if (DependencyProvider.cleanupUseCase == null) {
            // Throws if the database instance has not been created yet; when called from doWork
            // that error is caught and logged there.
            val database = SqliteEngageDataSource.sharedInstance!!
            val contentDataSource = ContentDataSource(database)
            val permissionDataSource = PermissionDataSource()
            val componentDataSource = ComponentDataSource()
            // An analytics manager already set elsewhere is reused, not replaced.
            if (DependencyProvider.analyticsManager == null) {
                DependencyProvider.analyticsManager = AnalyticsManager()
            }
            DependencyProvider.cleanupUseCase = ContentCleanupUseCase(
                contentDataSource,
                permissionDataSource,
                componentDataSource,
                DependencyProvider.analyticsManager!!
            )
        }
        DependencyProvider.cleanupUseCase!!.execute(
            ContentCleanupUseCase.CleanupParams(context, null, null, null)
        )
    }
}
