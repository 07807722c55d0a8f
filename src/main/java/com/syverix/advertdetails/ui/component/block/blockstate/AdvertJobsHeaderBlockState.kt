/*
 * Header state with stats, price and description only, and no gallery or tour.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AdvertJobsHeaderBlockState(
    val stats: StatsState,
    val price: PriceState,
    val description: DescriptionState,
)
