package com.syverix.fuelprices.domain.model

/**
 * A station's price band within its fuel type, as the server reports it in `price_category`.
 * Markers are stacked by ordinal (the lowest on top), so the cheapest band comes first.
 */
enum class FuelPriceCategory {
    CHEAP,
    AVERAGE,
    EXPENSIVE,
    UNKNOWN;

    companion object {
        /** Matches the API value by name, ignoring case; anything else is [UNKNOWN]. */
        fun fromApiValue(value: String): FuelPriceCategory =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
