/*
 * Forwards each call unchanged to StaticVersionApiService and returns its Single or suspended
 * result as is, with no mapping, caching or scheduler choice; those happen in
 * LocationFilterRepositoryImpl.
 */
package com.syverix.repository.locationfilter

import com.syverix.data.locationfilter.LocationFilterRemote
import com.syverix.network.api.StaticVersionApiService
import io.reactivex.Single
import javax.inject.Inject

class RemoteLocationFilterRepositoryImpl @Inject constructor(
    private val apiService: StaticVersionApiService
) : RemoteLocationFilterRepository {

    /**
     * Nullable rubricId and parentId are passed straight through, so how a null is sent is decided
     * by the API service.
     */
    override fun getLocationFilters(rubricId: Int?, parentId: Long?): Single<List<LocationFilterRemote>> =
            apiService.getLocationFilter(rubricId, parentId)

    override fun getLocationSuggests(query: String?): Single<List<LocationFilterRemote>> =
            apiService.getLocationSuggests(query)

    override fun getLocationSuggestsForPostAd(query: String?, rubricId: Int?): Single<List<LocationFilterRemote>> =
            apiService.getLocationSuggestsForPostAd(query, rubricId)

    override suspend fun getLocation(id: Long): LocationFilterRemote = apiService.getLocation(id)

    override suspend fun locationFilters(rubricId: Int, parentId: Long?): List<LocationFilterRemote> =
        apiService.locationFilters(rubricId, parentId)
}
