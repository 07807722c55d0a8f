/*
 * Keeps the current search session and per-advert analytics state. Unlike
 * RecommendationSessionHolder.startOrReuse, startNewSession always creates a fresh session with a
 * random UUID. It clears impressions, click contexts, positions and promoted ids, so every
 * per-advert record belongs to one search. updatePositions, positionOf, markImpression,
 * recordClick and clickContext then act on that session's state.
 */
package tj.somon.somontj.statistic.search

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchSessionHolder @Inject constructor() {
    /**
     * Volatile so that current, read from another thread, sees the newest session. The per-advert
     * collections are concurrent maps and sets.
     */
    @Volatile
    private var session: SearchSession? = null
    private val seenImpressions = ConcurrentHashMap.newKeySet<Int>()
    private val clickByAdvert = ConcurrentHashMap<Int, SearchClickContext>()

    private val positionByAdvert = ConcurrentHashMap<Int, Int>()
    private val promotedByAdvert = ConcurrentHashMap.newKeySet<Int>()

    val current: SearchSession?
        get() = session

    fun startNewSession(
        queryText: String?,
        categoryId: Int?,
        categoryName: String?,
        ordering: String?,
        hasLocationFilter: Boolean,
        hasFilters: Boolean,
    ): SearchSession {
        val newSession = SearchSession(
            searchId = UUID.randomUUID().toString(),
            startTimeMs = System.currentTimeMillis(),
            queryText = queryText?.takeIf { it.isNotBlank() },
            categoryId = categoryId,
            categoryName = categoryName,
            ordering = ordering,
            hasLocationFilter = hasLocationFilter,
            hasFilters = hasFilters,
        )
        session = newSession
        seenImpressions.clear()
        // Click contexts are cleared here too, so clickContext returns null for adverts clicked in
        // an earlier search.
        clickByAdvert.clear()
        positionByAdvert.clear()
        promotedByAdvert.clear()
        return newSession
    }

    fun updatePositions(positions: Map<Int, Int>, promotedIds: Set<Int>) {
        positionByAdvert.clear()
        positionByAdvert.putAll(positions)
        promotedByAdvert.clear()
        promotedByAdvert.addAll(promotedIds)
    }

    fun positionOf(advertId: Int): Int? = positionByAdvert[advertId]

    /**
     * Returns true only the first time an advert id is seen since the last startNewSession.
     */
    fun markImpression(advertId: Int): Boolean = seenImpressions.add(advertId)

    fun recordClick(advertId: Int, position: Int) {
        // Without a session the click is not recorded and clickContext stays null for this advert.
        val currentSession = session ?: return
        clickByAdvert[advertId] = SearchClickContext(
            searchId = currentSession.searchId,
            position = position,
            queryText = currentSession.queryText,
            categoryId = currentSession.categoryId,
            searchStartTimeMs = currentSession.startTimeMs,
        )
    }

    fun clickContext(advertId: Int): SearchClickContext? = clickByAdvert[advertId]

}
