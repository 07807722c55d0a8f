/*
 * Exposes ad counting as an invokable use case that passes the query to the repository and returns
 * its Result unchanged.
 */
package com.syverix.carsmultiselect.domain.usecase

import com.syverix.carsmultiselect.domain.model.AdsCount
import com.syverix.carsmultiselect.domain.model.CountQuery
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository

class CountAdsUseCase(private val repository: CarsCatalogRepository) {
    suspend operator fun invoke(query: CountQuery): Result<AdsCount> = repository.countAds(query)
}
