/*
 * Loads a page of recommendations from the remote source, maps it to domain objects, then fills in
 * each advert's city from the city repository. Only the main-feed path also fills in the advert's
 * districts. Each advert is changed in place, then added to a new list. That list replaces the
 * adverts through copy, so the returned page holds the enriched ads.
 */
package com.syverix.repository.recommendation

import io.realm.RealmList
import javax.inject.Inject
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.updateLocalData
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.repository.city.CityRepositoryImpl
import tj.somon.somontj.ui.home.HomeItem

class RecommendationRepositoryImpl @Inject constructor(
    val remoteRemote: RecommendationRepositoryRemote,
    val cityRepository: CityRepositoryImpl
) : RecommendationRepository {

    override suspend fun getMainUserRecommendations(page: String): HomeItem.RecommendationAds {
        val userRecommendations = remoteRemote.getMainUserRecommendations(page).toDomain()
        val liteAds: MutableList<LiteAd> = mutableListOf()
        userRecommendations.adverts.forEach {
            val city = cityRepository.cityById(it.cityId)
            it.city = city
            val districts = cityRepository.districtsById(it.districtIds)
            // RealmList takes a vararg, so the district list is spread from an array, and an empty
            // list gives an empty RealmList.
            it.districts = RealmList(*districts.toTypedArray())
            // This runs only after city and districts are assigned, so moving it earlier would
            // call it on an advert that lacks them.
            it.updateLocalData()
            liteAds.add(it)
        }
        return userRecommendations.copy(adverts = liteAds)
    }

    /**
     * Unlike the main feed, this path does not fill in districts, and only the city is set on each
     * advert.
     */
    override suspend fun getUserRecommendations(page: String): HomeItem.RecommendationAds {
        val userRecommendations = remoteRemote.getUserRecommendations(page).toDomain()
        val liteAds: MutableList<LiteAd> = mutableListOf()
        userRecommendations.adverts.forEach {
            val city = cityRepository.cityById(it.cityId)
            it.city = city
            it.updateLocalData()
            liteAds.add(it)
        }
        return userRecommendations.copy(adverts = liteAds)
    }

    override suspend fun getGalleryRecommendations(url: String, page: String): HomeItem.RecommendationAds {
        val galleryRecommendations = remoteRemote.getGalleryRecommendations(url, page).toDomain()
        val liteAds: MutableList<LiteAd> = mutableListOf()
        galleryRecommendations.adverts.forEach {
            val city = cityRepository.cityById(it.cityId)
            it.city = city
            it.updateLocalData()
            liteAds.add(it)
        }
        return galleryRecommendations.copy(adverts = liteAds)
    }
}
