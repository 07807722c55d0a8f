/*
 * Copies a search session's id, query, category and start time plus the clicked advert's position.
 */
package tj.somon.somontj.statistic.search

data class SearchClickContext(
    val searchId: String,
    val position: Int,
    val queryText: String?,
    val categoryId: Int?,
    val searchStartTimeMs: Long,
)
