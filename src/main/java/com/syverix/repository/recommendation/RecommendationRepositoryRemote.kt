/*
 * Declares suspending calls that fetch one page of recommended ads, for the main screen, the user
 * or a gallery, each taking a page string.
 */
package com.syverix.repository.recommendation

import tj.somon.somontj.model.data.server.response.HomeItemRemote

interface RecommendationRepositoryRemote {
    suspend fun getMainUserRecommendations(page: String): HomeItemRemote.RecommendationAdsRemote
    suspend fun getUserRecommendations(page: String): HomeItemRemote.RecommendationAdsRemote
    suspend fun getGalleryRecommendations(url: String, page: String): HomeItemRemote.RecommendationAdsRemote
}
