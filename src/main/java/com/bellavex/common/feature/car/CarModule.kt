/*
 * Registers four car-flow fragments with Dagger Android so each can receive member injection.
 */
package com.bellavex.common.feature.car

import com.bellavex.common.di.scope.FragmentScoped
import com.bellavex.common.feature.car.edit.EditVehicleFragment
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerFragment
import com.bellavex.common.feature.car.model_year.SelectModelYearFragment
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CarModule {

    /**
     * Dagger generates a subcomponent for each ContributesAndroidInjector method, and
     * FragmentScoped ties scoped bindings to one fragment instance; a new fragment in the flow
     * needs another such method.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSelectManufacturerFragment(): SelectManufacturerFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSelectModelYearFragment(): SelectModelYearFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePlateCodeFragment(): PlateCodeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeEditVehicleFragment(): EditVehicleFragment
}
