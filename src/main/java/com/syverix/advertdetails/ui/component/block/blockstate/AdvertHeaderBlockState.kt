/*
 * Groups gallery, stats, price and description state with a nullable virtual tour value.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AdvertHeaderBlockState(
    val gallery: List<GalleryItemState>,
    val stats: StatsState,
    val price: PriceState,
    val description: DescriptionState,
    val virtualTour: String?,
)
