/*
 * Dagger module whose ContributesAndroidInjector method generates a fragment-scoped injector for
 * TrackingOrderFragment.
 */
package com.bellavex.customer.ui.order.tracking

import com.bellavex.common.di.scope.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TrackingOrderModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTrackingOrderFragment(): TrackingOrderFragment

}
