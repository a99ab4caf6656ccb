/*
 * Dagger module that generates Android injectors for the pickup-location and recovery-services
 * fragments, so each can receive injected members.
 */
package com.bellavex.common.feature.recovery

import com.bellavex.common.feature.recovery.pickup.PickupLocationFragment
import com.bellavex.common.feature.recovery.services.RecoveryServicesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RecoveryModule {
    @ContributesAndroidInjector()
    internal abstract fun contributePickupLocationFragment(): PickupLocationFragment

    @ContributesAndroidInjector()
    internal abstract fun contributeRecoveryServiceFragment(): RecoveryServicesFragment
}
