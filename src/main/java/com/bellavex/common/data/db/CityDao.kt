/*
 * Room access to the cities table: a bulk insert that replaces rows whose primary key already
 * exists, and a read that emits every city sorted by label.
 */
package com.bellavex.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.bellavex.common.model.City
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface CityDao {

    @Insert(onConflict = REPLACE)
    fun insertCities(colors: List<City>): Completable

    @Query("SELECT * FROM cities order by label asc")
    fun getCities(): Single<List<City>>

}
