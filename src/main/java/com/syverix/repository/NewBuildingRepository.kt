/*
 * Declares data access for new-building listings, building cards, developer blocks, advert
 * statistics and similar deals, plus reporting a building by slug. Every call but map loading
 * returns an RxJava Single that emits one value or an error; map loading is a suspend function
 * returning the page directly.
 */
package com.syverix.repository

import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.domain.newbuilding.card.NewBuildingCard
import com.syverix.domain.newbuilding.developer.DeveloperBlock
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDealCard
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticCard
import io.reactivex.Single
import tj.somon.somontj.ui.filter.MapRegion

interface NewBuildingRepository {
    /**
     * developerId defaults to null, so callers may omit it; the implementation forwards it
     * unchanged.
     */
    fun getNewBuildings(filter: ListingFilter, developerId: Long? = null): Single<NewBuildingPage>
    fun getNewBuildingsByUrl(nextPage: String): Single<NewBuildingPage>
    fun getNewBuildingCard(slug: String): Single<NewBuildingCard>
    fun getDeveloperCard(developerId: Long): Single<List<DeveloperBlock>>
    fun getRealEstateStatisticCard(advertId: Int): Single<RealEstateStatisticCard>
    fun getRealEstateSimilarCard(advertId: Int): Single<RealEstateSimilarDealCard>

    suspend fun getMapNewBuildings(filter: ListingFilter, mapRegion: MapRegion?): NewBuildingPage

    fun sendNewBuildingStatistic(slug: String): Single<Unit>
}
