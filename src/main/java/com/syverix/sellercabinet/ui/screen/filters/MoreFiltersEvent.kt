/*
 * Lists the inputs the More Filters screen can send: an Initialize with raw JSON parameters, show,
 * clear and update events for price, phone and location, a keyword update, and apply, clear-all
 * and back actions. Being sealed, a handler's when can cover every case.
 */
package com.syverix.sellercabinet.ui.screen.filters

import com.syverix.sellercabinet.domain.model.filters.FilterOption

/**
 * Events for More Filters screen
 */
sealed class MoreFiltersEvent {
    /**
     * paramsJson is raw text; nothing here parses it.
     */
    data class Initialize(val paramsJson: String) : MoreFiltersEvent()

    // Price
    data object ShowPriceFromPicker : MoreFiltersEvent()
    data object ShowPriceToPicker : MoreFiltersEvent()
    data object ClearPriceFrom : MoreFiltersEvent()
    data object ClearPriceTo : MoreFiltersEvent()
    /**
     * Prices travel as strings, as in the ShowPriceRange effect, so no numeric conversion happens
     * at this level.
     */
    data class UpdatePriceFrom(val price: String) : MoreFiltersEvent()
    data class UpdatePriceTo(val price: String) : MoreFiltersEvent()

    // Phone
    data object ShowPhonePicker : MoreFiltersEvent()
    data object ClearPhone : MoreFiltersEvent()
    /**
     * phone is nullable, so a selection of nothing can be sent, apart from the separate ClearPhone
     * event.
     */
    data class SelectPhone(val phone: String?) : MoreFiltersEvent()

    // Keyword
    data class UpdateKeyword(val keyword: String) : MoreFiltersEvent()

    // Location
    data object ShowLocationPicker : MoreFiltersEvent()
    data object ClearLocation : MoreFiltersEvent()
    /**
     * Carries whole FilterOption values, whereas ShowLocationPicker gives its current selection as
     * key strings.
     */
    data class SelectLocations(val locations: List<FilterOption>) : MoreFiltersEvent()

    // Actions
    data object ApplyFilters : MoreFiltersEvent()
    data object ClearFilters : MoreFiltersEvent()
    data object NavigateBack : MoreFiltersEvent()
}
