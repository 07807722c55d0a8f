/*
 * Loads the home page from the remote repository, stores its rubric categories locally, then
 * converts the page to the domain HomeInfo. Further pages come straight from the recommendation
 * repository.
 */
package com.aldenex.repository

import com.syverix.repository.recommendation.RecommendationRepository
import javax.inject.Inject
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.model.data.server.response.HomePageRemote
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.repository.categories.HomeRemoteRepository
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository
import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem

class HomeRepositoryImpl @Inject constructor(
    private val remoteRepository: HomeRemoteRepository,
    private val recommendationRepository: RecommendationRepository,
    private val localCategoryRepository: LocalLiteCategoryRepository,
) : HomeRepository {

    override suspend fun mainItems(): HomeInfo {
        val data: HomePageRemote = remoteRepository.mainPage()
        // Cache every rubric category shown on the home page locally
        val categories: Array<LiteCategoryRemote> = data.items
            .filterIsInstance<HomeItemRemote.RubricViewRemote>()
            .flatMap { it.rubrics }
            .toTypedArray()

        // blockingAwait blocks the calling thread until the insert finishes, so categories are
        // stored before the page is returned; an insert error is rethrown here and mainItems
        // returns nothing.
        localCategoryRepository.insertLiteCategory(*categories).blockingAwait()
        return data.toDomain()
    }

    override suspend fun moreItems(page: String): HomeItem.RecommendationAds? {
         // The page string is passed through unchanged, and the interface default for it is an
         // empty string.
         return recommendationRepository.getMainUserRecommendations(page)
    }
}
