/*
 * Uses dagger.android's @ContributesAndroidInjector to declare one generated subcomponent for each
 * fragment listed. This lets each of those fragments, including the subscription, schedule,
 * payment and raffle-draw screens, have its members injected. Methods also marked @FragmentScoped
 * give their subcomponent that scope, so scoped bindings are shared within one fragment instance.
 * The remaining methods declare no scope. The injectors can only be reached once this module is
 * installed in a parent component.
 */
package com.bellavex.common.feature.subscription

import com.bellavex.common.di.scope.FragmentScoped
import com.bellavex.common.feature.raffledraw.PrizeDetailFragment
import com.bellavex.common.feature.raffledraw.RaffleDrawFragment
import com.bellavex.common.feature.subscription.list.ListSubscribedFragment
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentHistoryFragment
import com.bellavex.common.feature.subscription.schedule.ScheduleCreateFragment
import com.bellavex.common.feature.subscription.schedule.ScheduleEditFragment
import com.bellavex.common.feature.subscription.schedule.ScheduleFutureFragment
import com.bellavex.common.feature.subscription.schedule.ScheduleListFragment
import com.bellavex.common.feature.subscription.schedule.SelectDateTimeScheduleFragment
import com.bellavex.common.feature.subscription.schedule.SelectServicesFragment
import com.bellavex.common.feature.subscription.schedule.SelectServicesMySubsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SubscriptionModule {

    /**
     * Method names only label the generated code; each injector is keyed by its return type, so a
     * fragment type may appear here only once.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSelectServicesFragment(): SelectServicesFragment


    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSelectServicesMySubsFragment(): SelectServicesMySubsFragment


    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSelectDateTimeScheduleFragment(): SelectDateTimeScheduleFragment

    /**
     * Named for schedules in general, but the return type, ScheduleFutureFragment, decides which
     * fragment gets the injector.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeScheduleFragment(): ScheduleFutureFragment

    /**
     * The list fragment is registered without a scope, so it gets no fragment-scoped bindings.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionListFragment(): SubscriptionListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionDetailFragment(): MySubscriptionDetailFragment


    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionPaymentFragment(): SubscriptionPaymentFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionPaymentHistoryFragment(): SubscriptionPaymentHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeListSubscribedFragment(): ListSubscribedFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionCompleteFragment(): SubscriptionCompleteFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeScheduleListCarFragment(): ScheduleListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeScheduleCreateFragment(): ScheduleCreateFragment

    @ContributesAndroidInjector
    internal abstract fun contributeScheduleEditFragment(): ScheduleEditFragment

    /**
     * Raffle-draw fragments from another package are registered here too, so they are injectable
     * wherever this module is installed.
     */
    @ContributesAndroidInjector
    internal abstract fun contributePrizeDetailFragment(): PrizeDetailFragment

    @ContributesAndroidInjector
    internal abstract fun contributeRaffleDrawFragment(): RaffleDrawFragment

}
