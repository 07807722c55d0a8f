/*
 * Reuses the header's stats, price and description types, without gallery or virtual tour.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertJobsHeaderBlockState(
    val stats: StatsState,
    val price: PriceState,
    val description: DescriptionState
)
