/*
 * Bundles the available filters, the currently active ones and the display texts into one
 * serializable argument; only screenTexts may be left out and then stays null.
 */
package com.syverix.sellercabinet.domain.model.filters

import com.syverix.sellercabinet.domain.model.FilterBottomSheetTexts
import com.syverix.sellercabinet.domain.model.ScreenMoreFiltersTexts
import kotlinx.serialization.Serializable

@Serializable

data class MoreFiltersParams(
    val filters: Filters,
    val activeFilters: MyAdsFilters,
    val bottomSheetTexts: FilterBottomSheetTexts,
    val screenTexts: ScreenMoreFiltersTexts? = null
)
