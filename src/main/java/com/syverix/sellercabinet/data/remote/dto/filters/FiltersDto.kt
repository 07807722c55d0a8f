/*
 * Serializable set of optional filters, where each missing key decodes to null through its
 * default.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

/**
 * Price and keyword use their own types, unlike the other five filters.
 */
@Serializable
data class FiltersDto(
    val category: FilterDto? = null,
    val status: FilterDto? = null,
    val promotion: FilterDto? = null,
    val location: FilterDto? = null,
    val phone: FilterDto? = null,
    val price: PriceFilterDto? = null,
    val keyword: TextFilterDto? = null
)
