/*
 * Dagger module that opens one Room database file, Staff.db, and hands out its three DAOs as
 * singletons that share that one instance. Because of fallbackToDestructiveMigration, a schema
 * version change with no migration drops and recreates the tables, so cached rows are lost.
 */
package com.bellavex.common.data.db

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DBModule {

    @Provides
    @Singleton
    fun provideManufacturerDao(db: MyDb) = db.manufacturerDao()

    @Provides
    @Singleton
    fun provideCityDao(db: MyDb) = db.cityDao()

    @Provides
    @Singleton
    fun provideColorDao(db: MyDb) = db.colorDao()

    @Provides
    @Singleton
    fun provideDb(app: Application):MyDb = Room
       .databaseBuilder(app, MyDb::class.java, "Staff.db")
       .fallbackToDestructiveMigration()
       .build()
}
