/*
 * Holds the home screen's advert count texts and its list of items.
 */
package tj.somon.somontj.ui.home

data class HomeInfo(
    val advertsCount: String = "",
    val advertsCountLabel: String = "",
    val items: List<HomeItem> = listOf()
) {
    /**
     * Checks only items and ignores the count texts.
     */
    val isEmpty get() = items.isEmpty()
}
