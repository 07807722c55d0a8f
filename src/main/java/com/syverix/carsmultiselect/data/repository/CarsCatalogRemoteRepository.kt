/*
 * Loads the catalog and ad counts from the remote API, adds the session's query parameters to
 * every request and returns failures as `Result`. The catalog is fetched once and then reused,
 * while counts are fetched on every call.
 */
package com.syverix.carsmultiselect.data.repository

import com.syverix.carsmultiselect.data.di.MultiselectSessionParams
import com.syverix.carsmultiselect.data.remote.api.CarsMultiselectApi
import com.syverix.carsmultiselect.data.remote.mapper.CarsCatalogMapper
import com.syverix.carsmultiselect.domain.model.AdsCount
import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.model.CountQuery
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CarsCatalogRemoteRepository(
    private val api: CarsMultiselectApi,
    private val mapper: CarsCatalogMapper,
    private val sessionParams: MultiselectSessionParams,
) : CarsCatalogRepository {

    /**
     * Serializes `getCatalog`, so concurrent callers wait for one fetch instead of each calling
     * the API.
     */
    private val mutex = Mutex()

    private var cachedCatalog: CarsCatalog? = null

    override suspend fun getCatalog(): Result<CarsCatalog> = runCatching {
        mutex.withLock {
            // A failed fetch leaves the cache null, so the next call tries again.
            cachedCatalog ?: mapper.toDomain(api.getCatalog(sessionParams.asQueryParams()))
                .also { cachedCatalog = it }
        }
    }

    override suspend fun countAds(query: CountQuery): Result<AdsCount> = runCatching {
        // For example, brands [3] and models [41, 42] give "3,41,42".
        val categoryIds = (query.wholeBrandIds + query.modelIds).joinToString(",")
        val params = buildMap {
            putAll(sessionParams.asQueryParams())
            // When no ids are selected, the key is left out entirely, which gives the unfiltered
            // count.
            if (categoryIds.isNotEmpty()) put("category_ids", categoryIds)
        }
        mapper.toAdsCount(api.getCount(params))
    }
}
