/*
 * Registers five fragments with dagger.android. For each one, @ContributesAndroidInjector has an
 * injector subcomponent generated, so those fragments can be injected from the graph that includes
 * this module.
 */
package com.bellavex.common.feature.raffledraw

import com.bellavex.common.feature.subscription.MySubscriptionDetailFragment
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RaffleDrawModule {
    @ContributesAndroidInjector
    internal abstract fun contributeRaffleDrawFragment(): RaffleDrawFragment

    @ContributesAndroidInjector
    internal abstract fun contributePrizeDetailFragment(): PrizeDetailFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionDetailFragment(): MySubscriptionDetailFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionsDetailFragment(): SubscriptionInfoFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionPaymentFragment(): SubscriptionPaymentFragment
}
