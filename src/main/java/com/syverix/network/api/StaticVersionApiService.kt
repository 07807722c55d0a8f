/*
 * Declares Retrofit endpoints for locations, new-building lists and cards, real-estate statistics,
 * VIN documents, notification settings and sales stats. All paths are relative to the Retrofit
 * base URL. The suspend methods return the parsed body directly and throw on an HTTP or network
 * failure. The Single and Completable methods do not send a request until subscribed, and they
 * report failures through the error channel.
 */
package com.syverix.network.api

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.data.ChannelRequest
import com.syverix.data.VinRemote
import com.syverix.data.locationfilter.LocationFilterRemote
import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.statistic.RealEstateSimilarDealCardRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import tj.somon.somontj.retrofit.response.personal.IncomeRemote

interface StaticVersionApiService {
    /**
     * The rubric goes into the path. A null parentId leaves parent_id out of the query, so the
     * request carries the rubric alone.
     */
    @GET("v2/locations/post/{rubric_id}/")
    suspend fun locationFilters(
        @Path("rubric_id") rubricId: Int,
        @Query("parent_id") parentId: Long?,
    ): List<LocationFilterRemote>

    /**
     * Unlike locationFilters, the rubric here is an optional query parameter. Either argument may
     * be null, and a null argument is simply not sent.
     */
    @GET("v2/locations/")
    fun getLocationFilter(
        @Query("rubric_id") rubricId: Int?,
        @Query("parent_id") parentId: Long?,
    ): Single<List<LocationFilterRemote>>

    @GET("v2/locations/{id}/")
    suspend fun getLocation(@Path("id") id: Long): LocationFilterRemote

    @GET("v2/locations/suggests-for-filtering/")
    fun getLocationSuggests(@Query("q") query: String?): Single<List<LocationFilterRemote>>

    @GET("v2/locations/suggests-for-post-ad/")
    fun getLocationSuggestsForPostAd(
        @Query("q") query: String?,
        @Query("rubric_id") rubricId: Int?,
    ): Single<List<LocationFilterRemote>>

    /**
     * Each map entry becomes one query parameter, for example mapOf("page" to "2") gives ?page=2.
     * Values must be non-null strings.
     */
    @GET("v2/realestate/new_buildings/list/")
    fun getNewBuildings(@QueryMap query: Map<String, String>): Single<NewBuildingPageRemote>

    @GET("v2/realestate/new_buildings/apps/list/map/")
    suspend fun getMapNewBuildings(@QueryMap query: Map<String, String>): NewBuildingPageRemote

    /**
     * No path is declared, so the whole request target comes from url. An absolute URL overrides
     * the base URL, and a relative one is resolved against it.
     */
    @GET
    fun getNewBuildingsByUrl(@Url url: String): Single<NewBuildingPageRemote>

    @GET("v2/realestate/new_buildings/{slug}/")
    fun getNewBuildingCard(@Path("slug") slug: String): Single<NewBuildingCardRemote>

    @GET("v2/realestate/new_buildings/mobile/developer/{developerId}/")
    fun getDeveloperCard(@Path("developerId") developerId: Long): Single<List<DeveloperBlockRemote>>

    @POST("v2/realestate/new_buildings/view-report/{slug}/")
    fun sendNewBuildingStatistic(@Path("slug") slug: String): Single<Unit>

    @GET("v2/realestate/askwire/statistics/{advertId}/")
    fun getRealEstateStatisticCard(@Path("advertId") advertId: Int): Single<RealEstateStatisticCardRemote>

    @GET("v2/realestate/askwire/similar-transactions/{advertId}/")
    fun getRealEstateSimilarDealCard(@Path("advertId") advertId: Int): Single<RealEstateSimilarDealCardRemote>

    /**
     * The VIN is uploaded as a single multipart part built by the caller. The response is parsed
     * into VinRemote.
     */
    @Multipart
    @POST("v2/motors/vins/new-vin/")
    fun sendVin(@Part vinPart: MultipartBody.Part?): Single<VinRemote>

    /**
     * Identifies the document only through the document_id query parameter. Completable signals
     * completion without reading a body.
     */
    @DELETE("v2/motors/vins/delete_vin/")
    fun removeVin(@Query("document_id") documentId: Long): Completable

    @GET("v2/apps/notifications/settings/")
    suspend fun notificationsSettings(): List<RemoteViewTypeItem>

    @GET("v2/apps/users/sales-stats/")
    suspend fun income(): IncomeRemote

    /**
     * Uses the same path as notificationsSettings. The ChannelRequest is serialized as the request
     * body, and the reply is read as the same item list as the GET.
     */
    @PATCH("v2/apps/notifications/settings/")
    suspend fun updateNotificationsChannel(
        @Body body: ChannelRequest,
    ): List<RemoteViewTypeItem>
}
