/*
 * A hand-written service locator that wires repositories, data sources and use cases for the SDK.
 * The analytics manager, task runner, network source and most use cases are created on first
 * request and cached in nullable fields. The device and settings repositories, the token-refresh
 * use case and the registration use case are rebuilt on every call. Each provider that touches
 * storage dereferences SqliteEngageDataSource.instance with !!, so that instance must be set
 * before such calls or a NullPointerException follows.
 */
package com.zaltevo.engage.core.di

import android.content.Context
import com.zaltevo.engage.core.challenge.ChallengeListener as ChallengeCompleter
import com.zaltevo.engage.core.challenge.ChallengeFactory
import com.zaltevo.engage.core.challenge.ChallengeQueue
import com.zaltevo.engage.core.challenge.DirectChallengeDispatcher
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.data.source.LocalTokenDataSource
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.domain.repo.DeviceRepo
import com.zaltevo.engage.core.domain.repo.RegistrationRepo
import com.zaltevo.engage.core.domain.usecase.CommandsUseCase
import com.zaltevo.engage.core.domain.usecase.ContactReinstallUseCase
import com.zaltevo.engage.core.domain.usecase.ContentCleanupUseCase
import com.zaltevo.engage.core.domain.usecase.ContentPushUseCase
import com.zaltevo.engage.core.domain.usecase.PendingContentPushUseCase
import com.zaltevo.engage.core.domain.usecase.PermissionCheckUseCase
import com.zaltevo.engage.core.domain.usecase.PermissionStatusUseCase
import com.zaltevo.engage.core.domain.usecase.PushMessageParser
import com.zaltevo.engage.core.domain.usecase.PutContentUseCase
import com.zaltevo.engage.core.domain.usecase.RegistrationUseCase
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase
import com.zaltevo.engage.core.repo.ApiNetwork
import com.zaltevo.engage.core.repo.ServiceController
import com.zaltevo.engage.core.repo.source.ApiDataSource
import com.zaltevo.engage.core.repo.source.CommandsDataSource
import com.zaltevo.engage.core.repo.source.ComponentDataSource
import com.zaltevo.engage.core.repo.source.ContentDataSource
import com.zaltevo.engage.core.repo.source.ContentRepo
import com.zaltevo.engage.core.repo.source.MetadataDataSource
import com.zaltevo.engage.core.repo.source.PermissionDataSource
import com.zaltevo.engage.core.repo.source.PushMessageRepo
import com.zaltevo.engage.core.repo.source.PushTokenRepo
import com.zaltevo.engage.core.repo.source.RegistrationRepo as RegistrationDataSource
import com.zaltevo.engage.core.service.analytics.AnalyticsManager
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.service.network.source.CommandFetcher
import com.zaltevo.engage.core.service.network.source.NumberSource
import com.zaltevo.engage.core.service.network.source.PullStatusSource
import com.zaltevo.engage.core.service.network.source.TokenSource
import com.zaltevo.engage.core.service.network.source.UndeliveredContentFetcher
import com.zaltevo.engage.core.service.task.TaskScheduler
import com.zaltevo.engage.core.util.SharedPrefsStorage

object DependencyProvider {
    /**
     * This field is internal so module code can read or replace the cached manager;
     * provideAnalyticsManager only creates one when it is null.
     */
    internal var analyticsManager: IAnalyticsManager? = null
    /**
     * Created as a PullStatusSource only inside provideFetchUseCase, on the first call there.
     */
    private var networkSource: ApiNetwork? = null
    private var syncUseCase: PutContentUseCase? = null
    private var fetchUseCase: ContentPushUseCase? = null
    private var consentUseCase: PermissionCheckUseCase? = null
    private var eventUseCase: ContentCleanupUseCase? = null
    internal var lookupUseCase: ContactReinstallUseCase? = null
    private var contentUseCase: CommandsUseCase? = null
    internal var taskRunner: ServiceController? = null
    /**
     * Delegates to the eventUseCase property reference, so reads and writes reach the same cached
     * ContentCleanupUseCase that provideEventUseCase returns.
     */
    internal var cleanupUseCase: ContentCleanupUseCase? by this::eventUseCase

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: DependencyProvider get() = this

    /**
     * Builds a new PushTokenRepo and LocalTokenDataSource on each call. Only the singleton objects
     * and the cached analytics manager are shared between results.
     */
    fun provideDeviceRepository(): DeviceRepo {
        val prefs = SharedPrefsStorage
        return PushTokenRepo(
            LocalTokenDataSource(prefs, SqliteEngageDataSource.instance!!),
            TokenSource(),
            provideAnalyticsManager(),
            EngageAppParams,
            ComponentDataSource()
        )
    }

    /**
     * Lazy cache: the first call creates an AnalyticsManager and later calls return that same
     * object unless the field is reassigned.
     */
    fun provideAnalyticsManager(): IAnalyticsManager {
        if (analyticsManager == null) {
            analyticsManager = AnalyticsManager()
        }

        return this.analyticsManager!!
    }

    /**
     * Not cached: each call wraps the database instance and a new NumberSource in a new
     * registration data source.
     */
    fun provideSettingsRepository(): RegistrationRepo {
        val localSource = SqliteEngageDataSource.instance!!
        val remoteSource = NumberSource()
        return RegistrationDataSource(localSource, remoteSource, SharedPrefsStorage)
    }

    fun provideTaskRunner(): ServiceController {
        if (taskRunner == null) {
            taskRunner = TaskScheduler(EngageAppParams)
        }

        return taskRunner!!
    }

    /**
     * The first call also triggers provideEventUseCase and provideSyncUseCase. The sync use case
     * itself reuses the cached cleanup use case, so the fetch and sync use cases end up holding
     * one ContentCleanupUseCase instance.
     */
    fun provideFetchUseCase(): ContentPushUseCase {
        if (fetchUseCase == null) {
            if (networkSource == null) {
                networkSource = PullStatusSource()
            }
            fetchUseCase = ContentPushUseCase(
                ApiDataSource(networkSource!!),
                provideEventUseCase(),
                provideSyncUseCase(),
                provideAnalyticsManager(),
                PushMessageRepo(SqliteEngageDataSource.instance!!),
                provideTaskRunner()
            )
        }

        return fetchUseCase!!
    }

    /**
     * This is private and is only reached through provideFetchUseCase.
     */
    private fun provideSyncUseCase(): PutContentUseCase {
        if (syncUseCase == null) {
            syncUseCase = PutContentUseCase(
                MetadataDataSource(SqliteEngageDataSource.instance!!),
                ComponentDataSource(),
                provideEventUseCase(),
                provideAnalyticsManager()
            )
        }

        return syncUseCase!!
    }

    fun provideEventUseCase(): ContentCleanupUseCase {
        if (eventUseCase == null) {
            eventUseCase = ContentCleanupUseCase(
                ContentDataSource(SqliteEngageDataSource.instance!!),
                PermissionDataSource(),
                ComponentDataSource(),
                provideAnalyticsManager()
            )
        }

        return eventUseCase!!
    }

    fun provideConsentUseCase(): PermissionCheckUseCase {
        if (consentUseCase == null) {
            consentUseCase = PermissionCheckUseCase(PermissionDataSource(), ComponentDataSource())
        }

        return consentUseCase!!
    }

    /**
     * The first call builds the whole chain: a fresh TokenRefreshUseCase, with new device and
     * settings repositories through it, and a PendingContentPushUseCase that wraps the cached
     * fetch use case. Later calls return the cached result.
     */
    fun provideContentUseCase(): CommandsUseCase {
        if (contentUseCase == null) {
            contentUseCase = CommandsUseCase(
                CommandsDataSource(CommandFetcher()),
                provideSettingsSyncUseCase(),
                provideAnalyticsManager(),
                SharedPrefsStorage,
                PendingContentPushUseCase(
                    ContentRepo(UndeliveredContentFetcher()),
                    PushMessageParser(),
                    provideFetchUseCase(),
                    SharedPrefsStorage
                )
            )
        }

        return contentUseCase!!
    }

    /**
     * Not cached: each call creates new device and settings repositories and a new
     * PermissionStatusUseCase, while the consent use case comes from its cache.
     */
    fun provideSettingsSyncUseCase(): TokenRefreshUseCase {
        return TokenRefreshUseCase(
            provideDeviceRepository(),
            provideSettingsRepository(),
            provideConsentUseCase(),
            PermissionStatusUseCase(PermissionDataSource()),
            EngageAppParams,
            ComponentDataSource()
        )
    }

    fun provideChallengeUseCase(context: Context): RegistrationUseCase {
        // The !! requires ChallengeFactory to supply a challenge at this point, or a
        // NullPointerException is thrown.
        val iChallenge = ChallengeFactory.getIChallenge()!!
        val challengeCompleter: ChallengeCompleter
        // Challenges that can complete themselves go through the shared queue
        if (iChallenge.canAutoCompleteChallenge()) {
            challengeCompleter = ChallengeQueue.getSharedInstance(iChallenge)
        } else {
            challengeCompleter = DirectChallengeDispatcher.getSharedInstance(iChallenge)
        }

        // Returns a new RegistrationUseCase on every call, wrapping whichever completer was chosen
        // above.
        return RegistrationUseCase(challengeCompleter)
    }
}
