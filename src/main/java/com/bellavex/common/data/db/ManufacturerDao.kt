/*
 * Room access to the manufacturers table: the insert completes once the whole list is written,
 * replacing rows with clashing keys, and loadManufacturers emits all rows ordered by label.
 */
package com.bellavex.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.bellavex.common.model.Manufacturer
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ManufacturerDao {

    @Insert(onConflict = REPLACE)
    fun insertManufacturers(manufacturers: List<Manufacturer>): Completable

    @Query("SELECT * FROM manufacturers order by label asc")
    fun loadManufacturers(): Single<List<Manufacturer>>

}
