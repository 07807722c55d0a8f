/*
 * Declares the endpoint that fetches an advert's promotion plan as PromoPlanDto.
 */
package com.syverix.publishpromo.data.remote.api

import com.syverix.publishpromo.data.remote.dto.PromoPlanDto
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Path

interface PromoPlanApi {
    /**
     * The path has no leading slash, so it is appended to the base URL.
     */
    @GET("api/v2/apps/adverts/{advert_id}/promo-plan/")
    suspend fun getPromoPlan(
        @Path("advert_id") advertId: Long,
    ): PromoPlanDto
}
