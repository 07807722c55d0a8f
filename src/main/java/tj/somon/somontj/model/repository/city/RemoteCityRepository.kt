/*
 * Fetches cities from the API, with RxJava and suspend variants of each call. Build flags decide
 * whether the district-bearing endpoint is used. When it is not, the plain city list is wrapped in
 * a CollectionResponse whose count is the list size.
 */
package tj.somon.somontj.model.repository.city

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.CollectionResponse

class RemoteCityRepository @Inject constructor(private val api: ApiService) {

    /**
     * Returns true if any of the four second-level flags is set.
     */
    fun hasDistricts(): Boolean {
        return BuildConfig.VIEW_SECOND_GEO_LEVEL || BuildConfig.START_SECOND_GEO_LEVEL ||
            BuildConfig.FILTER_SECOND_GEO_LEVEL || BuildConfig.CREATE_AD_SECOND_GEO_LEVEL
    }

    fun loadCities(): Observable<CollectionResponse<CityRemote>> = if (hasDistricts()) {
        api.requestCityWithDistricts()
    } else {
        // For example, 5 cities become a response with count 5 and those 5 as results.
        api.getAllCities().map { cityRemotes -> CollectionResponse(cityRemotes.size, results = cityRemotes) }
    }

    /**
     * Looks up the cities that match a coordinate pair.
     */
    fun geoPointName(point: LatLng): Single<List<CityRemote>> {
        return api.pointName(point.latitude, point.longitude)
    }

    //=================== using coroutines ===============================================
    suspend fun gPointName(point: LatLng): List<CityRemote>? {
        return api.geoPointName(latitude = point.latitude, longitude = point.longitude)
    }

    /**
     * Makes the same endpoint choice as loadCities, so both paths return the same response shape.
     */
    suspend fun cities() =
        if (hasDistricts()) api.citiesWithDistricts() else api.allCities().run { CollectionResponse(size, results = this) }
}
