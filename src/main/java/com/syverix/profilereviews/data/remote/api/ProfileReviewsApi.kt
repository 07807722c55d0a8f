/*
 * Describes the three GET endpoints for profile reviews: an initial load, a paged listing for one
 * tab, and a counter. Each is a suspend call that returns a DTO.
 */
package com.syverix.profilereviews.data.remote.api

import com.syverix.profilereviews.data.remote.dto.ProfileReviewsCounterDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsInitialResponseDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsPageResponseDto

import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Query

public interface ProfileReviewsApi {
    @GET("api/v2/apps/profile/reviews/")
    public suspend fun getInitial(): ProfileReviewsInitialResponseDto

    /**
     * The paths are relative and are added to the base URL, while tab, page and page_size travel
     * as query parameters.
     */
    @GET("api/v2/apps/profile/reviews/page/")
    public suspend fun getPage(
        @Query("tab") tab: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ProfileReviewsPageResponseDto

    @GET("api/v2/apps/profile/reviews/counter/")
    public suspend fun getCounter(): ProfileReviewsCounterDto
}
