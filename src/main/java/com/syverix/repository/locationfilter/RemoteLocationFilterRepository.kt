/*
 * Contract for location filters in their remote LocationFilterRemote form, mirroring the domain
 * repository; rubricId is nullable in the Single-returning calls that take it but required in the
 * suspend locationFilters.
 */
package com.syverix.repository.locationfilter

import com.syverix.data.locationfilter.LocationFilterRemote
import io.reactivex.Single

interface RemoteLocationFilterRepository {

    fun getLocationSuggests(query: String?): Single<List<LocationFilterRemote>>

    fun getLocationSuggestsForPostAd(query: String?, rubricId: Int?): Single<List<LocationFilterRemote>>

    fun getLocationFilters(rubricId: Int?, parentId: Long?): Single<List<LocationFilterRemote>>

    suspend fun getLocation(id: Long): LocationFilterRemote

    suspend fun locationFilters(rubricId: Int, parentId: Long?): List<LocationFilterRemote>
}
