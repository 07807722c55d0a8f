/*
 * Identity of one recommendation session, which RecommendationSessionHolder.startOrReuse creates
 * or reuses.
 */
package tj.somon.somontj.statistic.search

data class RecommendationSession(
    val recommendationId: String,
    val source: String,
    val scenario: String,
    val startTimeMs: Long,
)
