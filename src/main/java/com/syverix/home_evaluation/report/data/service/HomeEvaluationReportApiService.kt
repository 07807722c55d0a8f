/*
 * Declares the Retrofit endpoints for home valuations under v1/hv. They cover listing, counting,
 * starting, reading, refreshing and deactivating a valuation by uuid, plus giving or revoking
 * consent. Every call sends the caller's session token in the X-Api-Authorization header, and each
 * result comes back wrapped in Result.
 */
package com.syverix.home_evaluation.report.data.service

import com.syverix.home_evaluation.report.data.model.AllValuationsResponse
import com.syverix.home_evaluation.report.data.model.HomeEvaluationInitResponse
import com.syverix.home_evaluation.report.data.model.HomeEvaluationReportDetailsResponse
import com.syverix.home_evaluation.report.data.model.ValuationsCountResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface HomeEvaluationReportApiService {

    @GET("v1/hv/all")
    suspend fun getAllValuations(
        @Header("X-Api-Authorization") sessionToken: String,
    ): Result<AllValuationsResponse>

    /**
     * Starts a valuation; the uuid argument fills the {uuid} path segment.
     */
    @POST("v1/hv/init/{uuid}")
    suspend fun initHomeValuation(
        @Header("X-Api-Authorization") sessionToken: String,
        @Path("uuid") uuid: String,
    ): Result<HomeEvaluationInitResponse>

    @GET("v1/hv/detail/{uuid}")
    suspend fun getValuationReportDetails(
        @Header("X-Api-Authorization") sessionToken: String,
        @Path("uuid") uuid: String,
    ): Result<HomeEvaluationReportDetailsResponse>

    /**
     * Returns the same response type as the detail lookup, so callers can handle both results
     * alike.
     */
    @POST("v1/hv/refresh/{uuid}")
    suspend fun refreshValuationReportDetails(
        @Header("X-Api-Authorization") sessionToken: String,
        @Path("uuid") uuid: String,
    ): Result<HomeEvaluationReportDetailsResponse>

    /**
     * A Unit result means only success or failure matters; no body is read.
     */
    @GET("v1/hv/deactivate/{uuid}")
    suspend fun deactivateValuation(
        @Header("X-Api-Authorization") sessionToken: String,
        @Path("uuid") uuid: String,
    ): Result<Unit>

    @GET("v1/hv/count")
    suspend fun getValuationsCount(
        @Header("X-Api-Authorization") sessionToken: String,
    ): Result<ValuationsCountResponse>

    /**
     * The consent calls take no uuid, so the session token is their only input.
     */
    @POST("v1/hv/consent/give")
    suspend fun giveConsent(
        @Header("X-Api-Authorization") sessionToken: String
    ): Result<Unit>

    @POST("v1/hv/consent/revoke")
    suspend fun revokeConsent(
        @Header("X-Api-Authorization") sessionToken: String
    ): Result<Unit>
}
