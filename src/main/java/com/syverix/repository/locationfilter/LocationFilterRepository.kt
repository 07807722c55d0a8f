/*
 * Contract for location filters: three calls return RxJava Singles, while getLocation and
 * locationFilters are suspend functions that return their results directly.
 */
package com.syverix.repository.locationfilter

import com.syverix.domain.LocationFilter
import io.reactivex.Single

interface LocationFilterRepository {

    /**
     * Both parameters default to null, so callers may omit either.
     */
    fun getLocationFilters(rubricId: Int? = null, parentId: Long? = null): Single<List<LocationFilter>>

    fun getLocationSuggested(query: String?): Single<List<LocationFilter>>

    fun getLocationSuggestedForPostAd(query: String?, rubricId: Int?): Single<List<LocationFilter>>

    suspend fun getLocation(id: Long): LocationFilter

    suspend fun locationFilters(rubricId: Int, parentId: Long?): List<LocationFilter>
}
