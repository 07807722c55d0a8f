/*
 * Holds filter selections as an immutable serializable value, with getters that reduce each
 * selected option to its key string.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

/**
 * Only constructor properties are serialized; the key getters below have no backing fields, so
 * they are left out.
 */
@Serializable
data class MyAdsFilters(
    val status: FilterOption? = null,
    val promotions: List<FilterOption> = emptyList(),
    val categories: List<FilterOption> = emptyList(),
    val sort: SortOption? = null,
    val keyword: String? = null,
    val locations: List<FilterOption> = emptyList(),
    val phone: String? = null,
    val priceMin: Double? = null,
    val priceMax: Double? = null
) {

    val statusKey: String?
        get() = status?.key

    /**
     * An empty selection yields an empty key list, while unset single options give null keys.
     */
    val promotionKeys: List<String>
        get() = promotions.map { it.key }

    val categoryKeys: List<String>
        get() = categories.map { it.key }

    val locationKeys: List<String>
        get() = locations.map { it.key }

    val sortKey: String?
        get() = sort?.key

}
