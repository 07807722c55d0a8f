/*
 * One banner entry: a fuel type key, its label and a preformatted minimum price string.
 */
package com.syverix.fuelprices.domain.model

data class FuelBannerPriceItem(
    val fuelType: String,
    val label: String,
    val formattedMinPrice: String
)
