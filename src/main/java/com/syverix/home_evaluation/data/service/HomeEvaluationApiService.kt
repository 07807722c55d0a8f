/*
 * Retrofit endpoints for the home-valuation flow, each a suspend call whose outcome comes back
 * wrapped in Result. Start returns the lead UUID that the question, user-info and feature calls
 * then put into their paths. Those three calls share one response type, so each step yields the
 * next question state.
 */
package com.syverix.home_evaluation.data.service

import com.syverix.home_evaluation.data.model.HomeEvaluationFeatureSelectionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationQuestionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationQuestionResponse
import com.syverix.home_evaluation.data.model.HomeEvaluationStartRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationStartResponse
import com.syverix.home_evaluation.data.model.HomeEvaluationUserInfoRequest
import com.syverix.home_evaluation.data.model.SessionTokenInfo
import com.syverix.home_evaluation.data.model.TrustedExpertDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HomeEvaluationApiService {
    /**
     * Takes no parameters and returns the partner list as TrustedExpertDto entries.
     */
    @GET("v2/realestate/premium-partners/")
    suspend fun getTrustedAgents(): Result<List<TrustedExpertDto>>

    @POST("v2/realestate/homevaluation/start/")
    suspend fun startHomeEvaluation(
        @Body request: HomeEvaluationStartRequest,
    ): Result<HomeEvaluationStartResponse>

    /**
     * The {lead_uuid} segment is filled from leadUuid, which Retrofit URL-encodes by default.
     */
    @POST("v2/realestate/homevaluation/question/{lead_uuid}/")
    suspend fun sendSelectedAnswer(
        @Path("lead_uuid") leadUuid: String,
        @Body request: HomeEvaluationQuestionRequest,
    ): Result<HomeEvaluationQuestionResponse>

    /**
     * Fetches a session token and needs no lead UUID.
     */
    @GET("v2/spa/auth/session-token/")
    suspend fun getSessionToken(): Result<SessionTokenInfo>

    /**
     * Answers the same way as sendSelectedAnswer, with the same response type.
     */
    @POST("v2/realestate/homevaluation/user-info/{lead_uuid}/")
    suspend fun sendUserInfo(
        @Path("lead_uuid") leadUuid: String,
        @Body request: HomeEvaluationUserInfoRequest
    ): Result<HomeEvaluationQuestionResponse>

    /**
     * The body is sent as a JSON array, with one element per feature selection.
     */
    @POST("v2/realestate/homevaluation/feature/{lead_uuid}/")
    suspend fun sendSelectedFeatures(
        @Path("lead_uuid") leadUuid: String,
        @Body request: List<HomeEvaluationFeatureSelectionRequest>
    ): Result<HomeEvaluationQuestionResponse>
}
