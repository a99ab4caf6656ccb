/*
 * Binds configuration preferences and the booking view model for Dagger. IConfigurationPrefs is
 * built once per component as ConfigurationPrefs from the graph's Context and BaseConfig. The view
 * model has no scope, so every injection gets a new instance over the two repositories.
 */
package com.bellavex.common.di

import android.content.Context
import com.bellavex.common.customize.order.car.BookOrderServiceViewModel
import com.bellavex.common.data.preference.ConfigurationPrefs
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.ServiceSettingsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ConfigModule {
    @Provides
    @Singleton
    fun provideManagerPrefs(context: Context, baseConfig: BaseConfig): IConfigurationPrefs =
        ConfigurationPrefs(context, baseConfig)

    @Provides
    fun provideCarSelectViewModel(
        carRepository: CarRepository, serviceSettingsRepository: ServiceSettingsRepository
    ) = BookOrderServiceViewModel(carRepository, serviceSettingsRepository)
}
