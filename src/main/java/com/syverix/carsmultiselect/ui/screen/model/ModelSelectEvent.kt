/*
 * Closed set of actions the model selection screen can send, so a `when` over it without an `else`
 * branch must handle every case.
 */
package com.syverix.carsmultiselect.ui.screen.model

import com.syverix.carsmultiselect.domain.model.CarModel
import com.syverix.carsmultiselect.ui.model.SelectionChip

sealed interface ModelSelectEvent {
    data object Load : ModelSelectEvent
    data object Retry : ModelSelectEvent

    data object OpenSearch : ModelSelectEvent

    data object ToggleSelectAll : ModelSelectEvent

    /**
     * Carries the affected model, unlike ToggleSelectAll, which needs no payload.
     */
    data class ToggleModel(val model: CarModel) : ModelSelectEvent

    data class RemoveChip(val chip: SelectionChip) : ModelSelectEvent

    data object Reset : ModelSelectEvent

    data object Apply : ModelSelectEvent

    data object Back : ModelSelectEvent
}
