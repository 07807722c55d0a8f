/*
 * Copies a recommendation session's fields plus the clicked advert's position, stored per advert
 * by RecommendationSessionHolder.recordClick.
 */
package tj.somon.somontj.statistic.search

data class RecommendationClickContext(
    val recommendationId: String,
    val source: String,
    val scenario: String,
    val position: Int,
    val startTimeMs: Long,
)
