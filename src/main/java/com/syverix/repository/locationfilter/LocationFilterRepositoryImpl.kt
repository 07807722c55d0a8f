package com.syverix.repository.locationfilter

import com.syverix.domain.LocationFilter
import com.syverix.domain.toDomain
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.system.SchedulersProvider

class LocationFilterRepositoryImpl @Inject constructor(
    private val remoteRepository: RemoteLocationFilterRepository,
    private val schedulers: SchedulersProvider
) : LocationFilterRepository {

    override fun getLocationFilters(rubricId: Int?, parentId: Long?): Single<List<LocationFilter>> {
        return remoteRepository.getLocationFilters(rubricId, parentId)
            .map { list -> list.map { it.toDomain() } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun getLocationSuggested(query: String?): Single<List<LocationFilter>> {
        return remoteRepository.getLocationSuggests(query)
            .map { list -> list.map { it.toDomain() } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun getLocationSuggestedForPostAd(query: String?, rubricId: Int?): Single<List<LocationFilter>> {
        return remoteRepository.getLocationSuggestsForPostAd(query, rubricId)
            .map { list -> list.map { it.toDomain() } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override suspend fun getLocation(id: Long): LocationFilter {
        // No exception handling here, so a failure in the remote call propagates to the caller.
        return remoteRepository.getLocation(id).toDomain()
    }

    override suspend fun locationFilters(rubricId: Int, parentId: Long?): List<LocationFilter> {
        return remoteRepository.locationFilters(rubricId, parentId).map { it.toDomain() }
    }
}
