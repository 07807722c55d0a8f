/*
 * Holds one fuel price record decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys to camelCase properties.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so a missing key decodes to an empty string or 0.0 instead of
 * failing; a price or coordinate of 0.0 may therefore mean the key was absent.
 */
@Serializable
data class FuelPriceEntryDto(
    @SerialName("fuel_type") val fuelType: String = "",
    @SerialName("fuel_type_label") val fuelTypeLabel: String = "",
    val price: Double = 0.0,
    @SerialName("formatted_price") val formattedPrice: String = "",
    @SerialName("scraped_at") val scrapedAt: String = "",
    val district: String = "",
    @SerialName("district_label") val districtLabel: String = "",
    val area: String = "",
    @SerialName("company_name") val companyName: String = "",
    @SerialName("station_name") val stationName: String = "",
    val address: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    @SerialName("price_category") val priceCategory: String = "",
    @SerialName("logo_url") val logoUrl: String = "",
)
