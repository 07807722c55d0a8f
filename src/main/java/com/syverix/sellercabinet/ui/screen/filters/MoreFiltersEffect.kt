/*
 * Defines the one-shot outputs of the More Filters screen: hand back a finished MyAdsFilters, go
 * back, or open one of three pickers with its current values and its texts. Being sealed, a when
 * over these cases can be exhaustive.
 */
package com.syverix.sellercabinet.ui.screen.filters

import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters

/**
 * Side effects for More Filters screen
 */
sealed class MoreFiltersEffect {
    data class ApplyFilters(val filters: MyAdsFilters) : MoreFiltersEffect()
    data object NavigateBack : MoreFiltersEffect()
    /**
     * Both bounds are nullable strings, so either side may be absent; the other six fields are
     * plain strings carried as given.
     */
    data class ShowPriceRange(
        val priceFrom: String?,
        val priceTo: String?,
        val title: String,
        val currencySymbol: String,
        val fromPlaceholder: String,
        val toPlaceholder: String,
        val resetText: String,
        val applyText: String
    ) : MoreFiltersEffect()
    data class ShowPhonePicker(
        val phones: List<String>,
        val selectedPhone: String?,
        val title: String,
        val btnReset: String
    ) : MoreFiltersEffect()
    /**
     * Current selection arrives as key strings, while the choices are full FilterOption values.
     */
    data class ShowLocationPicker(
        val locations: List<FilterOption>,
        val selectedLocationKeys: List<String>,
        val title: String,
        val btnApply: String,
        val btnReset: String
    ) : MoreFiltersEffect()
}
