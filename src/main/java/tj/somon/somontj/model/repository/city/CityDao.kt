/*
 * Room access to the cities table: single-id lookups in RxJava and suspend forms, lookups by an id
 * list or an exclusion list, upsert of one city and clearing the table.
 */
package tj.somon.somontj.model.repository.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.data.server.response.CityRemote

@Dao
interface CityDao {

    /**
     * Completes without a value when no row has this id.
     */
    @Query("SELECT * FROM cities WHERE cities.id = :id")
    fun getCity(id: Int): Maybe<CityEntity>

    /**
     * Runs the same query as cityById, and both return null when the id is absent.
     */
    @Query("SELECT * FROM cities WHERE cities.id = :id")
    suspend fun getCitySuspend(id: Int): CityEntity?

    @Query("SELECT * FROM cities WHERE cities.id = :id")
    suspend fun cityById(id: Int): CityEntity?

    @Query("SELECT * FROM cities WHERE id IN (:ids)")
    fun getCities(ids: List<Int>): Maybe<List<CityEntity>>

    @Query("SELECT * FROM cities WHERE id NOT IN (:excludedCityIds)")
    fun getCitiesWithOutExecuted(excludedCityIds: List<Int>): Maybe<List<CityEntity>>

    /**
     * REPLACE deletes any row with the same primary key before inserting, so inserting a city
     * again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCity(city: CityRemote)

    @Query("DELETE FROM cities")
    fun deleteAll(): Completable

}
