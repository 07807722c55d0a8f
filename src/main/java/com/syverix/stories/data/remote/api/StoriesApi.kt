/*
 * Declares two Ktorfit GET endpoints, each taking a showcase query; the promo endpoint also takes
 * an optional user id that defaults to null.
 */
package com.syverix.stories.data.remote.api

import com.syverix.stories.data.remote.dto.PromoStoriesResponseDto
import com.syverix.stories.data.remote.dto.StoriesResponseDto
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Query

interface StoriesApi {
    @GET("api/v2/stories/")
    suspend fun getStories(
        @Query("showcase") showcase: String,
    ): StoriesResponseDto

    @GET("api/v2/promo/stories/")
    suspend fun getPromoStories(
        @Query("showcase") showcase: String,
        @Query("user_id") userId: Int? = null,
    ): PromoStoriesResponseDto
}
