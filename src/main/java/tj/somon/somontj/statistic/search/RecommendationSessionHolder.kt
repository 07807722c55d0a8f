/*
 * Tracks the current recommendation session and per-advert state for analytics. startOrReuse
 * returns the existing session when scenario, source advert id and source all match. Otherwise it
 * makes one with a random UUID and the current time, and clears impressions, positions and
 * promoted ids. updatePositions swaps in the latest list layout and markImpression reports first
 * sightings. recordClick copies the session into a click context that clickContext later returns.
 */
package tj.somon.somontj.statistic.search

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendationSessionHolder @Inject constructor() {
    @Volatile
    private var session: RecommendationSession? = null
    /**
     * This key holds only the scenario and the source advert id; the source is compared against
     * session.source instead.
     */
    private var sessionKey: Pair<String, Int>? = null
    private val seenImpressions = ConcurrentHashMap.newKeySet<Int>()
    private val positionByAdvert = ConcurrentHashMap<Int, Int>()
    private val promotedByAdvert = ConcurrentHashMap.newKeySet<Int>()
    private val clickByAdvert = ConcurrentHashMap<Int, RecommendationClickContext>()

    val current: RecommendationSession?
        get() = session

    // Reuses the current session while scenario, source advert and source stay the same.
    fun startOrReuse(
        scenario: String,
        sourceAdvertId: Int,
        source: String,
    ): RecommendationSession {
        val currentKey = scenario to sourceAdvertId
        val currentSession = session
        if (currentSession != null && sessionKey == currentKey && currentSession.source == source) {
            return currentSession
        }

        val newSession = RecommendationSession(
            recommendationId = UUID.randomUUID().toString(),
            source = source,
            scenario = scenario,
            startTimeMs = System.currentTimeMillis(),
        )
        session = newSession
        sessionKey = currentKey
        seenImpressions.clear()
        positionByAdvert.clear()
        promotedByAdvert.clear()
        return newSession
    }

    fun updatePositions(
        positions: Map<Int, Int>,
        promotedIds: Set<Int>,
    ) {
        // Positions are replaced, not merged. An advert missing from the new map makes positionOf
        // return null.
        positionByAdvert.clear()
        positionByAdvert.putAll(positions)
        promotedByAdvert.clear()
        promotedByAdvert.addAll(promotedIds)
    }

    fun positionOf(advertId: Int): Int? = positionByAdvert[advertId]

    /**
     * The set's add returns false for an id already present. For example, markImpression(5) gives
     * true, then false until startOrReuse creates a new session.
     */
    fun markImpression(advertId: Int): Boolean = seenImpressions.add(advertId)

    fun recordClick(
        advertId: Int,
        position: Int,
    ) {
        // With no session yet, the click is dropped and no context is stored for this advert.
        val currentSession = session ?: return
        clickByAdvert[advertId] = RecommendationClickContext(
            recommendationId = currentSession.recommendationId,
            source = currentSession.source,
            scenario = currentSession.scenario,
            position = position,
            startTimeMs = currentSession.startTimeMs,
        )
    }

    fun clickContext(advertId: Int): RecommendationClickContext? = clickByAdvert[advertId]

}
