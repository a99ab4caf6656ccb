/*
 * Room database listing the manufacturer, color and city entities at schema version 6. Room
 * generates the implementation and the DAO accessors that DBModule exposes; raising the version
 * without a migration wipes the data.
 */
package com.bellavex.common.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bellavex.common.model.City
import com.bellavex.common.model.Color
import com.bellavex.common.model.Manufacturer

@Database(
    entities = [Manufacturer::class, Color::class, City::class],
    version = 6)
abstract class MyDb: RoomDatabase() {

    abstract fun manufacturerDao(): ManufacturerDao

    abstract fun colorDao():ColorDao

    abstract fun cityDao():CityDao
}
