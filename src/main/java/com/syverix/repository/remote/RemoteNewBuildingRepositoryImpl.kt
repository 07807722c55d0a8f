/*
 * Serves new-building data from StaticVersionApiService. Both filtered listing calls, the
 * Single-based list and the suspending map query, go through buildFilterParams. That method
 * flattens a ListingFilter, plus an optional developer id or map region, into one string-to-string
 * query map. Every other method passes its argument straight to the matching service call.
 */
package com.syverix.repository.remote

import android.content.res.AssetManager

import com.google.gson.Gson
import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.statistic.RealEstateSimilarDealCardRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote
import com.syverix.domain.ListingFilter
import com.syverix.network.api.StaticVersionApiService

import io.reactivex.Single

import javax.inject.Inject

import tj.somon.somontj.ui.filter.MapRegion

class RemoteNewBuildingRepositoryImpl @Inject constructor(
    private val apiService: StaticVersionApiService,
    private val assets: AssetManager,
    private val gson: Gson
) : RemoteNewBuildingRepository {

    private companion object {
        /**
         * getNewBuildingsByUrl appends nextPage directly after this path with no separator added,
         * so the trailing slash is the only join between them.
         */
        const val NEW_BUILDINGS_LIST_URL = "v2/realestate/new_buildings/list/"

        const val CURRENT_PAGE = "page"

        const val SORTING = "sorting"

        const val PRICE_MIN = "price_min"
        const val PRICE_MAX = "price_max"

        const val Q = "q"

        const val LOCATION = "location"

        const val DEVELOPER_ID = "developer"

        /**
         * These map-bound keys are filled only when a non-null MapRegion reaches
         * buildFilterParams, which only getMapNewBuildings supplies.
         */
        const val SW_LAT = "sw_lat"
        const val SW_LON = "sw_lon"
        const val NE_LAT = "ne_lat"
        const val NE_LON = "ne_lon"
    }

    override fun getNewBuildings(
        filter: ListingFilter,
        developerId: Long?
    ): Single<NewBuildingPageRemote> {

        val filterParams = buildFilterParams(filter, developerId)

        return apiService.getNewBuildings(filterParams)
    }

    override fun getNewBuildingsByUrl(nextPage: String): Single<NewBuildingPageRemote> {
        return apiService.getNewBuildingsByUrl("$NEW_BUILDINGS_LIST_URL$nextPage")
    }

    override fun getNewBuildingCard(slug: String): Single<NewBuildingCardRemote> {
        return apiService.getNewBuildingCard(slug)
    }

    override fun sendNewBuildingStatistic(slug: String): Single<Unit> {
        return apiService.sendNewBuildingStatistic(slug)
    }

    override fun getRealEstateStatisticCard(advertId: Int): Single<RealEstateStatisticCardRemote> {
        return apiService.getRealEstateStatisticCard(advertId)
    }

    override fun getRealEstateSimilarCard(advertId: Int): Single<RealEstateSimilarDealCardRemote> {
        return apiService.getRealEstateSimilarDealCard(advertId)
    }

    override fun getDeveloperCard(developerId: Long): Single<List<DeveloperBlockRemote>> {
        return apiService.getDeveloperCard(developerId)
    }

    override suspend fun getMapNewBuildings(
        filter: ListingFilter,
        mapRegion: MapRegion?,
    ): NewBuildingPageRemote {
        // The developer id is passed as null, so map queries never carry a developer key; the
        // region adds bounding coordinates instead.
        val params = buildFilterParams(filter, null, mapRegion)
        return apiService.getMapNewBuildings(params)
    }

    /**
     * Builds the query map. Keys written later replace earlier ones, so location, developer and
     * map-bound entries win over any same-named key that comes from filter.query.
     */
    private fun buildFilterParams(
        filter: ListingFilter,
        developerId: Long? = null,
        mapRegion: MapRegion? = null
    ): Map<String, String> {
        val filterParams = mutableMapOf<String, String>()
        // The page is always "1" here; any later page is requested through getNewBuildingsByUrl
        // rather than through this map.
        filterParams[CURRENT_PAGE] = "1"

        // A null sorting value or a null price is left out rather than sent as an empty value.
        filter.sorting?.let { filterParams[SORTING] = it }

        filter.minPrice?.let { filterParams[PRICE_MIN] = it.toString() }

        filter.maxPrice?.let { filterParams[PRICE_MAX] = it.toString() }

        // Empty search text adds no q key, but text made only of spaces is still sent.
        filter.searchString?.let { if (it.isNotEmpty()) filterParams[Q] = it }

        // Each query value is a collection joined with commas, so [2, 3] becomes "2,3"; an empty
        // collection is skipped.
        filter.query.asMap().forEach { (key, value) ->
            if (value.isNotEmpty()) {
                // The second check drops a joined result that is still empty, such as a list
                // holding only empty strings.
                value.joinToString(",").let { value ->
                    if (value.isNotEmpty()) filterParams[key] = value
                }
            }
        }

        // Selected location ids are joined by commas, so ids 5 and 9 give "5,9"; with no selection
        // the location key is left out.
        filter.locationFilter.selectedLocationFilters
            .map { it.id }
            .joinToString(",")
            .let { if (it.isNotEmpty()) filterParams[LOCATION] = it }

        developerId?.let { filterParams[DEVELOPER_ID] = it.toString() }

        // Each corner coordinate is added on its own, so a region with some null corners sends
        // only the bounds it has.
        mapRegion?.let {
            it.southWestLatitude?.let { latitude -> filterParams[SW_LAT] = latitude.toString() }
            it.southWestLongitude?.let { longitude -> filterParams[SW_LON] = longitude.toString() }
            it.northEastLatitude?.let { latitude -> filterParams[NE_LAT] = latitude.toString() }
            it.northEastLongitude?.let { longitude -> filterParams[NE_LON] = longitude.toString() }
        }

        return filterParams
    }

}
