/*
 * One station's price for one fuel type, holding both the numeric price and its display text, a
 * price category, coordinates, company details, a nullable logo URL and key-plus-label pairs for
 * district and fuel type.
 */
package com.syverix.fuelprices.domain.model

data class FuelStation(
    val id: Int,
    val formattedPrice: String,
    val priceCategory: FuelPriceCategory,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val companyName: String,
    val logoUrl: String?,
    val address: String,
    val district: String,
    val districtLabel: String,
    val fuelType: String,
    val fuelTypeLabel: String,
    val price: Double,
    val scrapedAt: String
)
