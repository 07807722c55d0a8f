/*
 * Holds a recent search as a friendly URL with its display title.
 */
package tj.somon.somontj.model

data class RecentSearches(
    val friendlyUrl: String,
    val title: String,
)
