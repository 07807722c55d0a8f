/*
 * Bundles the filter screen's current choices with the location and phone options available to
 * pick from.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.runtime.Immutable
import com.syverix.sellercabinet.domain.model.filters.FilterOption

/**
 * Lets Compose treat instances as stable and skip recomposition when an equal state arrives.
 */
@Immutable
data class MoreFiltersState(
    val keyword: String?,
    val selectedLocations: List<FilterOption>,
    val selectedPhone: String?,
    val priceFrom: String?,
    val priceTo: String?,
    val availableLocations: List<FilterOption>,
    val availablePhones: List<FilterOption>
)
