/*
 * Lets Dagger's Android injector supply dependencies to TopUpsPaymentFragment.
 */
package com.bellavex.common.feature.subscription.topups

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TopUpsModule {
    @ContributesAndroidInjector
    internal abstract fun contributeTopUpsFragment(): TopUpsPaymentFragment
}
