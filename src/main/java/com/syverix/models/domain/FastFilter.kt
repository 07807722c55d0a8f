/*
 * Domain form of a quick filter, with helpers that derive range parameter names from the slug and
 * read the first two value slots safely.
 */
package com.syverix.models.domain

data class FastFilter(
    val name: String,
    val slug: String,
    val itemType: FilterType,
    val choices: Map<String, String> = mapOf(),
    val values: List<String?> = listOf(null, null),
    val verboseValues: List<String?> = listOf(),
    val isDisplayNameForValue: Boolean = false,
    val measureUnit: String = "",
    val currencyFirst: Boolean = false,
    val isSelected: Boolean = false,
) {
    /**
     * For slug "price", these give "price_min" and "price_max".
     */
    val minName get() = "${slug}_min"
    val maxName get() = "${slug}_max"
    /**
     * Any slug beginning with "price", such as "price_usd", counts.
     */
    val isPriceFilterItem get() = slug.startsWith("price")
    /** Function form of [isPriceFilterItem]. */
    @JvmName("priceFilterItem")
    fun isPriceFilterItem(): Boolean = isPriceFilterItem
    val firstValue get() = values.firstOrNull()
    /**
     * A missing second slot returns null instead of throwing; the default values list holds two
     * nulls, so both slots exist but are empty.
     */
    val secondValue get() = if (values.size >= 2) values[1] else null
    val firstVerboseValue get() = verboseValues.firstOrNull()
    val secondVerboseValue get() = if (verboseValues.size >= 2) verboseValues[1] else null
}
