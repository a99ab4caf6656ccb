/*
 * Room access to the colors table: inserting a list overwrites rows with the same primary key, and
 * the query emits all colors sorted by label, or an empty list if there are none.
 */
package com.bellavex.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.bellavex.common.model.Color
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ColorDao {

    @Insert(onConflict = REPLACE)
    fun insertColors(colors: List<Color>): Completable

    @Query("SELECT * FROM colors order by label asc")
    fun getColors(): Single<List<Color>>

}
