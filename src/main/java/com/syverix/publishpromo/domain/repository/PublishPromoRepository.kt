package com.syverix.publishpromo.domain.repository

import com.syverix.publishpromo.domain.model.PromoPlan

/**
 * Source of promo data for the sheet.
 */
interface PublishPromoRepository {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun getPromoPlan(advertId: Long): PromoPlan
}
