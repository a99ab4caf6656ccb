/*
 * Dagger module that generates Android injectors for UpdateInfoFragment and SelectCityFragment, so
 * each fragment gets its dependencies through dagger.android member injection.
 */
package com.bellavex.common.feature.user_info

import com.bellavex.common.feature.user_info.select_city.SelectCityFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UpdateInfoModule {

    @ContributesAndroidInjector
    internal abstract fun contributeUpdateInfoFragment(): UpdateInfoFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSelectCityFragment(): SelectCityFragment
}
