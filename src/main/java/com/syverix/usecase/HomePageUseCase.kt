/*
 * Builds the home screen as a flow of HomeInfo snapshots. It loads main items and a
 * recommendations page from the repository, appends further pages on request, and stamps each ad
 * with local data before emitting. The last assembled HomeInfo is kept in homeInfo, so MEMORY and
 * MORE rely on an earlier load having filled it. It also builds an ad filter from saved
 * preferences and fetches the language list while no language is stored.
 */
package com.syverix.usecase

import com.aldenex.repository.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import tj.somon.somontj.domain.updateLocalData
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem

class HomePageUseCase @Inject constructor(
    private val homeRepository: HomeRepository,
    private val liteAdInteractor: LiteAdInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val prefManager: PrefManager,
) {

    /**
     * Shared across invocations: FRESH and empty-MEMORY loads replace it, MORE extends it, and a
     * non-empty MEMORY request replays it without touching the repository.
     */
    var homeInfo = HomeInfo()

    operator fun invoke(request: DataRequest): Flow<HomeInfo> {
        return kotlinx.coroutines.flow.flow {
            when (request) {
                DataRequest.FRESH -> {
                    firstLoad()
                }

                DataRequest.MEMORY -> {
                    if (homeInfo.isEmpty) {
                        firstLoad()
                    } else {
                        emit(homeInfo)
                    }
                }

                DataRequest.MORE -> {
                    // Nothing is emitted when no items have been loaded yet.
                    val item = homeInfo.items.lastOrNull() ?: return@flow
                    // No further page once the recommendations report an empty next page
                    val token = when (item) {
                        is HomeItem.RecommendationAds -> item.nextPage.takeIf { it.isNotEmpty() }
                        else -> ""
                    } ?: return@flow
                    // If the last item is not RecommendationAds, the token is an empty string and
                    // moreItems is still called. A null page appends nothing, but homeInfo is
                    // emitted again.
                    homeInfo = homeInfo.copy(items = homeInfo.items + listOfNotNull(homeRepository.moreItems(token)))
                    emit(homeInfo)
                }
            }
        }.map { data ->
            withContext(Dispatchers.Main) {
                // Runs on the main dispatcher for every emission, including MEMORY replays.
                // Adverts inside RecommendationAds and Gallery items are restamped each time, and
                // all other item types pass through unchanged.
                val updatedItems = data.items.map { item ->
                    when (item) {
                        is HomeItem.RecommendationAds -> item.copy(adverts = updateLocalData(item.adverts))
                        is HomeItem.Gallery -> item.copy(content = item.content.copy(adverts = updateLocalData(item.content.adverts)))
                        else -> item
                    }
                }
                data.copy(items = updatedItems)
            }
        }
    }

    // Emits the main items first, then again with the first page of recommendations appended
    private suspend fun FlowCollector<HomeInfo>.firstLoad() {
        homeInfo = homeRepository.mainItems()
        emit(homeInfo)
        // When moreItems returns null, the second emission carries the same items as the first.
        homeInfo = homeInfo.copy(items = homeInfo.items + listOfNotNull(homeRepository.moreItems()))
        emit(homeInfo)
    }


    /**
     * Each ad gets the domain-level updateLocalData first, then the interactor's member extension,
     * and the cloned ad is what the list holds.
     */
    private fun updateLocalData(ads: List<LiteAd>): List<LiteAd> = ads.map { ad ->
        ad.updateLocalData()
        // The interactor's member extension stamps the local favourite and viewed flags.
        with(liteAdInteractor) { ad.updateLocalData() }
        ad.cloneAd()
    }

    fun filter(rubric: LiteCategory): AdFilter {
        // Combines the saved city, area, location-filter and map-polygon preferences with the
        // rubric's id.
        val filter = AdFilter.Builder()
            .withCities(prefManager.cities())
            .withLocation(prefManager.getLocationArea())
            .withLocationFilter(prefManager.getLocationFilters())
            .withMapPolygon(prefManager.getMapPolygon())
            .withCategory(rubric.id)
            .build()

        return filter
    }

    /**
     * Uses the Default dispatcher because blockingFirst blocks its thread until the settings
     * source emits. An empty list comes back when a language is already saved or when the settings
     * carry no languages.
     */
    suspend fun languages(): List<Lang> = withContext(Dispatchers.Default) {
        if (prefManager.getLanguage().isEmpty()) {
            settingsInteractor.apiSettings()
                .blockingFirst().run {
                    this.languages ?: emptyList()
                }
        } else emptyList()
    }

}
