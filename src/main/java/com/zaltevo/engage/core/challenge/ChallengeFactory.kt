/*
 * Builds the challenge objects used for phone verification. It picks the concrete class from a
 * challenge type and gives each one the same set of collaborators. Network, configuration,
 * preferences and the verification use case sit in replaceable fields, while the device token
 * repository is built once when the object initializes. Each create call also records the new
 * challenge, so other code can fetch the latest one.
 */
package com.zaltevo.engage.core.challenge

import android.content.Context
import com.zaltevo.engage.core.ChallengeType
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.config.EngageParams
import com.zaltevo.engage.core.data.source.LocalTokenDataSource
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.domain.repo.DeviceRepo
import com.zaltevo.engage.core.domain.usecase.RegistrationCheckUseCase
import com.zaltevo.engage.core.repo.ChallengeRepository
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.repo.source.ComponentDataSource
import com.zaltevo.engage.core.repo.source.PushTokenRepo
import com.zaltevo.engage.core.repo.source.RegistrationRepo
import com.zaltevo.engage.core.service.analytics.AnalyticsManager
import com.zaltevo.engage.core.service.network.source.ChallengeNetworkSource
import com.zaltevo.engage.core.service.network.source.NumberSource
import com.zaltevo.engage.core.service.network.source.TokenSource
import com.zaltevo.engage.core.util.SharedPrefsStorage
import com.zaltevo.engage.core.util.exception.EngageParameterException

object ChallengeFactory {

    /**
     * Holds the most recently created challenge. It is null until create is first called and is
     * overwritten by each later call.
     */
    private var iChallenge: IChallenge? = null

    private var engageConfig: EngageParams = EngageAppParams
    private var challengeNetwork: ChallengeRepository = ChallengeNetworkSource()
    private var preferences: PreferenceStore = SharedPrefsStorage

    private lateinit var iTokenRepoImpl: DeviceRepo

    /**
     * Property initializers and the init block run on first access to this object and dereference
     * SqliteEngageDataSource.sharedInstance with !!, so that instance must already exist or
     * initialization fails.
     */
    private var isPhoneVerifiedUseCase: RegistrationCheckUseCase =
        RegistrationCheckUseCase(
            RegistrationRepo(
                SqliteEngageDataSource.sharedInstance!!,
                NumberSource(),
                SharedPrefsStorage
            )
        )

    init {
        // Runs after the property initializers, so the lateinit field is always set before create
        // can read it. It reuses the analytics manager in DependencyProvider, or creates one and
        // stores it there for other users.
        iTokenRepoImpl = PushTokenRepo(
            LocalTokenDataSource(SharedPrefsStorage, SqliteEngageDataSource.sharedInstance!!),
            TokenSource(),
            DependencyProvider.analyticsManager
                ?: AnalyticsManager().also { DependencyProvider.analyticsManager = it },
            EngageAppParams,
            ComponentDataSource()
        )
    }

    @Throws(EngageParameterException::class)
    fun create(context: Context, type: String): IChallenge {
        // Maps wire names to the enum. For example, "binary_sms" gives BINARY_SMS, while an
        // unknown or differently cased value such as "SMS" throws EngageParameterException.
        val typeEnum: ChallengeType = when (type) {
            "push" -> ChallengeType.PUSH
            "binary_sms" -> ChallengeType.BINARY_SMS
            "sms" -> ChallengeType.SMS
            "pin" -> ChallengeType.PIN
            else -> throw EngageParameterException("challenge type is not correct")
        }
        return create(context, typeEnum)
    }

    fun create(context: Context, type: ChallengeType): IChallenge {
        // Settings sync, settings repository and analytics manager are fetched from
        // DependencyProvider on every call rather than cached here.
        val factoryProvider = DependencyProvider.instance
        val fromSyncUseCase = factoryProvider.provideSettingsSyncUseCase()
        val fromSettingsRepository = factoryProvider.provideSettingsRepository()
        val analyticsManager = factoryProvider.provideAnalyticsManager()
        // All four branches pass identical arguments, so a new collaborator must be added to each
        // constructor call in the same position.
        return when (type) {
            ChallengeType.PUSH -> PushChallenge(
                context,
                engageConfig,
                challengeNetwork,
                preferences,
                isPhoneVerifiedUseCase,
                fromSyncUseCase,
                fromSettingsRepository,
                analyticsManager,
                iTokenRepoImpl
            ).also { iChallenge = it }
            ChallengeType.BINARY_SMS -> BinarySmsChallenge(
                context,
                engageConfig,
                challengeNetwork,
                preferences,
                isPhoneVerifiedUseCase,
                fromSyncUseCase,
                fromSettingsRepository,
                analyticsManager,
                iTokenRepoImpl
            ).also { iChallenge = it }
            ChallengeType.SMS -> SmsChallenge(
                context,
                engageConfig,
                challengeNetwork,
                preferences,
                isPhoneVerifiedUseCase,
                fromSyncUseCase,
                fromSettingsRepository,
                analyticsManager,
                iTokenRepoImpl
            ).also { iChallenge = it }
            ChallengeType.PIN -> PinChallenge(
                context,
                engageConfig,
                challengeNetwork,
                preferences,
                isPhoneVerifiedUseCase,
                fromSyncUseCase,
                fromSettingsRepository,
                analyticsManager,
                iTokenRepoImpl
            ).also { iChallenge = it }
        }
    }

    internal fun getChallengeNetwork(): ChallengeRepository {
        return challengeNetwork
    }

    internal fun getEngageConfig(): EngageParams {
        return engageConfig
    }

    internal fun getIChallenge(): IChallenge? {
        return iChallenge
    }

    internal fun getPreferences(): PreferenceStore {
        return preferences
    }

    internal fun isPhoneVerifiedUseCase(): RegistrationCheckUseCase {
        return isPhoneVerifiedUseCase
    }

    /**
     * Setters take effect for challenges created after the call, since create reads these fields
     * when it runs.
     */
    internal fun setChallengeNetwork(challengeRepo: ChallengeRepository) {
        challengeNetwork = challengeRepo
    }

    internal fun setEngageConfig(config: EngageParams) {
        engageConfig = config
    }

    internal fun setPhoneVerifiedUseCase(useCase: RegistrationCheckUseCase) {
        isPhoneVerifiedUseCase = useCase
    }

    internal fun setPreferences(store: PreferenceStore) {
        preferences = store
    }
}
