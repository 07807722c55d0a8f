/*
 * Serves PublishPromoRepository by fetching an advert's promo plan from PromoPlanApi and
 * converting the response to the domain PromoPlan through the mapper.
 */
package com.syverix.publishpromo.data.repository

import com.syverix.publishpromo.data.remote.api.PromoPlanApi
import com.syverix.publishpromo.data.remote.mapper.PromoPlanMapper
import com.syverix.publishpromo.domain.model.PromoPlan
import com.syverix.publishpromo.domain.repository.PublishPromoRepository

class PublishPromoRepositoryImpl(
    private val api: PromoPlanApi,
    private val mapper: PromoPlanMapper
) : PublishPromoRepository {

    /**
     * Exceptions from the API call or the mapper propagate to the caller, and each call fetches
     * anew because nothing is cached.
     */
    override suspend fun getPromoPlan(advertId: Long): PromoPlan =
        mapper.mapToDomain(api.getPromoPlan(advertId))
}
