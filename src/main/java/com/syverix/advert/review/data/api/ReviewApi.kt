/*
 * Declares Retrofit suspend endpoints for reading and submitting reviews and deal dialogs, and for
 * chat info and the request sheet. Every call except getRequestSheet takes the advert id as a path
 * segment and returns the parsed body directly.
 */
package com.syverix.advert.review.data.api

import com.syverix.advert.review.data.dto.ChatInfoResponseDto
import com.syverix.advert.review.data.dto.DealDialogDto
import com.syverix.advert.review.data.dto.DealDialogResponseDto
import com.syverix.advert.review.data.dto.DealDialogSubmitDto
import com.syverix.advert.review.data.dto.RequestSheetDto
import com.syverix.advert.review.data.dto.ReviewConfigDto
import com.syverix.advert.review.data.dto.ReviewSubmissionDto
import com.syverix.advert.review.data.dto.ReviewSubmissionResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** API отзывов. */
interface ReviewApi {

    @GET("/api/v2/apps/review/{advert_id}/")
    suspend fun getReviewConfig(@Path("advert_id") advertId: Int): ReviewConfigDto

    /**
     * Uses the same path as getReviewConfig; only the HTTP method differs.
     */
    @POST("/api/v2/apps/review/{advert_id}/")
    suspend fun submitReview(
        @Path("advert_id") advertId: Int,
        @Body request: ReviewSubmissionDto
    ): ReviewSubmissionResponseDto

    @GET("/api/v2/apps/deal-dialog/{advert_id}/")
    suspend fun getDealDialog(@Path("advert_id") advertId: Int): DealDialogDto

    /**
     * Uses the same path as getDealDialog and sends the chosen outcome as the body.
     */
    @POST("/api/v2/apps/deal-dialog/{advert_id}/")
    suspend fun submitDealDialog(
        @Path("advert_id") advertId: Int,
        @Body request: DealDialogSubmitDto
    ): DealDialogResponseDto

    @GET("/api/v2/apps/adverts/chat-info/{advert_id}/")
    suspend fun getChatInfo(@Path("advert_id") advertId: Int): ChatInfoResponseDto

    /**
     * The body is wrapped in Response, so an error status comes back instead of being thrown.
     * Callers must check the status, and the body may be null.
     */
    @GET("/api/v2/apps/reviews/request-sheet/")
    suspend fun getRequestSheet(): Response<RequestSheetDto>
}
