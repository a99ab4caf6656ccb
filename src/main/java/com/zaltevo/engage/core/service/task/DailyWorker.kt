/*
 * Daily worker that runs four steps in order: refresh the push token, record the app standby
 * bucket as a telemetry event, run the content command check, and upload cached events. The
 * refresh, command check and upload steps each catch their own errors, so a failure in one does
 * not skip the later ones. The standby event is stashed in the shared analytics manager, and
 * stashed events are stored before the telemetry send use case runs. Success is returned after the
 * last step.
 */
package com.zaltevo.engage.core.service.task

import android.annotation.SuppressLint
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.EngageCore
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.domain.usecase.TelemetrySendUseCase
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase
import com.zaltevo.engage.core.repo.source.FailedEventRepo
import com.zaltevo.engage.core.repo.source.PushTokenRepo as RemoteRepoDataSource
import com.zaltevo.engage.core.service.analytics.AnalyticsManager
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.service.network.source.AnalyticsNetworkSource
import com.zaltevo.engage.core.util.SharedPrefsStorage
import com.zaltevo.engage.core.util.log.L
import java.util.UUID

/**
 * Periodic work running once a day: refreshes the token, records the app standby state,
 * checks for commands and uploads the cached events
 */
internal class DailyWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    @SuppressLint("NewApi")
    override fun doWork(): Result {
        try {
            L.v("Daily work started")
            // With a push component the settings sync use case refreshes the token; without one
            // the key from the device repository is passed to onCustomTokenRefreshed, and nothing
            // happens when that key is null.
            val pushComponent = EngageCore.componentLoader.pushComponent
            if (pushComponent != null) {
                DependencyProvider.provideSettingsSyncUseCase().execute(
                    TokenRefreshUseCase.RefreshParams(
                        context = applicationContext
                    )
                )
            } else {
                L.i("Refreshing custom token through worker")
                val deviceRepository = DependencyProvider.provideDeviceRepository()
                // The repository is cast to PushTokenRepo under its alias; a repository of another
                // type throws here, and the catch below logs it.
                val pushToken = (deviceRepository as RemoteRepoDataSource).getApiKey(applicationContext)
                pushToken?.let {
                    EngageApp.getInstance().onCustomTokenRefreshed(it)
                }
            }
        } catch (ex: Throwable) {
            L.e("Encountered an error while doing refresh task.", ex)
        }

        val appStandbyBucket: Event.DeviceState = run {
            // The standby bucket API exists from Android 9 (API 28), so older versions are
            // reported as Restricted; this range check is what guards the call while lint's NewApi
            // warning is suppressed.
            when (Build.VERSION.SDK_INT) {
                in 1..27 -> Event.DeviceState.Restricted()
                else -> {
                    val mgr = applicationContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                    // Any bucket value not listed here, such as the restricted bucket on newer
                    // releases, maps to Restricted.
                    when (mgr.appStandbyBucket) {
                        UsageStatsManager.STANDBY_BUCKET_RARE -> Event.DeviceState.Rare()
                        UsageStatsManager.STANDBY_BUCKET_FREQUENT -> Event.DeviceState.Frequent()
                        UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> Event.DeviceState.WorkingSet()
                        UsageStatsManager.STANDBY_BUCKET_ACTIVE -> Event.DeviceState.Active()
                        else -> Event.DeviceState.Restricted()
                    }
                }
            }
        }
        // Without a beaconId each run gets a fresh random UUID, so events from different runs do
        // not share a session.
        val session = EngageAppParams.engageConfig?.beaconId ?: UUID.randomUUID().toString()
        if (DependencyProvider.analyticsManager == null) {
            DependencyProvider.analyticsManager = AnalyticsManager()
        }
        DependencyProvider.analyticsManager!!
            .stashEvent(
                TelemetryEvent(
                    session,
                    ctid = null,
                    event = appStandbyBucket
                )
            )
        L.v("Daily command check")
        // An exception in this step is caught so that the cached events are still uploaded.
        try {
            val phoneNumbers = EngageApp.getRegisteredPhoneNumbers(applicationContext)
            // An empty list means no phone is registered yet, so the check is skipped and tried
            // again on a later run.
            if (phoneNumbers.isNotEmpty()) {
                DependencyProvider.provideContentUseCase().execute(applicationContext)
            } else {
                L.v("Skipping daily command check until phone is verified")
            }
        } catch (ex: Throwable) {
            L.e("Encountered an error while doing command check task.", ex)
        }

        try {
            L.v("Uploading cached events")
            if (DependencyProvider.analyticsManager == null) {
                DependencyProvider.analyticsManager = AnalyticsManager()
            }
            // Stashed events, including the standby event from above, are stored first; the send
            // use case then runs against a failed-event repository on the shared database, which
            // throws if that database is not created.
            DependencyProvider.analyticsManager!!.storeStashedEvents()
            val failedEventRepo = FailedEventRepo(SqliteEngageDataSource.sharedInstance!!)
            val analyticsSource = AnalyticsNetworkSource()
            val useCase = TelemetrySendUseCase(
                SharedPrefsStorage,
                failedEventRepo,
                EngageAppParams,
                analyticsSource
            )
            useCase.execute(applicationContext)
        } catch (ex: Throwable) {
            L.e("Encountered an error while doing batching events task.", ex)
        }
        // Success is returned even when steps failed, so WorkManager keeps the daily period
        // instead of retrying.
        return Result.success()
    }
}
