/*
 * Registers the main screen's fragments with Dagger Android so that each one gets its own
 * generated subcomponent and can receive injected dependencies when it attaches. Each injector
 * carries FragmentScoped, so objects bound with that scope live once per fragment instance.
 * FAQsFragment and NotificationFragment also bring their own modules, whose bindings exist only
 * inside those two subcomponents.
 */
package com.bellavex.customer.ui.main

import com.bellavex.common.di.scope.FragmentScoped
import com.bellavex.common.feature.notification.NotificationFragment
import com.bellavex.common.feature.notification.NotificationModule
import com.bellavex.customer.ui.home.HomeFragment
import com.bellavex.customer.ui.home.my_rides.MyRidesFragment
import com.bellavex.customer.ui.order.list.main.MyOrderFragment
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment
import com.bellavex.customer.ui.payment.PaymentFragment
import com.bellavex.customer.ui.settings.contact.ContactFragment
import com.bellavex.customer.ui.settings.faqs.FAQsFragment
import com.bellavex.customer.ui.settings.faqs.FAQsModule
import com.bellavex.customer.ui.settings.invitation.InviteFriendsFragment
import com.bellavex.customer.ui.subscription.MySubscriptionFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger only reads the annotated method signatures to generate code, and the
 * class is never instantiated.
 */
@Module
abstract class MainModule {

    /**
     * The return type tells Dagger which fragment class the generated injector serves.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeHomeFragment(): HomeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeMyOrderFragment(): MyOrderFragment

    /**
     * Unlike most fragments here, this one is not among the pages built by MainViewpagerAdapter.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeOrderFragment(): SingleOrderTypeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSpecialOrderFragment(): MultiOrderTypeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePaymentFragment(): PaymentFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeScheduleOrderFragment(): ScheduleOrdersFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeMyRidesFragment(): MyRidesFragment

    /**
     * FAQsModule bindings are visible only to FAQsFragment's injector, not to the sibling
     * fragments in this module.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = [FAQsModule::class])
    internal abstract fun contributeFAQsFragment(): FAQsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeInviteFriendsFragment(): InviteFriendsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeContactFragment(): ContactFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeMySubscriptionFragment(): MySubscriptionFragment

    /**
     * NotificationModule is installed only into this subcomponent, so its bindings are visible
     * only to NotificationFragment.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = [NotificationModule::class])
    internal abstract fun contributeNotificationFragment(): NotificationFragment
}
