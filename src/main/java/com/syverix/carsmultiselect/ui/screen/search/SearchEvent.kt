/*
 * Defines the closed set of user actions on the search screen, so a `when` over SearchEvent can
 * cover every case without an else branch. Parameterless actions are data objects.
 */
package com.syverix.carsmultiselect.ui.screen.search

import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.domain.model.CarModel
import com.syverix.carsmultiselect.ui.model.SelectionChip

sealed interface SearchEvent {
    data class QueryChanged(val query: String) : SearchEvent
    data class ToggleBrand(val brand: CarBrand) : SearchEvent
    /**
     * Carries the brand together with the model, so both reach the handler in one event.
     */
    data class ToggleModel(val model: CarModel, val brand: CarBrand) : SearchEvent
    data class OpenModels(val brand: CarBrand) : SearchEvent
    data class RemoveChip(val chip: SelectionChip) : SearchEvent
    data object Reset : SearchEvent
    data object Apply : SearchEvent
    data object Back : SearchEvent
}
