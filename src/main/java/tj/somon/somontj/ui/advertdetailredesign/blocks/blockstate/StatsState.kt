/*
 * Bundles the favorites count, view count and published text as one comparable value.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class StatsState(val favoritesCount: Int, val views: Int, val published: String)
