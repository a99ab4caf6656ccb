/*
 * Dagger module with no bindings of its own that includes the network, config and database
 * modules.
 */
package com.bellavex.common.application

import com.bellavex.common.data.db.DBModule
import com.bellavex.common.data.network.NetworkModule
import com.bellavex.common.di.ConfigModule
import dagger.Module

@Module(includes = [NetworkModule::class, ConfigModule::class, DBModule::class])
abstract class BaseAppModule
