/*
 * Serves city and district data from a local store, refreshing it from the server only when the
 * cached copy is older than six hours. loadCities decides whether to refresh, fetches remotely
 * with retries, saves through saveCitiesCompletable and then records the update time in
 * PrefManager. The lookup methods read the local repository, copy each entity's districts into its
 * city and map both to domain models. getCitiesWithDistricts pairs each requested city with its
 * districts through getCityPairObservable.
 */
package tj.somon.somontj.model.interactor.city

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.repository.city.LocalCityRepository
import tj.somon.somontj.model.repository.city.RemoteCityRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.CollectionResponse
import tj.somon.somontj.utils.RxUtils

class CityInteractor @Inject constructor(
    private val localRepository: LocalCityRepository,
    private val remoteRepository: RemoteCityRepository,
    private val prefManager: PrefManager,
    schedulers: SchedulersProvider
) : BaseInteractor(schedulers) {

    fun loadCities(): Completable {
        // When the cache is fresh, this completes with no network call. Otherwise it retries the
        // remote load through RxUtils.retryCount (10, 100 ms), takes at most two emissions and
        // saves each one.
        return isCitiesHasCache().flatMapCompletable { loaded ->
            if (loaded) {
                return@flatMapCompletable Completable.complete()
            } else {
                return@flatMapCompletable remoteRepository.loadCities()
                        .retryWhen { errors -> RxUtils.retryCount(errors, 10, 100, TimeUnit.MILLISECONDS) }
                        .take(2)
                        .flatMapCompletable { saveCitiesCompletable(it) }
                        .doOnComplete { prefManager.saveCitiesUpdateTime() }
            }
        }
                .applySchedulers()
    }

    // Cached cities are treated as fresh for six hours
    private fun isCitiesHasCache(): Single<Boolean> {
        // 21600_000 ms is 6 h. For example, an update 5 h ago gives 18,000,000 < 21,600,000, which
        // means fresh; one 7 h ago gives 25,200,000, which means stale.
        return Single.fromCallable { System.currentTimeMillis() - prefManager.getCitiesUpdateTime() < 21600_000 }
    }

    fun saveCitiesCompletable(it: CollectionResponse<CityRemote>)
            : Completable {
        // The Realm write is subscribed after the first save completes, and observeOn moves it
        // onto the UI scheduler.
        return localRepository.saveCities(it.results)
                .observeOn(schedulers.ui())
                .andThen(localRepository.saveCitiesInRealm(it.results))
    }

    fun getCity(id: Int): Maybe<City> {
        return localRepository.getCity(id)
                .map { cityEntity ->
                    cityEntity.city
                            .copy(districts = cityEntity.districts)
                            .toDomain()
                }
                .applySchedulers()
    }

    fun getCitiesByIds(ids: List<Int>): Single<List<City>> {
        return localRepository.getCities(ids)
                .map { list ->
                    list.map {
                        it.city
                                .copy(districts = it.districts)
                                .toDomain()
                    }
                }
                .applySchedulers()
    }

    fun getCities(excludedCityIds: List<Int>): Single<List<City>> {
        return localRepository.getCitiesWithOutExecuted(excludedCityIds)
                .map { list ->
                    list.map {
                        it.city
                                .copy(districts = it.districts)
                                .toDomain()
                    }
                }
                .applySchedulers()
    }

    fun getDistricts(ids: List<Int>): Single<List<District>> {
        // The domain mapping here is chained after applySchedulers, unlike the other lookups.
        return localRepository.getDistricts(ids).applySchedulers()
                .map { list ->
                    list.map { it.toDomain() }
                }
    }

    fun getCitiesWithDistricts(idsMap: Map<Int, Collection<Int>>): Single<Map<City, List<District>>> {
        // Each map entry is turned into a (city, districts) pair, collected into a list and
        // rebuilt as a map. flatMap does not preserve entry order.
        return Observable.just(idsMap.entries)
                .flatMapIterable { it }

                .flatMap({ entry ->
                    getCityPairObservable(entry)
                }, { _, cityWithDistrictsPair -> cityWithDistrictsPair })
                .toList()
                .map { list ->
                    list.associate { (city, districts) ->
                        city to districts.filter {
                            // Districts whose id is -1 are dropped. For example, loaded districts
                            // with ids [3, -1] become [3].
                            it.id != -1
                        }
                    }
                }
                .applySchedulers()
    }


    /**
     * If getCity is empty, combineLatest completes without emitting, so that city is absent from
     * getCitiesWithDistricts' result. ArrayList converts the Collection into the List that
     * getDistricts needs.
     */
    fun getCityPairObservable(entry: Map.Entry<Int, Collection<Int>>): Observable<Pair<City, List<District>>> =
            Observable.combineLatest(
                    getCity(entry.key).toObservable(),
                    getDistricts(ArrayList(entry.value)).toObservable(),
                    BiFunction { city: City, districts: List<District>
                        ->
                        Pair(city, districts)
                    }
            )

    fun geoPointName(point: LatLng): Single<List<CityRemote>> {
        return remoteRepository.geoPointName(point)
                .applySchedulers()
    }

    /**
     * Suspend counterpart of geoPointName. It returns the repository result directly, with no
     * applySchedulers.
     */
    suspend fun gPointName(point: LatLng): List<CityRemote>? {
        return remoteRepository.gPointName(point)
    }
}
