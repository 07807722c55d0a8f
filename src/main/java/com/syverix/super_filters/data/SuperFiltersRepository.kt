/*
 * Fetches listing metadata from the API on the IO dispatcher and maps each reply to a
 * SuperFiltersModel inside a Result. Both fetch methods call the same endpoint and differ only in
 * their query: one sends just the rubric, and the other sends the full filter query built by
 * buildCountQuery.
 */
package com.syverix.super_filters.data

import com.google.common.collect.HashMultimap
import com.syverix.super_filters.domain.SuperFiltersModel
import com.syverix.super_filters.domain.toDomain
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.utils.WrappedMultiMap

class SuperFiltersRepository @Inject constructor(
    private val apiService: ApiService,
) {

    suspend fun getSuperFilters(
        selectedCategoryId: String?,
    ): Result<SuperFiltersModel> = withContext(Dispatchers.IO) {
        // A null category id is sent as an empty rubric value, so the rubric key is always present
        // in the query.
        apiService.listingMetadata(
            mapOf("rubric" to (selectedCategoryId.orEmpty()))
        ).fold(
            onSuccess = { Result.success(it.toDomain()) },
            onFailure = { Result.failure(it) }
        )
    }

    suspend fun getSuperFiltersCount(
        adFilter: AdFilter,
        rubricId: String?,
    ): Result<SuperFiltersModel> = withContext(Dispatchers.IO) {
        apiService.listingMetadata(buildCountQuery(adFilter, rubricId)).fold(
            onSuccess = { Result.success(it.toDomain()) },
            onFailure = { Result.failure(it) }
        )
    }

    // Builds the filter query; a non-empty rubricId replaces any "rubric" values from the filter.
    fun buildCountQuery(
        adFilter: AdFilter,
        rubricId: String?,
    ): Map<String, String> {
        // A multimap keeps repeated keys, so a filter with several values under one key keeps them
        // all.
        val grouped = HashMultimap.create<String, String>()
        RemoteLiteAdsRepositoryImpl.createQueryMap(adFilter).forEach { (key, value) ->
            grouped.put(key, value)
        }
        // For example, if the filter yields rubric=5 and rubric=7 and rubricId is 9, only rubric=9
        // remains; if rubricId is null or empty, both filter values stay.
        if (!rubricId.isNullOrEmpty()) {
            grouped.removeAll("rubric")
            grouped.put("rubric", rubricId)
        }
        return WrappedMultiMap(grouped)
    }

    companion object
}
