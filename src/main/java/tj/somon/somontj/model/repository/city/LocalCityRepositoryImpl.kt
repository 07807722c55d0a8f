/*
 * Keeps a local copy of cities and their districts, readable through RxJava types or suspend
 * functions and written either through the DAOs or into Realm. Every save replaces the whole set:
 * the old rows are deleted first, then each incoming city is stored with its list position as its
 * order, along with its districts. The Realm path does the same replacement in one transaction,
 * using domain objects mapped from the remote ones.
 */
package tj.somon.somontj.model.repository.city

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote
import tj.somon.somontj.realm.SafeRealm

class LocalCityRepositoryImpl
@Inject
constructor(
    private val cityDao: CityDao,
    private val districtDao: DistrictDao,
) : LocalCityRepository {

    @Deprecated("rxjava")
    override fun getCity(id: Int) = cityDao.getCity(id)

    // Moves the DAO call onto the IO dispatcher, so callers may await it from the main thread.
    override suspend fun getCityAsync(id: Int) = withContext(Dispatchers.IO) {
        cityDao.getCitySuspend(id)
    }

    // The DAO returns a Maybe; switchIfEmpty turns "no result" into an empty list, so toSingle
    // emits [] instead of failing with NoSuchElementException.
    override fun getCitiesWithOutExecuted(excludedCityIds: List<Int>): Single<List<CityEntity>> =
        cityDao
            .getCitiesWithOutExecuted(excludedCityIds)
            .switchIfEmpty(Maybe.fromCallable { emptyList<CityEntity>() })
            .toSingle()

    // Uses the same empty-to-list conversion as above, so unknown ids give an empty list rather
    // than an error.
    override fun getCities(ids: List<Int>): Single<List<CityEntity>> =
        cityDao
            .getCities(ids)
            .switchIfEmpty(Maybe.fromCallable { emptyList<CityEntity>() })
            .toSingle()

    @Deprecated("rxjava")
    override fun getDistricts(ids: List<Int>) = districtDao.getDistricts(ids)

    override suspend fun getDistrictsWithCoroutines(ids: List<Int>): List<DistrictRemote>? =
        withContext(Dispatchers.IO) {
            districtDao.getDistrictsSuspend(ids)
        }

    // Nothing runs until subscription; cities are deleted, then districts, then the inserts run in
    // order, so stale rows never mix with new ones.
    override fun saveCities(cities: List<CityRemote>): Completable =
        cityDao
            .deleteAll()
            .andThen(districtDao.deleteAll())
            .andThen(
                Completable.fromCallable {
                    // Order follows the server list; for example, the third city gets serverOrder
                    // 2.
                    cities.forEachIndexed { cityIndex, cityRemote ->
                        cityRemote.serverOrder = cityIndex
                        cityDao.insertCity(cityRemote)

                        // Each district is linked to its parent by id and numbered from 0 within
                        // its own city; a city with null districts inserts none.
                        cityRemote.districts?.forEachIndexed { districtIndex, districtRemote ->
                            districtRemote.cityId = cityRemote.id
                            districtRemote.serverOrder = districtIndex
                        }

                        cityRemote.districts?.let(districtDao::insertDistricts)
                    }
                },
            )

    override fun saveCitiesInRealm(cities: List<CityRemote>): Completable = Completable.fromCallable {
        val realm = SafeRealm.get().realm()
        realm.beginTransaction()
        realm.where(City::class.java).findAll().deleteAllFromRealm()
        realm.where(District::class.java).findAll().deleteAllFromRealm()

        val domainCities = cities.mapIndexed { index, remote -> remote.toDomain(index) }

        domainCities.forEach { realm.copyToRealm(it) }
        realm.commitTransaction()
    }

    override suspend fun cityById(id: Int) = cityDao.cityById(id)

    override suspend fun districtsById(ids: List<Int>) = districtDao.districtsById(ids)
}
