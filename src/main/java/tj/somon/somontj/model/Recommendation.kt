/*
 * A titled group of adverts at a friendly URL, plus a loading flag.
 */
package tj.somon.somontj.model

data class Recommendation(
    val friendlyUrl: String = "",
    val title: String = "",
    val adverts: List<LiteAd> = listOf(),
    val isLoading: Boolean = false,
)
