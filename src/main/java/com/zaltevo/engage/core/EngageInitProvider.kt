/*
 * Bootstraps the Engage SDK from this ContentProvider's onCreate, which Android runs when the app
 * process starts. It builds AppSettingsImpl and loads the local configuration. On the first run it
 * wires a challenge dispatcher and use cases into an EngageFacade stored in EngageCore.engageApi,
 * and that assignment is what makes EngageApp.isInitialized report true. It then sets up the
 * optional Firebase component, checks for commands once a number is registered, refreshes the
 * token and may launch a contact reinstall pass. The provider exposes no data, and every query or
 * mutation method throws.
 */
package com.zaltevo.engage.core

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.zaltevo.engage.core.challenge.ChallengeFactory
import com.zaltevo.engage.core.challenge.ChallengeQueue
import com.zaltevo.engage.core.challenge.DirectChallengeDispatcher
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.domain.model.EngageContentType
import com.zaltevo.engage.core.domain.usecase.ContactReinstallUseCase
import com.zaltevo.engage.core.domain.usecase.ContentCleanupUseCase
import com.zaltevo.engage.core.domain.usecase.CydOwnerCheckUseCase
import com.zaltevo.engage.core.domain.usecase.PermissionCheckUseCase
import com.zaltevo.engage.core.domain.usecase.RegistrationCheckUseCase
import com.zaltevo.engage.core.domain.usecase.TokenRefreshUseCase
import com.zaltevo.engage.core.domain.usecase.UnregisterNumberUseCase
import com.zaltevo.engage.core.repo.source.ComponentDataSource
import com.zaltevo.engage.core.repo.source.OrphanDataSource
import com.zaltevo.engage.core.service.analytics.AnalyticsCacheMode
import com.zaltevo.engage.core.util.SharedPrefsStorage
import com.zaltevo.engage.core.util.exception.EngageConfigException
import com.zaltevo.engage.core.util.log.L

/**
 * Content provider that initializes the engage Framework
 */

class EngageInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // All setup needs the application context. When it is null, only an error is logged and
        // onCreate still returns true.
        context?.applicationContext?.let { ctx ->
            L.i("Initializing Engage SDK")
            SqliteEngageDataSource.getSharedInstance(ctx)

            val depDependencyProvider = DependencyProvider.instance
            val ownerUseCase = CydOwnerCheckUseCase()
            val registerUseCase =
                RegistrationCheckUseCase(depDependencyProvider.provideSettingsRepository())
            val syncPref = SharedPrefsStorage
            val statusRepo = depDependencyProvider.provideSettingsRepository()
            // appSettings is replaced on every onCreate, even when engageApi already exists.
            EngageCore.appSettings = AppSettingsImpl(ownerUseCase, registerUseCase, syncPref, statusRepo)

            val param = EngageAppParams
            // A config exception is logged and turned into null, and a null from either path logs
            // a second error and leaves the let block. The facade, services, Firebase, sync and
            // reinstall steps are then all skipped.
            val localConfig = try {
                param.initializeLocalConfig(ctx)
            } catch (e: EngageConfigException) {
                L.e(e.message)
                null
            } ?: run {
                L.e("Error encountered while initializing SDK - configuration not done")
                return@let
            }

            // Keeps a second facade from being built, and services from being started twice, when
            // engageApi is already set.
            if (EngageCore.engageApi == null) {
                val eventDispatcher = ChallengeFactory.create(ctx, localConfig.challengeType)
                // Challenges that can complete on their own are queued, others are dispatched directly
                val challengeSelector = if (eventDispatcher.canAutoCompleteChallenge()) {
                    ChallengeQueue.getSharedInstance(eventDispatcher)
                } else {
                    DirectChallengeDispatcher.getSharedInstance(eventDispatcher)
                }
                EngageCore.challengeSelector = challengeSelector
                val consentUseCase = depDependencyProvider.provideConsentUseCase()
                val unregisterNumberUseCase = UnregisterNumberUseCase(
                    depDependencyProvider.provideSettingsRepository(),
                    param,
                    syncPref
                )
                val challengeUseCase = depDependencyProvider.provideChallengeUseCase(ctx)
                val serviceController = depDependencyProvider.provideTaskRunner()
                // Storing engageApi here is what stops EngageApp.getInstance from throwing
                // EngageInitException.
                EngageCore.engageApi = EngageFacade(ctx, challengeSelector, syncPref, param, consentUseCase,
                        unregisterNumberUseCase, challengeUseCase, serviceController)


                depDependencyProvider.provideTaskRunner().startServices(ctx)

                // Runs a TTL-based cleanup of cached analytics. A failure here is logged and does
                // not stop the rest of initialization.
                try {
                    depDependencyProvider.provideEventUseCase()
                        .execute(ContentCleanupUseCase.CleanupParams(ctx, null, AnalyticsCacheMode.TTL, null))
                } catch (e: Exception) {
                    L.e("Encountered exception while cleaning data", e)
                }
            }

            // The Firebase component is optional and is initialized only when the component loader
            // supplies one.
            val firebaseComponent = EngageCore.componentLoader.firebaseComponent
            if (firebaseComponent != null) {
                L.v("Setting up firebase component.")
                firebaseComponent.initialize(ctx)
            }

            // Command checks run only when at least one phone number is registered, and EngageApp
            // reads that list through the appSettings assigned above.
            if (!EngageApp.getRegisteredPhoneNumbers(ctx).isEmpty()) {
                val syncUseCase = depDependencyProvider.provideContentUseCase()
                syncUseCase.runOnExecutor(ctx)  //Check for commands
            } else {
                L.v("Skipping command check until a phone number is verified")
            }

            // Token refresh runs on every start, whether or not a number is registered.
            depDependencyProvider.provideSettingsSyncUseCase()
                .execute(TokenRefreshUseCase.RefreshParams(ctx))

            val sharedPrefs = ctx.applicationContext.getSharedPreferences("clean_and_rebuild_db", Context.MODE_PRIVATE)

            // The flag defaults to false, so the reinstall pass below runs on each start unless
            // true is stored under is_db_rebuilt.
            val isDbRebuilt = sharedPrefs.getBoolean("is_db_rebuilt", false)
            if(!isDbRebuilt){
                val permissionUseCase = depDependencyProvider.provideConsentUseCase()
                val permission = permissionUseCase.run(PermissionCheckUseCase.Params(ctx, EngageContentType.CONTACT)) as Boolean
                // Nothing runs unless the consent use case reports CONTACT permission.
                if(permission){
                    // The use case is built lazily and cached on DependencyProvider, so later
                    // starts reuse the same instance.
                    if (DependencyProvider.lookupUseCase == null) {
                        val contactDataSource = ComponentDataSource()
                        val consentUseCase = depDependencyProvider.provideConsentUseCase()
                        val appDataSource = OrphanDataSource(SqliteEngageDataSource.getSharedInstance(ctx.applicationContext))
                        DependencyProvider.lookupUseCase = ContactReinstallUseCase(SharedPrefsStorage, contactDataSource, consentUseCase, appDataSource)
                    }
                    DependencyProvider.lookupUseCase!!.runOnExecutor(ctx.applicationContext)
                }
            }

        } ?: L.e("Context is null. Cannot initialize Engage")

        // Returns true even when setup was skipped.
        return true
    }

    /**
     * Every data method fails with IllegalStateException via error, so the provider serves only as
     * an onCreate hook.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        error("Not allowed")
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        error("Not allowed")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        error("Not allowed")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        error("Not allowed")
    }

    override fun getType(uri: Uri): String? {
        error("Not allowed")
    }
}
