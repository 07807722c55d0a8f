/*
 * Declares Retrofit endpoints for the server-driven ad form: fetching a draft's form step,
 * validating entered values and publishing the ad.
 */
package com.syverix.postad.internal

import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import com.syverix.postad.internal.models.data.PostAdPublishRequestRemote
import com.syverix.postad.internal.models.data.PostAdPublishResponseRemote
import com.syverix.postad.internal.models.data.PostAdStepRemote
import com.syverix.postad.internal.models.data.PostAdValidationRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PostAdApiV2Service {

    @POST("v2/apps/ads/ad-form/")
    suspend fun getForm(
        @Query("draft_id") draftId: String?,
        @Query("step", encoded = true) step: String?,
    ): PostAdStepRemote

    @POST("v2/apps/ads/ad-form/validation/")
    suspend fun validation(
        @Query("final") isEditMode: Boolean,
        @Body body: PostAdValidationRemote,
    ): PostAdNextStepInfoRemote

    /**
     * Returns Response so non-2xx replies reach the caller with status and error body instead of
     * throwing.
     */
    @POST("v2/apps/ads/ad-form/publish/")
    suspend fun publishAd(
        @Body body: PostAdPublishRequestRemote,
    ): Response<PostAdPublishResponseRemote>
}
