/*
 * Declares local storage operations for cities and districts, offered both as RxJava types and as
 * suspend functions. Cities are saved as CityRemote but read back as CityEntity, while districts
 * stay DistrictRemote in both directions. districtsById has the same signature as the DistrictDao
 * query of that name.
 */
package tj.somon.somontj.model.repository.city

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote

/**
 * This interface works with local db(!), not with remote server
 * */
interface LocalCityRepository {

    fun saveCities(cities: List<CityRemote>): Completable

    fun getCities(ids: List<Int>): Single<List<CityEntity>>

    fun getCitiesWithOutExecuted(excludedCityIds: List<Int>): Single<List<CityEntity>>

    @Deprecated("Use coroutines for db queries")
    fun getCity(id: Int): Maybe<CityEntity>

    suspend fun getCityAsync(id: Int): CityEntity?

    fun saveCitiesInRealm(cities: List<CityRemote>): Completable

    @Deprecated("Use coroutines for db queries")
    fun getDistricts(ids: List<Int>): Single<List<DistrictRemote>>

    suspend fun getDistrictsWithCoroutines(ids: List<Int>): List<DistrictRemote>?

    // region queries to room db
    suspend fun cityById(id: Int): CityEntity?
    suspend fun districtsById(ids: List<Int>): List<DistrictRemote>
    // endregion
}
