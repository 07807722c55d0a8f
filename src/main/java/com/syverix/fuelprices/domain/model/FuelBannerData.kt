/*
 * Banner content: a title, see-all text, price entries and a scrape time string; isCached defaults
 * to false when not passed.
 */
package com.syverix.fuelprices.domain.model

data class FuelBannerData(
    val title: String,
    val seeAllText: String,
    val prices: List<FuelBannerPriceItem>,
    val scrapedAt: String,
    val isCached: Boolean = false
)
