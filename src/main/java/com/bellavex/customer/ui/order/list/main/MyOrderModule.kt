/*
 * Dagger module that generates Android injectors for three order list fragments, each scoped to
 * its fragment. This lets those fragments receive injected dependencies.
 */
package com.bellavex.customer.ui.order.list.main

import com.bellavex.common.di.scope.FragmentScoped
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MyOrderModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePagingOrderFragment(): SingleOrderTypeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeScheduleOrdersFragment(): ScheduleOrdersFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSpecialOrdersFragment(): MultiOrderTypeFragment
}
