/*
 * Registers each order-booking fragment with Dagger's Android injection so it can receive its
 * dependencies. For each abstract method marked @ContributesAndroidInjector, Dagger generates a
 * subcomponent for the returned fragment type, and @FragmentScoped places that subcomponent in the
 * fragment scope. These injectors only exist once a component or subcomponent includes this
 * module.
 */
package com.bellavex.common.feature.order.book

import com.bellavex.common.di.scope.FragmentScoped
import com.bellavex.common.feature.order.book.complete.OrderCompleteFragment
import com.bellavex.common.feature.order.book.details.BookOrderDetailsFragment
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment
import com.bellavex.common.feature.order.book.schedule.ScheduleForLaterFragment
import com.bellavex.common.feature.order.book.schedule.SelectDateTimeFragment
import com.bellavex.common.feature.order.book.schedule.SetupScheduleListFragment
import com.bellavex.common.feature.order.book.service.carwash.CarWashFragment
import com.bellavex.common.feature.order.book.service.donate.DonateFragment
import com.bellavex.common.feature.order.book.service.maintenance.MaintenanceFragment
import com.bellavex.common.feature.order.book.service.tinting.TintingFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract because Dagger only reads these method signatures at compile time; the
 * module itself is never instantiated.
 */
@Module
abstract class BookOrderModule {

    /**
     * To bring another fragment into this flow, add one more method like this one. The return type
     * alone decides which fragment gets an injector, so the method name does not matter.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeCarWashFragment(): CarWashFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTintingFragment(): TintingFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeScheduleFragment(): ScheduleForLaterFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDonateFragment(): DonateFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePaymentFragment(): OrderPaymentFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeListServiceFragment(): BookOrderDetailsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeCompleteFragment(): OrderCompleteFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSetupFixScheduleFragment(): SetupScheduleListFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSelectDateTimeFragment(): SelectDateTimeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeMaintenanceFragment(): MaintenanceFragment

}
