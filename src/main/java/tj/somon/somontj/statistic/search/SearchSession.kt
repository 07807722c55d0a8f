/*
 * One search's random id and start time, its query (blank stored as null), its category, its
 * ordering and its filter flags.
 */
package tj.somon.somontj.statistic.search

data class SearchSession(
    val searchId: String,
    val startTimeMs: Long,
    val queryText: String?,
    val categoryId: Int?,
    val categoryName: String?,
    val ordering: String?,
    val hasLocationFilter: Boolean,
    val hasFilters: Boolean,
)
