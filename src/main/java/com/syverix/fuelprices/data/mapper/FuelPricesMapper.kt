/*
 * Turns API response DTOs into domain models: price entries become either a banner of cheapest
 * prices per fuel type or a price-sorted station list, and the metadata response becomes immutable
 * fuel type and district lists. Both price paths prefer the server's formatted price text and fall
 * back to formatEuroPrice when it is empty.
 */
package com.syverix.fuelprices.data.mapper

import com.syverix.fuelprices.data.remote.dto.FuelMetaResponseDto
import com.syverix.fuelprices.data.remote.dto.FuelPricesResponseDto
import com.syverix.fuelprices.domain.model.District
import com.syverix.fuelprices.domain.model.FuelBannerData
import com.syverix.fuelprices.domain.model.FuelBannerPriceItem
import com.syverix.fuelprices.domain.model.FuelMeta
import com.syverix.fuelprices.domain.model.FuelPriceCategory
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.domain.model.FuelType
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.roundToLong

class FuelPricesMapper {

    /**
     * Rounds to thousandths, then splits into integer and three-digit fraction. Example: 1.6789
     * gives milliValue 1679 and "€1,679", and 0.05 gives 50, padded to "€0,050".
     */
    fun formatEuroPrice(price: Double): String = buildString {
        // Keep 3 decimal places
        val milliValue = (price * 1000).roundToLong()
        val euros = milliValue / 1000
        val cents = (milliValue % 1000).toString().padStart(3, '0')
        append("€")
        append(euros)
        append(",")
        append(cents)
    }

    /**
     * Build the banner model from a prices response by selecting the lowest price for each
     * banner fuel type, ordered unleaded 98 -> unleaded 95 -> diesel.
     */
    fun toBannerData(
        dto: FuelPricesResponseDto,
    ): FuelBannerData {
        // This list is both the filter of which fuel types appear and the sort key for their
        // order.
        val orderedFuelTypes = listOf(
            "unleaded_98",
            "unleaded_95",
            "diesel",
        )

        val bestByFuelType = dto.prices
            .filter { it.fuelType in orderedFuelTypes }
            .groupBy { it.fuelType }
            .mapNotNull { (fuelType, entries) ->
                val lowest = entries.minByOrNull { it.price } ?: return@mapNotNull null
                FuelBannerPriceItem(
                    fuelType = fuelType,
                    label = lowest.fuelTypeLabel,
                    formattedMinPrice = lowest.formattedPrice.ifEmpty { formatEuroPrice(lowest.price) },
                )
            }
            .sortedBy { orderedFuelTypes.indexOf(it.fuelType) }

        // Title and link text stay empty here. scrapedAt comes from the first entry of the
        // unfiltered prices, or is empty when there are none.
        return FuelBannerData(
            title = "",
            seeAllText = "",
            prices = bestByFuelType,
            scrapedAt = dto.prices.firstOrNull()?.scrapedAt.orEmpty(),
        )
    }

    /**
     * Build a station list from a prices response, filtered by fuel type and district
     * ("all" matches any district) and sorted by price.
     */
    fun toStationListFromPrices(
        dto: FuelPricesResponseDto,
        fuelType: String,
        district: String,
    ): List<FuelStation> = dto.prices
        .filter { it.fuelType == fuelType }
        .filter {
            // The "all" check is case-sensitive, while real district keys are compared ignoring
            // case.
            district == "all" ||
                it.district.equals(district, ignoreCase = true)
        }
        .map { price ->
            FuelStation(
                id = price.hashCode(),
                formattedPrice = price.formattedPrice.ifEmpty { formatEuroPrice(price.price) },
                priceCategory = FuelPriceCategory.fromApiValue(price.priceCategory),
                latitude = price.latitude,
                longitude = price.longitude,
                name = price.stationName,
                companyName = price.companyName,
                logoUrl = price.logoUrl.takeIf { it.isNotEmpty() },
                address = price.address,
                district = price.district,
                districtLabel = price.districtLabel,
                fuelType = price.fuelType,
                fuelTypeLabel = price.fuelTypeLabel,
                price = price.price,
                scrapedAt = price.scrapedAt,
            )
        }
        .sortedBy { it.price }

    /**
     * Keeps the response order of fuel types and districts, copying only key and label into each
     * item.
     */
    fun toMeta(
        dto: FuelMetaResponseDto,
    ): FuelMeta = FuelMeta(
        fuelTypes = dto.fuelTypes.map { FuelType(key = it.key, label = it.label) }.toImmutableList(),
        districts = dto.districts.map { District(key = it.key, label = it.label) }.toImmutableList(),
    )
}
