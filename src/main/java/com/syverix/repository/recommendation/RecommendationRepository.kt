/*
 * Declares suspending fetches of paged recommendation ads for the main feed, for a user and for a
 * gallery URL, each returning one page.
 */
package com.syverix.repository.recommendation

import tj.somon.somontj.ui.home.HomeItem

interface RecommendationRepository {

    suspend fun getMainUserRecommendations(page: String): HomeItem.RecommendationAds

    suspend fun getUserRecommendations(page: String): HomeItem.RecommendationAds

    suspend fun getGalleryRecommendations(url: String, page: String): HomeItem.RecommendationAds
}
