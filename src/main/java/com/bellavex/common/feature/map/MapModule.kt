/*
 * Registers a Dagger Android injector for MapFragment so each fragment instance gets its own
 * fragment-scoped dependencies.
 */
package com.bellavex.common.feature.map

import com.bellavex.common.di.scope.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MapModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeMapFragment(): MapFragment
}
