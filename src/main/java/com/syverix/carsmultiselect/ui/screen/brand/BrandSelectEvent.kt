/*
 * Lists every event the brand selection screen can send as a sealed interface, so a when over it
 * can be exhaustive. Some events carry no data and are singleton data objects; the events that
 * carry a brand or a chip are data classes.
 */
package com.syverix.carsmultiselect.ui.screen.brand

import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.ui.model.SelectionChip

sealed interface BrandSelectEvent {
    data object Load : BrandSelectEvent
    data object Reset : BrandSelectEvent
    data object Retry : BrandSelectEvent

    data object Apply : BrandSelectEvent
    data object Back : BrandSelectEvent

    /**
     * Equality and hashing come from the brand, so two toggles of the same brand are equal events.
     */
    data class ToggleBrand(val brand: CarBrand) : BrandSelectEvent
    data class RemoveChip(val chip: SelectionChip) : BrandSelectEvent

    data object OpenSearch : BrandSelectEvent
    data class OpenModels(val brand: CarBrand) : BrandSelectEvent
}
