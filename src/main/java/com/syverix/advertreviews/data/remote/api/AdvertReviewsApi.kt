/*
 * Ktorfit declarations for the reviews endpoints; each call suspends and returns the decoded DTO.
 */
package com.syverix.advertreviews.data.remote.api

import com.syverix.advertreviews.data.remote.dto.AdvertReviewsResponseDto
import com.syverix.advertreviews.data.remote.dto.SellerReactionRequestDto
import com.syverix.advertreviews.data.remote.dto.SellerReactionResponseDto
import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query

/**
 * Paths have no leading slash and are resolved against the Ktorfit base URL.
 */
interface AdvertReviewsApi {
    /**
     * Fetches one page of an advert's reviews; paging and sort go as query parameters.
     */
    @GET("api/v2/apps/adverts/{advert_id}/reviews/")
    suspend fun getReviews(
        @Path("advert_id") advertId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String,
    ): AdvertReviewsResponseDto

    /**
     * Posts a seller reaction to a single review.
     */
    @POST("api/v2/apps/reviews/{review_id}/reaction/")
    suspend fun sendSellerReaction(
        @Path("review_id") reviewId: Int,
        @Body body: SellerReactionRequestDto,
    ): SellerReactionResponseDto
}
