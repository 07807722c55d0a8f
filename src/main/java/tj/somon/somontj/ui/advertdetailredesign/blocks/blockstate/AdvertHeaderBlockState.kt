/*
 * Groups gallery, stats, price and description into one immutable value, with virtualTour allowed
 * to be null.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertHeaderBlockState(
    val gallery: List<GalleryItemState>,
    val stats: StatsState,
    val price: PriceState,
    val description: DescriptionState,
    val virtualTour: String?
)
