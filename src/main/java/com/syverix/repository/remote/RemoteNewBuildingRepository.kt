/*
 * Declares the remote source for new-building listings, building cards, developer blocks and
 * real-estate deal statistics. Most calls return RxJava Singles, so no request starts until
 * something subscribes; only the map listing is a suspend function.
 */
package com.syverix.repository.remote

import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.statistic.RealEstateSimilarDealCardRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote
import com.syverix.domain.ListingFilter

import io.reactivex.Single

import tj.somon.somontj.ui.filter.MapRegion

interface RemoteNewBuildingRepository {
    /**
     * developerId defaults to null, and then the implementation sends no developer parameter.
     */
    fun getNewBuildings(filter: ListingFilter, developerId: Long? = null): Single<NewBuildingPageRemote>
    /**
     * nextPage is a string appended to the listing path, not a full URL.
     */
    fun getNewBuildingsByUrl(nextPage: String): Single<NewBuildingPageRemote>
    fun getNewBuildingCard(slug: String): Single<NewBuildingCardRemote>
    fun sendNewBuildingStatistic(slug: String): Single<Unit>
    fun getDeveloperCard(developerId: Long): Single<List<DeveloperBlockRemote>>
    fun getRealEstateStatisticCard(advertId: Int): Single<RealEstateStatisticCardRemote>
    fun getRealEstateSimilarCard(advertId: Int): Single<RealEstateSimilarDealCardRemote>

    suspend fun getMapNewBuildings(
        filter: ListingFilter,
        mapRegion: MapRegion?,
    ): NewBuildingPageRemote
}
